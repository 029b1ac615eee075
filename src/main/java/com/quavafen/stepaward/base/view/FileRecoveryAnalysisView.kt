/*
 * Shows storage sizes for three categories (photo, audio, document), each as text and as a bar in
 * a PercentageView, and offers two tap targets. Tapping the file-analysis area starts an activity
 * class taken from the app-wide activity provider. Tapping the image-restoration area either
 * routes straight to one of two ARouter paths, when a scene switch and a stored flag are both on,
 * or first asks for two runtime permissions through RxPermissions tied to the attached fragment. A
 * nested PermissionObserver shows a toast for each denial and, once the request stream completes
 * with both permissions granted, runs the same routing.
 */
package com.quavafen.stepaward.base.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import cn.obraren.company.base.R

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.stepaward.base.utils.FileSizeUtils
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.PrefsStore

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import unnamed.AppManagerHolder
import unnamed.AppPrefs
import unnamed.PrefsKeys

class FileRecoveryAnalysisView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * Holds what inflate returns; because this view is passed as the parent, that is this view
     * itself, so every lookup runs through it.
     */
    var view: View? = null

    var iv_image: SecurityLottieAnimationView? = null

    var clFileAnalysis: ConstraintLayout? = null
    var clImageRestoration: ConstraintLayout? = null
    var tvImageNumberDesc: TextView? = null
    var tvPhoto: TextView? = null
    var tvDocument: TextView? = null
    var tvAudio: TextView? = null
    var percentageView: PercentageView? = null

    private var fragment: Fragment? = null
    /**
     * Must hold exactly two entries, because PermissionObserver.onComplete reads indexes 0 and 1;
     * changing the count means changing that check as well.
     */
    private val permissions: Array<String> = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
    )

    /**
     * Route paths chosen by navigateToTarget; both are public vars, so callers can replace them
     * before any click.
     */
    var DIG_DEEPER_ACTIVITY: String = StringDecoder.decode("")
    var DESC_ACTIVITY: String = StringDecoder.decode("")
    var mType: Type = Type.Normal

    init {
        view =
            LayoutInflater.from(context).inflate(R.layout.view_file_recovery_analysis_layout, this)
        bindViews()
    }

    /**
     * The stored flag defaults to true, so with nothing stored the DESC_ACTIVITY path opens; only
     * an explicitly stored false leads to DIG_DEEPER_ACTIVITY.
     */
    private fun navigateToTarget() {
        if (PrefsStore.getBoolean(PrefsKeys.navigateKey, true)) {
            ARouter.getInstance().build(DESC_ACTIVITY).navigation()
        } else {
            ARouter.getInstance().build(DIG_DEEPER_ACTIVITY).navigation()
        }
    }

    /**
     * Must run before the image-restoration area is clicked; until then that click only records
     * tracking and returns, since RxPermissions needs a fragment to host its request.
     */
    fun attachFragment(fragment: Fragment, type: Type = Type.Normal) {
        this.fragment = fragment
        mType = type
    }

    /**
     * Called from init right after inflation; besides the lookups, it makes this view the click
     * listener of both containers and starts the Lottie animation at once.
     */
    fun bindViews() {
        clImageRestoration = view?.findViewById(R.id.cl_image_restoration)
        clFileAnalysis = view?.findViewById(R.id.cl_file_analysis)
        tvImageNumberDesc = view?.findViewById(R.id.tv_image_number_desc)

        tvPhoto = view?.findViewById(R.id.tv_photo)
        percentageView = view?.findViewById(R.id.percentage_view)
        tvDocument = view?.findViewById(R.id.tv_document)
        tvAudio = view?.findViewById(R.id.tv_audio)

        clImageRestoration?.setOnClickListener(this)
        clFileAnalysis?.setOnClickListener(this)
        iv_image = view?.findViewById(R.id.iv_image)
        iv_image?.playAnimation()
    }

    /**
     * Each category is updated only when its size is non-null, so a null leaves that label and bar
     * unchanged; the same total goes to every bar update as the common reference.
     */
    fun updateSizes(photo: Long?, audio: Long?, document: Long?, total: Long) {
        photo?.let {
            tvPhoto?.text = StringDecoder.decode("") + FileSizeUtils.formatSize(it)
            percentageView?.updateImageWidth(it, total)
        }
        audio?.let {
            tvAudio?.text = StringDecoder.decode("") + FileSizeUtils.formatSize(it)
            percentageView?.updateAudioWidth(it, total)
        }
        document?.let {
            tvDocument?.text = StringDecoder.decode("") + FileSizeUtils.formatSize(it)
            percentageView?.updateDocumentWidth(it, total)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Every path records tracking exactly once: the early returns call trackViewOnClick
        // themselves, and all other paths reach the call after the when.
        when (v?.id) {
            R.id.cl_image_restoration -> {
                if (fragment == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }

                // The permission request is skipped and the user is routed directly only when both
                // the scene switch and this stored flag (default false) are true.
                if (AppPrefs.getSceneEnabled() && PrefsStore.getBoolean(
                        StringDecoder.decode(""),
                        false
                    )
                ) {
                    navigateToTarget()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }

                // The non-null assertion holds because the null case already returned above;
                // requestEach emits one Permission per requested name and then completes.
                val rxPermissions = RxPermissions(fragment!!)
                rxPermissions
                    .requestEach(*permissions)
                    .subscribe(PermissionObserver(rxPermissions, this))
            }
            R.id.cl_file_analysis -> {
                context?.startActivity(
                    Intent(
                        context,
                        AppManagerHolder.getInstance().getActivityProvider().getFileAnalysisActivity()
                    )
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {

        private fun navigateOnGranted(view: FileRecoveryAnalysisView) {
            view.navigateToTarget()
        }

        /**
         * Consumes the requestEach stream: onNext shows a toast for each denial, onComplete routes
         * only if both permissions are granted, and errors are ignored.
         */
        class PermissionObserver(
            private val rxPermissions: RxPermissions,
            private val view: FileRecoveryAnalysisView
        ) : Observer<Any> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(o: Any) {
                handlePermission(o as Permission)
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {
                // Checks the final grant state after all results have arrived instead of counting
                // onNext values, so routing happens at most once per request.
                if (rxPermissions.isGranted(getPermissions(view)[0]) &&
                    rxPermissions.isGranted(getPermissions(view)[1])
                ) {
                    navigateOnGranted(view)
                }
            }

            /**
             * 处理权限回调
             *
             * @param o 响应结果
             */
            fun handlePermission(o: Permission) {
                // Granted results show nothing; a denial shows one message while the rationale can
                // still be shown and a different one when it can't.
                if (!o.granted) {
                    if (o.shouldShowRequestPermissionRationale) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    } else {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                }
            }
        }

        private fun getPermissions(view: FileRecoveryAnalysisView): Array<out String> {
            return view.permissions
        }
    }

    /**
     * A null count is written as the text "null" by the string template, in front of the suffix.
     */
    fun setImageRestoration(number: Int?) {
        tvImageNumberDesc?.text = "$number" + StringDecoder.decode("")
    }
}
