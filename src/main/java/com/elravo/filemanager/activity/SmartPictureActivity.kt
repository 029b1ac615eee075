/*
 * Shows three picture-cleanup cards (similar pictures, same pictures and screenshots), each with a
 * spinning loading image until its result arrives. The view model runs the queries and pushes
 * results through three LiveData streams, and one handler per stream fills its card with the total
 * size and a cover thumbnail, or with fallback text when the size is empty. The activity is the
 * click listener for the back button and for each card. Clicks open a list screen only after the
 * view model reports that the matching query has loaded. Queries start from initData and run again
 * on resume when defaultSelected is false.
 */
package com.elravo.filemanager.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.elravo.filemanager.R
import com.elravo.filemanager.bean.ScreenShotBatch
import com.elravo.filemanager.bean.ScreenShotGroup
import com.elravo.filemanager.databinding.ActivitySmartPictureBinding
import com.elravo.filemanager.viewmodel.SmartPictureViewModel
import com.quavafen.stepaward.base.utils.EventTracker
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.ImmersiveHelper
import com.zp.z_file.common.ImageLoader

/**
 * A single onClick dispatches on the clicked view's id, so each card and the back button share
 * this listener.
 */
class SmartPictureActivity : AbstractActivity<ActivitySmartPictureBinding>(), View.OnClickListener {

    /**
     * The lazy delegate fetches the view model on first use, scoped to this activity so it
     * outlives configuration changes; every use goes through value.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this).get(SmartPictureViewModel::class.java) }

    /**
     * One infinite rotation per card's loading image; the result handlers hide the image but only
     * onDestroy cancels the animators.
     */
    private var firstLoadingAnimator: ObjectAnimator? = null
    private var secondLoadingAnimator: ObjectAnimator? = null
    private var thirdLoadingAnimator: ObjectAnimator? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySmartPictureBinding {
        return ActivitySmartPictureBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        resetLoadingState()
        // The activity is passed as the listener so card clicks reach onClick; observing with this
        // lifecycle owner delivers results only while the activity is active and drops the
        // observers on destroy.
        viewModelLazy.value.similarPicturesLiveData.observe(this, {
            showSimilarPictureState(this, it)
        })
        viewModelLazy.value.similarOthersLiveData.observe(this, {
            showSamePictureState(this, it)
        })
        viewModelLazy.value.screenShotResultLiveData.observe(this, {
            showScreenshotsState(this, it)
        })
    }

    override fun initView() {
        // The animators repeat forever, so they run until onDestroy cancels them.
        firstLoadingAnimator = createRotateAnimator(binding.firstLoadingImage)
        secondLoadingAnimator = createRotateAnimator(binding.secondLoadingImage)
        thirdLoadingAnimator = createRotateAnimator(binding.thirdLoadingImage)
        firstLoadingAnimator?.start()
        secondLoadingAnimator?.start()
        thirdLoadingAnimator?.start()

        binding.backButton.setOnClickListener(this)
    }

    private fun createRotateAnimator(view: ImageView): ObjectAnimator {
        // Animates the named float property from 0 to 360 over 2000 ms with linear timing, a
        // steady 180 degrees per second, and restarts at 0 each cycle.
        return ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0f, 360f).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator()
        }
    }

    private fun showSamePictureState(
        listener: View.OnClickListener,
        samePicture: ScreenShotBatch
    ) {
        // A non-empty totalFileSize marks a found result; TextUtils.isEmpty treats null the same
        // as empty, so a null size goes to the fallback branch.
        if (!TextUtils.isEmpty(samePicture.totalFileSize)) {
            binding.samePictureTitle.text = samePicture.totalFileSize
            binding.samePictureTitle.setTextColor(Color.parseColor(StringDecoder.decode("")))
            ImageLoader.get().load(samePicture.coverPath, binding.samePictureThumb)
            // The click listener is attached only here, so a card that got an empty result has no
            // listener from this handler.
            binding.samePictureEntry.setOnClickListener(listener)

            binding.samePictureTitle.visibility = View.VISIBLE
            binding.samePictureThumb.visibility = View.VISIBLE
            binding.samePictureSizeLabel.visibility = View.VISIBLE
            binding.samePictureCountLabel.visibility = View.VISIBLE
            binding.secondLoadingImage.visibility = View.GONE
        } else {
            // In the fallback the title stays visible with replacement text while the thumbnail
            // and both labels are hidden; the loading image is hidden in both branches.
            binding.samePictureTitle.text = StringDecoder.decode("")
            binding.samePictureTitle.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.samePictureTitle.visibility = View.VISIBLE
            binding.samePictureThumb.visibility = View.GONE
            binding.samePictureSizeLabel.visibility = View.GONE
            binding.samePictureCountLabel.visibility = View.GONE
            binding.secondLoadingImage.visibility = View.GONE
        }
        // Only the same-picture result changes the shared loading animation: it is cancelled first
        // so the newly set animation plays from the start, whichever branch ran.
        binding.loadingAnimationView.cancelAnimation()
        binding.loadingAnimationView.setAnimation(StringDecoder.decode(""))
        binding.loadingAnimationView.playAnimation()
        binding.samePictureHint.text = StringDecoder.decode("")
    }

    private fun showScreenshotsState(
        listener: View.OnClickListener,
        screenShotResult: ScreenShotGroup
    ) {
        // Same pattern as the same-picture card, but this handler leaves the shared loading
        // animation alone.
        if (!TextUtils.isEmpty(screenShotResult.totalFileSize)) {
            binding.screenshotsTitle.text = screenShotResult.totalFileSize
            binding.screenshotsTitle.setTextColor(Color.parseColor(StringDecoder.decode("")))
            ImageLoader.get().load(screenShotResult.coverPath, binding.screenshotsThumb)
            binding.screenshotsEntry.setOnClickListener(listener)

            binding.screenshotsTitle.visibility = View.VISIBLE
            binding.screenshotsThumb.visibility = View.VISIBLE
            binding.screenshotsSizeLabel.visibility = View.VISIBLE
            binding.screenshotsCountLabel.visibility = View.VISIBLE
            binding.thirdLoadingImage.visibility = View.GONE
        } else {
            binding.screenshotsTitle.text = StringDecoder.decode("")
            binding.screenshotsTitle.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.screenshotsTitle.visibility = View.VISIBLE
            binding.screenshotsThumb.visibility = View.GONE
            binding.screenshotsSizeLabel.visibility = View.GONE
            binding.screenshotsCountLabel.visibility = View.GONE
            binding.thirdLoadingImage.visibility = View.GONE
        }
    }

    private fun showSimilarPictureState(
        listener: View.OnClickListener,
        similarPicture: ScreenShotBatch
    ) {
        // Same pattern again for the similar card, which owns the first loading image.
        if (!TextUtils.isEmpty(similarPicture.totalFileSize)) {
            binding.similarTitle.text = similarPicture.totalFileSize
            binding.similarTitle.setTextColor(Color.parseColor(StringDecoder.decode("")))
            ImageLoader.get().load(similarPicture.coverPath, binding.similarThumb)
            binding.similarEntry.setOnClickListener(listener)

            binding.similarTitle.visibility = View.VISIBLE
            binding.similarThumb.visibility = View.VISIBLE
            binding.similarSizeLabel.visibility = View.VISIBLE
            binding.similarCountLabel.visibility = View.VISIBLE
            binding.firstLoadingImage.visibility = View.GONE
        } else {
            binding.similarTitle.text = StringDecoder.decode("")
            binding.similarTitle.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.similarTitle.visibility = View.VISIBLE
            binding.similarThumb.visibility = View.GONE
            binding.similarSizeLabel.visibility = View.GONE
            binding.similarCountLabel.visibility = View.GONE
            binding.firstLoadingImage.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.cl_picture_similar -> {
                // A click before the similar query has loaded is ignored, so the list screen never
                // opens on incomplete data.
                if (!viewModelLazy.value.similarPictureLoaded) {
                    return
                }
                SmartPictureListActivity.startWithDefaults(this)
                EventTracker.track(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
            R.id.cl_picture_same -> {
                // This entry checks the same similarPictureLoaded flag as the similar card, not a
                // flag of its own.
                if (!viewModelLazy.value.similarPictureLoaded) {
                    return
                }
                SmartPictureListActivity.start(this)
                EventTracker.track(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
            R.id.cl_picture_screenshots -> {
                // Screenshots have their own loaded flag, set apart from the similar query.
                if (!viewModelLazy.value.screenShotLoaded) {
                    return
                }
                startActivity(Intent(this, ScreenshotsPictureListActivity::class.java))
                EventTracker.track(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        }
    }

    /**
     * Starts both view model queries, whose results come back through the observers registered in
     * initData, and restarts the loading animation.
     */
    private fun resetLoadingState() {
        viewModelLazy.value.querySimilarPicture()
        viewModelLazy.value.queryScreenShotPicture()
        binding.loadingAnimationView.setAnimation(StringDecoder.decode(""))
        binding.loadingAnimationView.playAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colour is set after super.onCreate, which runs the base activity's setup.
        ImmersiveHelper.setStatusBarColor(this, Color.parseColor(StringDecoder.decode("")))
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the infinite animators so they no longer drive their views after the
        // activity is gone.
        firstLoadingAnimator?.cancel()
        secondLoadingAnimator?.cancel()
        thirdLoadingAnimator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // When defaultSelected is false the queries and loading animation run again on every
        // resume, so the cards can refresh after coming back from a list screen.
        if (!viewModelLazy.value.defaultSelected) {
            resetLoadingState()
            viewModelLazy.value.defaultSelected = false
        }
    }

}
