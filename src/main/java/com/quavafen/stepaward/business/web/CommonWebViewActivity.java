/*
 * Hosts a web page in an activity whose address, title and display options arrive as routed intent
 * fields, and tracks that page's load state, title, progress bar and error views. initView wires
 * the views, creates a main-thread timeout, installs the chrome and page clients and listeners,
 * and only then calls loadUrl. The first load, retry, refresh-on-error, reload and login events
 * all go through that same loadUrl. The flags webViewLoading, loadError and pageLoadFinished are
 * shared by loadUrl, the page callbacks and the timeout runnable, and decide between the content
 * and no-network views and whether back goes to page script. A file request from the page opens a
 * camera-or-gallery dialog, comes back through onActivityResult and ends at the stored WebView
 * callback.
 */
package com.quavafen.stepaward.business.web;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.base.activity.BaseActivity;
import com.quavafen.stepaward.base.utils.DeviceInfo;
import com.quavafen.stepaward.base.utils.ImageUtils;
import com.quavafen.stepaward.business.dialog.CommonConfirmDialog;
import com.quavafen.stepaward.business.dialog.InfoUpdateDialog;
import com.quavafen.stepaward.business.event.LogoutEvent;
import com.quavafen.stepaward.business.view.MultipleStatusView;
import com.quavafen.stepaward.business.view.ObservableWebView;
import com.quavafen.stepaward.business.web.actionbarbutton.data.ActionBarButtonList;
import com.quavafen.stepaward.business.web.actionbarbutton.view.ActionBarButtonController;
import com.umeng.socialize.UMShareAPI;
import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.RequestFactory;
import com.obraren.stepaward.business.R;
import com.obraren.tool.utils.FeatureFlags;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.DelayTaskScheduler;
import unnamed.StatusBarUtils;

/**
 * Description:通用WebView容器
 */
@Route(path = "/web/CommonWebViewPage")
public class CommonWebViewActivity extends BaseActivity implements WebContainer, ProgressWebChromeClient.FileChooserCallback {
    /**
     * Address loaded by loadUrl; updateLoadingVisibility also checks it for a fixed marker
     * substring.
     */
    @Autowired
    protected String url;

    @Autowired
    protected String title;

    // 是否传用户数据给页面
    @Autowired
    protected boolean sendUserInfo = true;

    // 是否隐藏标题
    @Autowired
    protected boolean hideTitleBar;

    // 后拼接参数
    @Autowired
    protected String extraParam;

    //带返回路由
    @Autowired
    protected String backRoute;

    private RelativeLayout titleBar;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    private ObservableWebView webView;
    private MultipleStatusView statusView;
    private View loadingView;

    private InfoUpdateDialog infoUpdateDialog;
    /**
     * Pending chooser callbacks from the page, the array form from showFileChooserCallBack and the
     * single form from openFileChooserCallBack; each should get a Uri or null so the page's file
     * request finishes.
     */
    private ValueCallback<Uri[]> fileChooserCallbackArray;
    private ValueCallback<Uri> fileChooserCallback;
    /**
     * Name of the file the camera writes into; onActivityResult reads it again to find the photo.
     */
    private String photoFileName;

    /**
     * True once a load reaches 100% without error and false again when a load starts;
     * onBackPressed hands back to page script only while it is true.
     */
    private boolean webViewLoading;
    /**
     * Set by the timeout runnable so that the next 100% progress callback is skipped once, which
     * resets it and leaves the no-network view showing.
     */
    private boolean pageLoadFinished;

    /**
     * Set by page errors, by progress reported while offline and by the timeout; cleared when
     * loadUrl or a followed link starts a load.
     */
    private boolean loadError;

    /**
     * True when url contains a fixed marker; the first completed load then triggers one extra
     * reload, with the loading overlay up until the second load completes.
     */
    private boolean hasSpecialUrlFlag;

    /**
     * Set through enableReloadWhenLogin; handleLoginEvent reloads only while it is true.
     */
    protected boolean reloadWhenLogin;

    private View statusBarView;

    /**
     * 请求超时
     */
    private final long timeoutMillis = 20 * 1000;
    /**
     * Main-looper handler that runs timeoutRunnable 20 000 ms after loadUrl unless a 100% progress
     * callback removes it first.
     */
    private Handler handler;
    private Runnable timeoutRunnable;

    protected boolean resumeOnPauseEnabled;
    protected boolean backPressEnabled;
    private BaseWebInterface webInterface;
    private LinearLayout actionBarMenuContainer;
    private ActionBarButtonController actionBarButtonController;
    /**
     * True means the user picked camera or gallery, so the dismiss listener leaves the callbacks
     * for onActivityResult; false makes dismissal answer them with null.
     */
    private boolean fileChooserCancelled;
    /**
     * Becomes true after the one extra reload for marker URLs, so the next 100% callback hides the
     * overlay instead of reloading again.
     */
    private boolean reloadPending;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_web_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarLight(this, false);
    }


    /**
     * Keeps the page's array chooser callback and opens the source dialog; the answer arrives
     * later through the dismiss listener or onActivityResult.
     */
    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        this.fileChooserCallbackArray = filePathCallback;
        showInfoUpdateDialog();
    }


    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> filePathCallback, String type) {
        this.fileChooserCallback = filePathCallback;
        showInfoUpdateDialog();
    }

    /**
     * Builds the source dialog once and reuses it for every later request. Choosing a source sets
     * fileChooserCancelled before cancel so that dismissal does not answer the callbacks, while
     * backing out sends null to each stored callback.
     */
    private void showInfoUpdateDialog() {
        if (infoUpdateDialog == null) {
            infoUpdateDialog = new InfoUpdateDialog(getActivity());
            infoUpdateDialog.setCancelable(true);
            infoUpdateDialog.setInfo(getString(R.string.info_update_take_photo),
                    getString(R.string.info_update_from_gallery));
            infoUpdateDialog.setListener(new InfoUpdateDialog.UpdateListener() {
                @Override
                public void onTopSelected(String selected) {
                    fileChooserCancelled = true;
                    openCamera();
                    infoUpdateDialog.cancel();

                }

                @Override
                public void onCancel() {
                    fileChooserCancelled = false;
                    infoUpdateDialog.cancel();

                }

                @Override
                public void onBottomSelected(String selected) {
                    fileChooserCancelled = true;
                    openGallery();
                    infoUpdateDialog.cancel();
                }
            });
            // Reset on each show because the same dialog instance serves every request, and a
            // choice made last time must not carry over.
            infoUpdateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    fileChooserCancelled = false;
                }
            });
            infoUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!fileChooserCancelled) {
                        try {
                            if (fileChooserCallback != null) {
                                fileChooserCallback.onReceiveValue(null);
                            }
                            if (fileChooserCallbackArray != null) {
                                fileChooserCallbackArray.onReceiveValue(null);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
        infoUpdateDialog.show();
    }

    /**
     * Starts capture only when the external storage state equals a fixed value; otherwise nothing
     * is launched. The millisecond timestamp gives each capture its own file name, and request
     * code 10001 marks the result as a camera photo.
     */
    protected void openCamera() {
        String status = Environment.getExternalStorageState();
        if (status.equals(StringDecoder.decode(""))) {
            photoFileName = StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("");
            Intent intent = new Intent(StringDecoder.decode(""));
            File file = new File(Environment.getExternalStorageDirectory(),
                    photoFileName);
            intent.putExtra(StringDecoder.decode(""), Uri.fromFile(file));
            startActivityForResult(intent, 10001);
        }
    }

    /**
     * Request code 10000 tells onActivityResult to read the picked image from the result intent's
     * data Uri.
     */
    protected void openGallery() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                StringDecoder.decode(""));
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, 10000);
    }

    /**
     * Hands every result to the share SDK first and then handles the two picker codes. A
     * successful pick is resolved, downscaled and saved to the media store in a task scheduled
     * through DelayTaskScheduler, and the new content Uri goes to the pending chooser callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if ((requestCode == 10000 || requestCode == 10001) && resultCode == RESULT_OK) {
            DelayTaskScheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        String filePath = null;
                        if (requestCode == 10000) {
                            Uri selectedImage = data.getData();
                            if (selectedImage != null) {
                                filePath = ImageUtils.getFilePath(getApplicationContext(),
                                        selectedImage);
                            }
                        } else {
                            // Camera case: the photo is looked up by the saved file name under
                            // external storage and used only if it is an existing regular file.
                            File picture = new File(Environment.getExternalStorageDirectory() + photoFileName);
                            if (picture.exists() && picture.isFile()) {
                                filePath = picture.getPath();
                            }
                        }
                        Uri result = null;
                        if (filePath != null) {
                            // Decodes a bitmap sampled against 1280 by 1280; insertImage saves it
                            // to the media store and returns the content Uri string that becomes
                            // the result.
                            Bitmap bitmap = ImageUtils.decodeSampledBitmap(filePath, 1280,
                                    1280);
                            if (bitmap != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                                result = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                            }
                        }

                        // With no image, every stored callback gets null and stays stored. With an
                        // image, only one callback gets the Uri, the single form first, and that
                        // callback is then cleared.
                        if (fileChooserCallback != null || fileChooserCallbackArray != null) {
                            if (result == null) {
                                if (fileChooserCallback != null) {
                                    fileChooserCallback.onReceiveValue(null);
                                }
                                if (fileChooserCallbackArray != null) {
                                    fileChooserCallbackArray.onReceiveValue(null);
                                }
                            } else {
                                if (fileChooserCallback != null) {
                                    fileChooserCallback.onReceiveValue(result);
                                    fileChooserCallback = null;
                                } else {
                                    fileChooserCallbackArray.onReceiveValue(new Uri[]{result});
                                    fileChooserCallbackArray = null;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else if (resultCode == RESULT_CANCELED) {
            // This branch runs for a cancelled result of any request code, not only the two picker
            // codes.
            try {
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                }
                if (fileChooserCallbackArray != null) {
                    fileChooserCallbackArray.onReceiveValue(null);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void initView() {

        // Android accepts a WebView data directory suffix only before the process first uses
        // WebView, so this step comes before any of the WebView setup below.
        setWebViewDataSuffix();

        statusBarView = findViewById(R.id.bar_status_bar);
        titleBar = (RelativeLayout) findViewById(R.id.bar_title);
        titleView = (TextView) findViewById(R.id.tv_title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        statusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);
        webView = (ObservableWebView) findViewById(R.id.view_webview);
        actionBarMenuContainer = (LinearLayout) findViewById(R.id.action_bar_menu_container);
        progressBar = (ProgressBar) findViewById(R.id.progressbar_progress);
        loadingView = findViewById(R.id.layout_common_loading);
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);

        DeviceInfo.setViewHeightToStatusBar(this, statusBarView);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        //切换是否显示标题
        if (hideTitleBar) {
            // Hiding the title also hides the status bar spacer. Otherwise a non-empty routed
            // title is shown at once, and onReceivedTitle fills the title when it is empty.
            titleBar.setVisibility(View.GONE);
            statusBarView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }

        handler = new Handler(Looper.getMainLooper());
        // Fires when a load takes 20 s without reaching 100%. It marks the load as failed and
        // shows the no-network view, and pageLoadFinished makes a later 100% leave that view
        // alone.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                pageLoadFinished = true;
                loadError = true;
                statusView.showNoNetwork();
            }
        };
        // Must come before loadUrl, because loadUrl does nothing while webInterface is still null.
        initWebView();
        setListeners();

        loadUrl();
        // Runs after the load has started and sets hasSpecialUrlFlag, which the progress callback
        // reads when a load completes.
        updateLoadingVisibility();
    }

    private void setWebViewDataSuffix() {
        // On Android P and later, a process other than the main one, whose name equals the package
        // name, gets its own WebView data directory named after that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    private void initWebView() {
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Registers the page's script bridge, backed by this activity as its container, and an SDK
        // bridge. WebViewHelper then applies the shared settings, switched by the feature flag.
        webInterface = new BaseWebInterface(this, webView, this);
        webView.setJavascriptInterface(webInterface);

        SceneSdkBaseWebInterface sdkWebInterface = new SceneSdkBaseWebInterface(this, null, null);
        webView.addJavascriptInterface(sdkWebInterface);
        WebViewHelper.setup(getApplicationContext(), webView, FeatureFlags.isEnabled());

        ProgressWebChromeClient chromeClient = new ProgressWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);

                // At 100% a load flagged by the timeout is skipped once. Otherwise the content or
                // no-network view is shown according to loadError, a marker URL gets its single
                // extra reload, and the progress bar and pending timeout are cleared. Example for
                // a marker URL: the first 100% calls reload and sets reloadPending, and the second
                // 100% hides the overlay.
                if (newProgress >= 100) {
                    if (pageLoadFinished) {
                        pageLoadFinished = false;
                        return;
                    }
                    if (!loadError) {
                        webViewLoading = true;
                        statusView.showContent();
                    } else {
                        statusView.showNoNetwork();
                    }
                    // url带有特定标识时，首次加载完成后再重新加载一次页面
                    if (hasSpecialUrlFlag) {
                        if (reloadPending) {
                            loadingView.setVisibility(View.GONE);
                        } else {
                            reload();
                            reloadPending = true;
                        }
                    }

                    progressBar.setVisibility(View.GONE);
                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }
                }  else if (!DeviceInfo.isNetworkConnected(getApplicationContext())) {
                    loadError = true;
                }
            }
            @Override
            public void onReceivedTitle(WebView view, String titleStr) {
                super.onReceivedTitle(view, titleStr);
                if (!TextUtils.isEmpty(title)) {
                    return;
                }
                String webViewUrl = view.getUrl();
                boolean isSpecialUrl = WebViewHelper.isSpecialUrl(webViewUrl);
                if (!isSpecialUrl) {
                    titleView.setText(titleStr);
                    title = titleStr;
                } else {
                    if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(titleStr)) {
                        title = titleStr;
                        titleView.setText(title);
                    } else {
                        titleView.setText(title);
                    }
                }
            }
        };
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!TextUtils.isEmpty(extraParam)) {
                    String extraString = StringDecoder.decode("")
                            + RequestFactory.buildCommonParams(CommonWebViewActivity.this).toString().replace(
                                    StringDecoder.decode(""), StringDecoder.decode(""))
                            + StringDecoder.decode("");
                    extraString = extraString + StringDecoder.decode("");
                    extraString = extraString + StringDecoder.decode("") + extraParam + StringDecoder.decode("");
                    extraString = extraString + StringDecoder.decode("");
                    extraString = extraString + StringDecoder.decode("");
                    extraString = StringDecoder.decode("") + extraString;

                    view.loadUrl(extraString);
                    SensorsDataAutoTrackHelper.loadUrl2(view, extraString);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadError = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the request; there is no path that proceeds.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 // URLs claimed by WebViewHelper are handled there. Any other URL is loaded in
                 // this WebView with its load flags reset, so the new page counts as not loaded
                 // and error-free. Returning true in both cases stops the WebView's default
                 // navigation.
                 if(WebViewHelper.shouldIntercept(CommonWebViewActivity.this, url )) {
                    return true;
                }
                webViewLoading = false;
                loadError = false;
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }
        });
    }


    private void updateLoadingVisibility() {
        // An empty url leaves hasSpecialUrlFlag false and the overlay hidden.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        hasSpecialUrlFlag = url.contains(StringDecoder.decode(""));
        if (hasSpecialUrlFlag) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the load flags, shows the loading view and restarts the single 20 s timeout, then
     * loads url. When sendUserInfo is set, the common parameters go both into nameValue and into a
     * header. The plain load is used when nameValue's JSON text is empty or equals a fixed string;
     * otherwise the header map is sent. An exception is only logged, so the loading view stays up
     * until the timeout shows the no-network view.
     */
    private void loadUrl() {
        if (webView != null && webInterface != null) {
            webViewLoading = false;
            loadError = false;
            refreshLayout.finishRefresh();
            statusView.showLoading();

            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, timeoutMillis);
            }

            try {
                JSONObject nameValue = new JSONObject();
                HashMap<String, String> headers = new HashMap<>();
                if (sendUserInfo) {
                    nameValue.put(StringDecoder.decode(""),
                            RequestFactory.buildCommonParams(getApplicationContext()));
                    headers.put(StringDecoder.decode(""),
                            RequestFactory.buildCommonParams(getApplicationContext()).toString());
                }
                String value = nameValue.toString();
                if (TextUtils.isEmpty(value) || value.equals(StringDecoder.decode(""))) {
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                } else {
                    webView.loadUrl(url, headers);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    private void setListeners() {
        // Asks before any download. The file name comes from the first part of the URL, split on a
        // fixed separator, that contains a fixed marker, cut just after that marker. Failing that,
        // it comes from Content-Disposition, starting 9 characters after a fixed marker's
        // position. URL decoding is attempted, and the undecoded name is kept if it fails.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                final CommonConfirmDialog dialog = new CommonConfirmDialog(CommonWebViewActivity.this);

                String cacheName = "";
                if (url != null) {
                    String[] arr = url.split(StringDecoder.decode(""));
                    for (String str : arr) {
                        if (!TextUtils.isEmpty(str) && str.contains(StringDecoder.decode(""))) {
                            cacheName = str.substring(0, str.indexOf(StringDecoder.decode("")) + StringDecoder.decode("").length());
                            break;
                        }
                    }
                }

                if (TextUtils.isEmpty(cacheName) && !TextUtils.isEmpty(contentDisposition)) {
                    int index = contentDisposition.indexOf(StringDecoder.decode(""));
                    if (index >= 0) {
                        cacheName = contentDisposition.substring(index + 9);
                    }
                }

                try {
                    cacheName = URLDecoder.decode(cacheName, StringDecoder.decode(""));
                } catch (Exception e) {
                }

                String hostName = "";
                // The host shown in the dialog is empty when url is null, and is whatever getHost
                // returns for the parsed URL otherwise.
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    if (uri != null) {
                        hostName = uri.getHost();
                    }
                }

                dialog.setTitle(StringDecoder.decode(""));
                dialog.setSubTitle(String.format(StringDecoder.decode(""), hostName,
                        TextUtils.isEmpty(cacheName) ? "" : StringDecoder.decode("") + cacheName + StringDecoder.decode("")));
                dialog.setConfirmText(StringDecoder.decode(""));
                dialog.setCancelText(StringDecoder.decode(""));

                final String finalCacheName = cacheName;
                dialog.setListener(new CommonConfirmDialog.ConfirmListener() {
                    // The dialog's cancel action starts the download through webInterface with the
                    // derived name and the original URL, while the confirm action only closes the
                    // dialog.
                    @Override
                    public void onCancel() {
                        try {
                            webInterface.downloadFile(finalCacheName, url);
                        } catch (Exception e) {

                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        // Pull to refresh stays disabled, as set in initView, until enablePullToRefresh turns it
        // on.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                clearWebPage();
            }
        });

        statusView.setOnRetryClickListener(v -> {
            loadUrl();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * After a failed load a refresh reloads the URL. Otherwise it runs a fixed script in the
     * current page instead of reloading it.
     */
    private void clearWebPage() {
        if (webView != null) {
            if (loadError) {
                loadUrl();
            } else {
                WebViewHelper.runScript(webView, StringDecoder.decode(""));
            }
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected boolean IsUseEventBus() {
        return true;
    }

    /**
     * Reloads only for event types 3, 4 and 6 and only while reloadWhenLogin is set; a null event
     * or a destroyed activity is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LogoutEvent event) {
        if (event == null || isDestroy) {
            return;
        }
        switch (event.getType()) {
            case 3:
                if (reloadWhenLogin) {
                    reload();
                }
                break;
            case 4:
                if (reloadWhenLogin) {
                    reload();
                }
                break;
            case 6:
                if (reloadWhenLogin) {
                    reload();
                }
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // When the page has turned this on and the current page loaded without error, back runs a
        // fixed script in the page instead of leaving. Otherwise normal back handling applies,
        // which finishes the activity.
        if (backPressEnabled && webView != null && webViewLoading && !loadError) {
            WebViewHelper.runScript(webView, StringDecoder.decode(""));
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each runs a fixed page script only when the page has asked for resume and pause notices
        // through enableOnResumeOnPause.
        if (resumeOnPauseEnabled) {
            WebViewHelper.runScript(webView, StringDecoder.decode(""));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (resumeOnPauseEnabled) {
            WebViewHelper.runScript(webView, StringDecoder.decode(""));
        }
    }

    /**
     * WebContainer toggles; each one only stores a flag or switch that the handlers above read.
     */
    @Override
    public void enablePullToRefresh(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enabled);
        }
    }

    @Override
    public void enableOnBackPressed(boolean enabled) {
        backPressEnabled = enabled;
    }

    @Override
    public void enableOnResumeOnPause(boolean enabled) {
        resumeOnPauseEnabled = enabled;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void enableReloadWhenLogin(boolean enabled) {
        reloadWhenLogin = enabled;
    }

    /**
     * Finds this process's name by matching its pid among the running app processes. Returns null
     * when context is null or no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public void finish() {
        // When backRoute equals a fixed value, opens a fixed route before finishing, so the back
        // button, close and system back all lead there.
        if (!TextUtils.isEmpty(backRoute) && backRoute.equals(StringDecoder.decode(""))) {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
        }
        super.finish();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setActionButtons(String buttonsJson) {
        if (isDestroy) {
            return;
        }
        if (actionBarButtonController == null) {
            actionBarButtonController = new ActionBarButtonController(getApplicationContext());
        }
        ActionBarButtonList buttonList = JSON.parseObject(buttonsJson, ActionBarButtonList.class);
        actionBarButtonController.bind(buttonList, actionBarMenuContainer, webView);
    }

    @Override
    public void reload() {
        loadUrl();
    }
}
