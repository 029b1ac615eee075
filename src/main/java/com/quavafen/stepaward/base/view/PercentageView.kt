/*
 * Draws three horizontal bars, for image, document and audio, each sized as a share of one fixed
 * base width. The constructor inflates the layout, reads the base width, then finds the three bar
 * views. Each update method turns a current and total size into a width and sets it on one bar.
 * The setters let callers swap which view a later update resizes.
 */
package com.quavafen.stepaward.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cn.obraren.company.base.R

import com.obraren.step_obraren.StringDecoder

class PercentageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var viewImage: View? = null
    private var viewDocument: View? = null
    private var viewAudio: View? = null
    /**
     * Full bar width in pixels, read from a dimension resource in init; while it is zero every
     * update returns early.
     */
    private var baseWidth = 0f


    init {
        LayoutInflater.from(context).inflate(R.layout.view_percentage_layout, this)
        baseWidth = resources.getDimension(R.dimen.base_dp_126)
        // Runs after inflation, since the bar ids only resolve once the layout is attached to this
        // frame.
        initViews()
    }

    private fun initViews() {
        viewImage = findViewById(R.id.view_img)
        viewDocument = findViewById(R.id.view_document)
        viewAudio = findViewById(R.id.view_audio)
    }

    fun updateImageWidth(currentSize: Long?, totalSize: Long?) {
        if (totalSize == null || currentSize == null) return
        if (baseWidth == 0f) return
        // Float division, so a zero total gives Infinity or NaN rather than throwing; e.g. with a
        // 252-pixel base, 30 of 120 gives 0.25 and a 63-pixel bar, with fractions truncated by
        // toInt.
        val percent = currentSize.toFloat() / totalSize
        val progressWidth = baseWidth * percent
        val tag = StringDecoder.decode("") + percent + StringDecoder.decode("") + progressWidth
        val layoutParams = viewImage?.layoutParams
        layoutParams?.width = progressWidth.toInt()
        if (layoutParams != null) {
            // Assigning the params back is what requests a new layout; changing the width field
            // alone would not resize the bar on screen.
            viewImage?.layoutParams = layoutParams

        }
    }

    fun updateDocumentWidth(currentSize: Long?, totalSize: Long?) {
        if (totalSize == null || currentSize == null) return
        if (baseWidth == 0f) return
        // Same calculation as updateImageWidth, applied to the document bar.
        val percent = currentSize.toFloat() / totalSize
        val progressWidth = baseWidth * percent
        val tag = StringDecoder.decode("") + percent + StringDecoder.decode("") + progressWidth
        val layoutParams = viewDocument?.layoutParams
        layoutParams?.width = progressWidth.toInt()
        if (layoutParams != null) {
            viewDocument?.layoutParams = layoutParams

        }
    }

    fun updateAudioWidth(currentSize: Long?, totalSize: Long?) {
        if (totalSize == null || currentSize == null) return
        if (baseWidth == 0f) return
        // Same calculation again, applied to the audio bar.
        val percent = currentSize.toFloat() / totalSize
        val progressWidth = baseWidth * percent
        val tag = StringDecoder.decode("") + percent + StringDecoder.decode("") + progressWidth
        val layoutParams = viewAudio?.layoutParams
        layoutParams?.width = progressWidth.toInt()
        if (layoutParams != null) {
            viewAudio?.layoutParams = layoutParams

        }
    }

    /**
     * A replaced view receives all later image updates; a null view makes updateImageWidth do
     * nothing.
     */
    fun setViewImage(viewImage: View?) {
        this.viewImage = viewImage
    }

    fun getViewImage(): View? {
        return viewImage
    }

    fun setViewDocument(viewDocument: View?) {
        this.viewDocument = viewDocument
    }

    fun getViewDocument(): View? {
        return viewDocument
    }

    fun setViewAudio(viewAudio: View?) {
        this.viewAudio = viewAudio
    }

    fun getViewAudio(): View? {
        return viewAudio
    }


}
