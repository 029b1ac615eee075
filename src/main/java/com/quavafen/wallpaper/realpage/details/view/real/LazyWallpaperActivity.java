/*
 * Runs a wallpaper detail screen in which a vertical RecyclerView, driven by
 * WallpaperLayoutManager, pages through records that WallpaperViewModel loads in batches. Each
 * page change makes the shown item currentItem. EventBus events for setting, download, favorite,
 * guide and close act on currentItem, so they assume onPageChanged has already run. Download and
 * setting actions go through permission requests whose callbacks share pendingPlay,
 * pendingPermission and currentPosition with onResume, which retries a pending request. initView
 * must run before initData, because WallpaperActions is built with the adContainer that initView
 * assigns.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.rn.io.utils.PrefUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.base.AppGlobals;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.adapter.WallpaperLayoutManager;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.databinding.ActivityWallpaperDetailsBinding;
import com.quavafen.wallpaper.realpage.details.adapter.LazyWallpaperAdapter;
import com.quavafen.wallpaper.realpage.details.control.impl.LazyControlImpl;
import com.quavafen.wallpaper.realpage.details.view.AdContainer;
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;
import com.quavafen.wallpaper.realpage.details.view.WallpaperItemCallback;
import com.quavafen.wallpaper.realpage.details.vm.WallpaperViewModel;
import com.quavafen.wallpaper.utils.EventTracker;
import com.quavafen.wallpaper.utils.LoadingDialogHelper;
import com.quavafen.wallpaper.utils.MMVK;
import com.quavafen.wallpaper.view.dialog.CallSettingDialog;
import com.quavafen.wallpaper.view.ErrorToast;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.base.activity.AbstractActivity;
import com.obraren.tool.core.bus.MessageBus;
import com.obraren.tool.utils.ImmersiveHelper;
import com.obraren.wallpapersdk.service.WallpaperHost;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.ActionTarget;
import unnamed.AppPrefs;
import unnamed.CloseEvent;
import unnamed.DownloadEvent;
import unnamed.FavoriteEvent;
import unnamed.GuideEvent;
import unnamed.ProgressCallback;
import unnamed.SettingEvent;
import unnamed.WallpaperActions;

/**
 * Registered with ARouter under this path. As PositionListener it receives page callbacks from its
 * own layout manager, and as WallpaperHost it supplies a Context and receives setMuted.
 */
@Route(path = "/wallpaper/detailActivity")
public class LazyWallpaperActivity
        extends AbstractActivity
        implements WallpaperLayoutManager.PositionListener, WallpaperHost {

    private LinearLayout callSettingLayout;
    private WallpaperViewModel viewModel;
    /**
     * Holds the percentage from the last download onProgress call. Every completion or permission
     * callback resets it to -1, and onResume retries only while it is above 0.
     */
    private int currentPosition;
    private WallpaperActions actionHelper;
    private LazyWallpaperAdapter wallpaperAdapter;
    private LazyControlImpl lazyControl;

    /**
     * Routed extra; when it equals 1, onPageChanged never asks the view model for more pages.
     */
    @Autowired
    int source = -1;
    @Autowired
    String wallpaperType;
    /**
     * Adapter position of currentItem, -1 before the first page change; a new position is compared
     * with it to tell backward swipes from forward ones.
     */
    private int currentIndex = -1;
    private TextView infoText;
    @Autowired
    int categoryId = -1;
    /**
     * Set once a load returns an empty list while fromType is 2. Nothing in this class clears it,
     * so after that onPageChanged stops requesting pages.
     */
    private boolean isLoadingMore;
    /**
     * True between a download progress callback and the end of the setting-permission flow;
     * onResume uses it to retry requestSettingPermission.
     */
    private boolean pendingPlay;
    /**
     * Copied onto the data of each item that becomes current.
     */
    private String wpEntry;
    private ImageView backButton;
    /**
     * Target of the first-page scroll; overwritten by each value the view model posts to
     * pageIndex.
     */
    @Autowired
    volatile int initialPosition = -1;
    private AdContainer adContainer;
    @Autowired
    int callFrom = -1;
    private boolean pendingPermission;
    private ImageView infoIcon;

    private WallpaperLayoutManager layoutManager;
    private VideoPlayView videoView;
    private WallpaperItemCallback currentItem;

    @Autowired
    int page = -1;
    @Autowired
    String keyword = "";

    @Autowired
    int mode = 1;

    @Autowired
    int fromType = 2;
    @Autowired
    String extraData = "";
    @Autowired
    String extraTitle = "";
    /**
     * When 1, the option layout is hidden and a tap on the setting area goes straight to the
     * storage permission flow instead of opening CallSettingDialog.
     */
    @Autowired
    int displayMode = 0;
    @Autowired
    int index = 0;
    /**
     * When false, the screen finishes on back or stop and posts a MessageBus message, and the
     * setting and back buttons are hidden.
     */
    @Autowired
    boolean finishOnExit = true;
    /**
     * Every page loaded so far, in order; its size is passed to loadPage as the count already
     * held.
     */
    private List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();

    /**
     * Downloads at once if the permission is already granted, otherwise asks for it. Both
     * callbacks clear pendingPlay and currentPosition so onResume does not ask again. The denial
     * path also dismisses the loading dialog that onDownload showed.
     */
    private void requestSettingPermission() {
        if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
            PermissionUtils.permission(StringDecoder.decode(""))
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            pendingPlay = false;
                            currentPosition = -1;
                            downloadWallpaper();
                            EventTracker.trackEvent(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                        }

                        @Override
                        public void onDenied() {
                            LoadingDialogHelper.dismiss();
                            pendingPlay = false;
                            currentPosition = -1;
                            ErrorToast.show(StringDecoder.decode(""));
                            EventTracker.trackEvent(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                        }
                    }).request();
        } else {
            downloadWallpaper();
        }
    }

    /**
     * Runs after a -1 activity result or a mute. Clearing the flags keeps onResume from re-running
     * a permission request.
     */
    private void resetPlayState() {
        actionHelper.bindItem(currentItem, mode);
        pendingPlay = false;
        currentPosition = -1;
    }

    @Override
    public void setMuted(boolean muted) {
        // Muting binds the current item and ends any pending retry, with a long toast only when
        // the scene preference is on; unmuting just shows a toast.
        if (muted) {
            if (AppPrefs.getSceneEnabled()) {
                ErrorToast.showLong(StringDecoder.decode(""));
            }
            resetPlayState();
        } else {
            ErrorToast.show(StringDecoder.decode(""));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetting(SettingEvent event) {
        EventTracker.trackAction(StringDecoder.decode(""));
        // The two branches differ only in their decoded tracking labels. Both read currentItem,
        // which is null until the first page change.
        if (callFrom == 2) {
            EventTracker.trackWallpaper(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    currentItem.getData().getType(),
                    currentItem.getData().getCategoryName(),
                    currentItem.getData().getId(),
                    currentItem.getData().getTitle(),
                    currentItem.getData().getWpEntry());
        } else {
            EventTracker.trackWallpaper(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    currentItem.getData().getType(),
                    currentItem.getData().getCategoryName(),
                    currentItem.getData().getId(),
                    currentItem.getData().getTitle(),
                    currentItem.getData().getWpEntry());
        }

        int callFrom = this.callFrom;
        requestStoragePermission();
    }

    /**
     * Hands the save to currentItem with a callback. On success, recordDownload reads
     * currentPosition before it is reset to -1, so that order must stay. Both outcomes dismiss the
     * loading dialog and clear the retry state.
     */
    private void downloadWallpaper() {
        currentItem.onItemSelected(new ActionTarget() {

            @Override
            public void onSuccess(WallPaperSourceBean.RecordsBean bean, File file) {
                LoadingDialogHelper.dismiss();
                actionHelper.recordDownload(currentItem, currentPosition, mode);
                pendingPlay = false;
                currentPosition = -1;
            }

            @Override
            public void fail() {
                LoadingDialogHelper.dismiss();
                pendingPlay = false;
                currentPosition = -1;
            }
        }, false);
    }

    private void updateInfoText() {
        // Skipped while the info text is hidden, so its text only refreshes when visible. The
        // decoded format takes category name, id, title and source URL, in that order.
        if (currentItem != null && currentItem.getData() != null && infoText.getVisibility() == View.VISIBLE) {
            infoText.setText(String.format(StringDecoder.decode(""),
                    currentItem.getData().getCategoryName(),
                    currentItem.getData().getId(),
                    currentItem.getData().getTitle(),
                    currentItem.getData().getSourceUrl()));
        }
    }

    /**
     * Same grant-or-ask pattern as requestSettingPermission, but it ends in downloadWithSource,
     * and both callbacks also clear pendingPermission so onResume stops retrying this flow.
     */
    private void requestStoragePermission() {
        if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {

            PermissionUtils.permission(StringDecoder.decode(""))
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            pendingPermission = false;
                            currentPosition = -1;
                            pendingPlay = false;
                            downloadWithSource();
                            EventTracker.trackEvent(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                        }

                        @Override
                        public void onDenied() {
                            pendingPermission = false;
                            currentPosition = -1;
                            pendingPlay = false;
                            ErrorToast.show(StringDecoder.decode(""));
                            EventTracker.trackEvent(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                        }
                    }).request();
        } else {
            downloadWithSource();
        }
    }

    protected ActivityWallpaperDetailsBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityWallpaperDetailsBinding.inflate(inflater);
    }

    /**
     * The base class keeps this as binding. Other methods cast binding to
     * ActivityWallpaperDetailsBinding, which holds only because of this return.
     */
    @Override
    protected ViewBinding createBinding(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    /**
     * Goes through onBackPressed so the exit tracking, the result code and the finishOnExit
     * handling all apply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(CloseEvent event) {
        onBackPressed();
    }

    @Override
    public void finish() {
        // Raises the shared ready flag on every finish path, including the back button,
        // onBackPressed and onStop.
        AppGlobals.ready = true;
        super.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Autowired fields from the launch Intent through the generated injector.
        ARouter.getInstance().inject(LazyWallpaperActivity.this);
        ImmersiveHelper.setImmersive(this, true);
        EventTracker.trackPageView(StringDecoder.decode(""));
        // Undone in onDestroy; the @Subscribe methods receive events only between the two calls.
        EventBus.getDefault().register(LazyWallpaperActivity.this);

        // Loads the IjkPlayer native libraries and starts the profiling that onStop ends. Any
        // exception is swallowed, so the screen still opens.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin(StringDecoder.decode(""));
        } catch (Exception ignored) {
            StringDecoder.decode("");
        }
    }

    @Override
    protected void onDestroy() {
        LoadingDialogHelper.dismiss();
        EventBus.getDefault().unregister(LazyWallpaperActivity.this);
        viewModel.checkContext();

        MMVK store = MMVK.INSTANCE;
        // A one-shot stored flag: if it is set, it is cleared, its switch change is tracked and
        // two preference flags are set to true.
        if (store.getBoolean(StringDecoder.decode(""))) {
            store.putBoolean(StringDecoder.decode(""), false);
            EventTracker.trackSwitch(StringDecoder.decode(""), false);
            PrefUtils.putBoolean(StringDecoder.decode(""), true);
            PrefUtils.putBoolean(
                    StringDecoder.decode(""), true);
        }

        AppGlobals.ready = true;
        super.onDestroy();
    }

    /**
     * Has no thread mode, so EventBus delivers it on the posting thread. Step 0 and every other
     * step differ only in their tracking labels.
     */
    @Subscribe
    public void onUserGuide(GuideEvent event) {
        if (event.step == 0) {
            EventTracker.trackWallpaper(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    currentItem.getData().getType(),
                    currentItem.getData().getCategoryName(),
                    currentItem.getData().getId(),
                    currentItem.getData().getTitle(),
                    currentItem.getData().getWpEntry());
        } else {
            EventTracker.trackWallpaper(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    currentItem.getData().getType(),
                    currentItem.getData().getCategoryName(),
                    currentItem.getData().getId(),
                    currentItem.getData().getTitle(),
                    currentItem.getData().getWpEntry());
        }
    }

    /**
     * Example: onProgress(40) sets pendingPlay and stores 40 in currentPosition, so if the screen
     * resumes with the flag still set, requestSettingPermission runs again. A currentPosition of 0
     * never retries.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Retry the pending action after returning from the permission settings
        if (pendingPlay && currentPosition > 0) {
            requestSettingPermission();
        } else if (pendingPermission && currentPosition > 0) {
            requestStoragePermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StringDecoder.decode("");
        String resultInfo = StringDecoder.decode("") + requestCode
                + StringDecoder.decode("") + resultCode;
        // Results 0 and 1 show the dialog-result toast, -1 resets the play state, and any other
        // code is ignored.
        if (resultCode != 0 && resultCode != 1) {
            if (resultCode == -1) {
                resetPlayState();
            }
        } else {
            onDialogResult();
        }
    }

    @Override
    public void onBackPressed() {
        // With finishOnExit false, the screen closes and posts a MessageBus message, skipping the
        // tracking and the result code.
        if (!finishOnExit) {
            finish();
            MessageBus.post(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        if (currentItem != null && currentItem.getData() != null) {
            EventTracker.trackWallpaper(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    currentItem.getData().getType(),
                    currentItem.getData().getCategoryName(),
                    currentItem.getData().getId(),
                    currentItem.getData().getTitle(),
                    currentItem.getData().getWpEntry());
        }
        // A caller that started this screen for a result receives 8888 as the result code.
        setResult(8888);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the profiling begun in onCreate. With finishOnExit false, leaving the foreground
        // also closes the screen.
        IjkMediaPlayer.native_profileEnd();
        if (!finishOnExit) {
            finish();
            MessageBus.post(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
    }

    private void onDialogResult() {
        LoadingDialogHelper.dismiss();
        ErrorToast.show(StringDecoder.decode(""));
    }

    /**
     * Works like downloadWallpaper but goes through onItemBound with mode. Success clears
     * pendingPlay and currentPosition only, while failure also clears pendingPermission.
     */
    private void downloadWithSource() {
        currentItem.onItemBound(new ActionTarget() {

            @Override
            public void onSuccess(WallPaperSourceBean.RecordsBean bean, File file) {
                pendingPlay = false;
                currentPosition = -1;
            }

            @Override
            public void fail() {
                pendingPermission = false;
                currentPosition = -1;
                pendingPlay = false;
            }
        }, false, mode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownload(DownloadEvent event) {
        // Reads currentItem's data for tracking, so it assumes a page change has already set it.
        EventTracker.trackWallpaper(StringDecoder.decode(""), StringDecoder.decode(""),
                currentItem.getData().getType(),
                currentItem.getData().getCategoryName(),
                currentItem.getData().getId(),
                currentItem.getData().getTitle(),
                currentItem.getData().getWpEntry());
        EventTracker.trackAction(StringDecoder.decode(""));

        // The loading dialog is skipped while finishing; requestSettingPermission's denial path
        // and downloadWallpaper's callbacks dismiss it later.
        if (!isFinishing()) {
            LoadingDialogHelper.show(LazyWallpaperActivity.this);
        }
        actionHelper.download(currentItem, new ProgressCallback() {
            @Override
            public void onProgress(int percentage) {
                // Marks the setting flow as pending and stores the percentage before asking, so
                // onResume can retry if the user leaves to grant the permission.
                pendingPlay = true;
                currentPosition = percentage;

                requestSettingPermission();
            }
        });
    }

    @Override
    public Context getContext() {
        return LazyWallpaperActivity.this;
    }

    /**
     * Rereads several extras with explicit defaults, overriding the injected values; keyword
     * becomes null when its extra is absent. It then connects the view model's LiveData to the
     * list and to the position.
     */
    @Override
    public void initData() {
        this.keyword = getIntent().getStringExtra(StringDecoder.decode(""));
        this.page = getIntent().getIntExtra(StringDecoder.decode(""), -1);
        this.categoryId = getIntent().getIntExtra(StringDecoder.decode(""), -1);
        this.initialPosition = getIntent().getIntExtra(StringDecoder.decode(""), -1);
        this.callFrom = getIntent().getIntExtra(StringDecoder.decode(""), -1);
        this.fromType = getIntent().getIntExtra(StringDecoder.decode(""), 2);

        StringDecoder.decode("");
        String test = StringDecoder.decode("") + categoryId
                + StringDecoder.decode("") + initialPosition
                + StringDecoder.decode("") + callFrom;
        viewModel = new WallpaperViewModel(LazyWallpaperActivity.this, categoryId);
        viewModel.records.observe(LazyWallpaperActivity.this, new Observer<List<WallPaperSourceBean.RecordsBean>>() {
            /**
             * Called when the data is changed.
             * @param beans  The new data
             */
            @Override
            public void onChanged(List<WallPaperSourceBean.RecordsBean> beans) {
                // A null list is ignored. A non-empty page is appended to records, and the whole
                // list is handed to the adapter.
                if (beans == null) return;
                if (beans.size() > 0) {
                    records.addAll(beans);
                    wallpaperAdapter.setRecords(records);
                    // Scrolls only for the first page, and only to a position that exists and is
                    // not already first visible. Example: initialPosition 5, with 20 items loaded
                    // and position 0 visible, scrolls to 5; initialPosition 25 would not scroll.
                    if (viewModel.pages == 0
                            && initialPosition >= 0
                            && initialPosition != layoutManager.findFirstVisibleItemPosition()
                            && initialPosition < layoutManager.getItemCount()) {
                        ((ActivityWallpaperDetailsBinding) binding).recyclerView.scrollToPosition(initialPosition);
                    }
                } else {
                    // An empty page with fromType 2 marks the list as finished for onPageChanged.
                    if (fromType == 2) {
                        isLoadingMore = true;
                    }
                }
            }
        });
        viewModel.pageIndex.observe(LazyWallpaperActivity.this, this::onPositionChanged);
        viewModel.filterAds(initialPosition);
        viewModel.initDefaultFlag();
        // Needs adContainer, which initView assigns; if this ran before initView, it would receive
        // null.
        actionHelper = new WallpaperActions(LazyWallpaperActivity.this, adContainer);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        lazyControl = new LazyControlImpl(this);
        videoView = new VideoPlayView(LazyWallpaperActivity.this);
        infoText = findViewById(R.id.tv_wallpaper_info);
        infoIcon = findViewById(R.id.iv_wallpaper_info);
        callSettingLayout = findViewById(R.id.ll_set_call);
        backButton = findViewById(R.id.iv_back);
        adContainer = ((ActivityWallpaperDetailsBinding) binding).adContainer;
        layoutManager = new WallpaperLayoutManager(this, OrientationHelper.VERTICAL);
        layoutManager.setPositionListener(this);
        // Read here with a default of 1 before the adapter is created, since the adapter takes
        // mode; this overwrites the injected value.
        this.mode = getIntent().getIntExtra(StringDecoder.decode(""), 1);


        wallpaperAdapter = new LazyWallpaperAdapter(LazyWallpaperActivity.this, mode);
        ((ActivityWallpaperDetailsBinding) binding).recyclerView.setLayoutManager(layoutManager);
        ((ActivityWallpaperDetailsBinding) binding).recyclerView.setAdapter(wallpaperAdapter);

        // The tip text also gets a different decoded label in each mode.
        if (displayMode == 1) {
            ((ActivityWallpaperDetailsBinding) binding).optionLayout.setVisibility(View.GONE);
            ((ActivityWallpaperDetailsBinding) binding).tipText.setText(StringDecoder.decode(""));
        } else {
            ((ActivityWallpaperDetailsBinding) binding).optionLayout.setVisibility(View.VISIBLE);
            ((ActivityWallpaperDetailsBinding) binding).tipText.setText(StringDecoder.decode(""));
        }

        backButton.setOnClickListener(view -> onBackClick(view));
        if (!finishOnExit) {
            callSettingLayout.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
        }
        callSettingLayout.setOnClickListener(view -> onSettingClick(view));
    }

    private void onPositionChanged(Integer position) {
        this.initialPosition = position;
    }

    @Override
    public void onPageSelected(WallpaperItemCallback item, int position) {
    }

    @Override
    public void onPageChanged(WallpaperItemCallback item, int position) {
        // Ignores items without data. Tracking for the page being left uses the previous item's
        // type, category and id with the new item's title and entry. A position below currentIndex
        // picks the backward labels.
        if (item == null || item.getData() == null) return;
        if (currentItem != null) {
            if (position < currentIndex) {
                EventTracker.trackWallpaper(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        currentItem.getData().getType(),
                        currentItem.getData().getCategoryName(),
                        currentItem.getData().getId(),
                        item.getData().getTitle(),
                        item.getData().getWpEntry());
            } else {
                EventTracker.trackWallpaper(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        currentItem.getData().getType(),
                        currentItem.getData().getCategoryName(),
                        currentItem.getData().getId(),
                        item.getData().getTitle(),
                        item.getData().getWpEntry());
            }
        }
        // The new item becomes current before updateInfoText and the video handling read it.
        currentIndex = position;
        currentItem = item;
        currentItem.getData().setWpEntry(wpEntry);

        updateInfoText();

        // Type 1 items must be LazyDynamicWallpaperView, or the cast throws. One VideoPlayView is
        // shared: unless it already plays this bean, it is detached from its old parent and given
        // to the new item.
        if (item.getData().getType() == 1) {
            // The video view is already showing this wallpaper
            if (videoView.isPlayingBean(item.getData())) {
                return;
            }
            removeVideoView();
            LazyDynamicWallpaperView dynamicWallpaperView = (LazyDynamicWallpaperView) item;
            dynamicWallpaperView.setVideoPlayView(videoView, position);
            lazyControl.bindWallpaperView(dynamicWallpaperView, position, finishOnExit);
        } else {
            // Other types reset and detach the shared video view.
            removeVideoView();
        }

        // Unless source is 1 or the list is finished, every page change asks for a batch of 20,
        // passing the current index and how many records are held.
        if (source != 1) {
            if (isLoadingMore) return;
            viewModel.loadPage(keyword, currentIndex, records.size(), page, callFrom, fromType, 20);
        }

        StringDecoder.decode("");
        String sourceInfo = StringDecoder.decode("") + item.getData().getSourceUrl();
    }

    /**
     * Resets the player, then removes the view from any parent, since Android refuses to add a
     * View that already has one.
     */
    private void removeVideoView() {
        videoView.resetPlayer();
        ViewParent parent = videoView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoView);
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSettingClick(View view) {
        if (displayMode == 1) {
            requestStoragePermission();
        } else {
            // Opens CallSettingDialog for the current item; it reads currentItem's data, so it
            // needs a page change first.
            new CallSettingDialog(currentItem.getData()).show(getSupportFragmentManager(), StringDecoder.decode(""));
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavorite(FavoriteEvent event) {
        // Shows the loading dialog unless finishing, then hands the current item to actionHelper.
        if (!isFinishing()) {
            LoadingDialogHelper.show(LazyWallpaperActivity.this);
        }
        actionHelper.favorite(currentItem);
    }

}
