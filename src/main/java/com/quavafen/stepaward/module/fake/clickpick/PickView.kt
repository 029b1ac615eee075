/*
 * Draws a filled wave whose level moves up or down in fixed steps and whose crests scroll
 * sideways. startWave runs an endless animator that updates offset, and each update schedules a
 * redraw. moveBy and resetTranslation change translateY, which sets where the wave's baseline
 * sits. onDraw rebuilds the path on each pass from offset, translateY and the view's size. It
 * paints a solid band above the wave and a vertical gradient below it. moveBy reports through its
 * callback when the level reaches the top or bottom edge.
 */
package com.quavafen.stepaward.module.fake.clickpick

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.obraren.step_obraren.StringDecoder


class PickView : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * One wavelength in pixels. The animator runs offset over exactly this range, so each cycle
     * ends one period along and the loop shows no jump.
     */
    private val waveWidth = 400
    private var offset = 0f

    /**
     * Distance of the wave baseline above the vertical centre, so a positive value raises the
     * wave. Volatile makes writes from moveBy and resetTranslation visible to whichever thread
     * draws next.
     */
    @Volatile
    private var translateY = 0f
    /**
     * Computed once from height on first access, for example 1900 / 19 = 100. If it is first read
     * before layout, when height is 0, the step stays 0 for the life of the view.
     */
    private val eachCopyHeightValue by lazy {
        val value = height / 19f
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        for (i in 0 until 10) {
        }
        value
    }
    private val eachCopyHeight: Float
        get() {
            val value = eachCopyHeightValue
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return value
        }
    private val wavePath = Path()
    private val wavePaint = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.FILL_AND_STROKE
        this.strokeWidth = 1f
    }
    private val coverPaint = Paint().apply {
        this.isAntiAlias = true
        this.color = Color.parseColor(StringDecoder.decode(""))
        this.style = Paint.Style.FILL_AND_STROKE
        this.strokeWidth = 1f
    }

    private var waveAnimator: ValueAnimator? = null

    /**
     * Cancelling the previous animator first keeps a second call from leaving two animators
     * writing offset.
     */
    fun startWave() {
        waveAnimator?.cancel()
        waveAnimator = ValueAnimator.ofInt(0, waveWidth).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                offset = it?.animatedValue.toString().toFloat()
                // The redraw is queued 400 ms after each update rather than at once.
                postInvalidateDelayed(400L)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        }
        waveAnimator?.start()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * This resumes only an animator that startWave has already created. The pause on detach keeps
     * the current position for this resume.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        waveAnimator?.resume()
    }

    override fun onDetachedFromWindow() {
        waveAnimator?.pause()
        super.onDetachedFromWindow()
    }

    /**
     * Moves the baseline by one step and checks it against half the height. With height 1900 the
     * step is 100, and the edge is at 950. Nine upward moves give 900, which reports nothing. The
     * tenth gives 1000, which calls callback(true).
     */
    fun moveBy(up: Boolean, callback: Function1<Boolean, Unit>) {
        if (up) {
            translateY += eachCopyHeight
        } else {
            translateY -= eachCopyHeight
        }
        when {
            // translateY is not clamped. Every further move past an edge calls the callback again
            // until resetTranslation sets it back to 0.
            translateY == height / 2f || translateY > height / 2f -> callback(true)
            translateY == -height / 2f || translateY < -height / 2f -> callback(false)
            else -> Unit
        }
        postInvalidate()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun resetTranslation() {
        translateY = 0f
        postInvalidate()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        wavePath.reset()
        val halfWidth = waveWidth / 2
        val halfHeight = height / 2
        // The path starts one wavelength left of x = 0 and shifts right with offset, so the left
        // edge stays covered while the crests scroll.
        wavePath.moveTo(-waveWidth + offset, halfHeight - translateY)

        // 绘制正弦波路径
        for (i in -waveWidth until width + waveWidth) {
            // Each pass adds a crest and a trough, 200 px each, so one full period. The loop runs
            // width + 2 × waveWidth times, for example 1880 times for width 1080, so the path runs
            // well past the right edge.
            wavePath.rQuadTo(halfWidth / 2f, -eachCopyHeight / 2, halfWidth.toFloat(), 0f)
            wavePath.rQuadTo(halfWidth / 2f, eachCopyHeight / 2, halfWidth.toFloat(), 0f)
        }
        // These lines join the wave's end to the bottom corners, so closing the path fills
        // everything below the wave.
        wavePath.lineTo(width.toFloat(), height.toFloat())
        wavePath.lineTo(0f, height.toFloat())
        // The gradient runs from the current baseline down to the bottom. It is rebuilt on every
        // draw so it follows translateY.
        wavePaint.shader = LinearGradient(
            width / 2f,
            halfHeight - translateY,
            width / 2f,
            height.toFloat(),
            Color.parseColor(StringDecoder.decode("")),
            Color.parseColor(StringDecoder.decode("")),
            Shader.TileMode.CLAMP
        )
        wavePath.close()
        // The band reaches 100 px below the baseline (halfWidth / 2 in integer maths). It is drawn
        // before the wave, so the wave paints over its lower part and the band shows only above
        // the wave.
        canvas?.drawRect(
            0f,
            0f,
            width.toFloat(),
            halfHeight + halfWidth / 2 - translateY,
            coverPaint
        )
        canvas?.drawPath(wavePath, wavePaint)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
