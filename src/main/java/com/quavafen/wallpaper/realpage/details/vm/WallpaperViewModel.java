package com.quavafen.wallpaper.realpage.details.vm;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.CategoryStats;
import com.quavafen.wallpaper.utils.LoadingDialogHelper;
import com.quavafen.wallpaper.utils.MMVK;
import com.quavafen.wallpaper.view.ErrorToast;
import com.tencent.bugly.crashreport.CrashReport;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.WallpaperRepository;

public class WallpaperViewModel extends ViewModel {


    private Context context;

    private String categoryName;

    public MutableLiveData<List<WallPaperSourceBean.RecordsBean>> records;

    public MutableLiveData<Integer> pageIndex;

    public int pages;

    public int currentPage;


    public boolean loaded = false;

    private final WallpaperRepository repository;

    public WallpaperViewModel(Context context, int jumpPage) {
        records = new MutableLiveData<>();
        pageIndex = new MutableLiveData<>();

        this.context = context;
        //获取仓库对象
        repository = new WallpaperRepository();
        currentPage = jumpPage;

    }

    public void loadPage(String keyword, int p, int pageSize, int fromPosition, int position, int sortType, int sortRule) {
        StringDecoder.decode("");
        String sortKey = StringDecoder.decode("") + keyword + StringDecoder.decode("")
                + p + StringDecoder.decode("") + pageSize + StringDecoder.decode("")
                + fromPosition + StringDecoder.decode("") + position
                + StringDecoder.decode("") + sortType + StringDecoder.decode("")
                + sortRule;
        // 还有更多的分页数据
        if (currentPage < pages || pages <= 0) {
            if (position == 1 && ((pageSize - p) < 10 || pageSize == 0)) {

                repository.fetchPage(false, keyword, currentPage, fromPosition, sortType, sortRule, new IResponse<WallPaperSourceBean>() {
                    @Override
                    public void onSuccess(WallPaperSourceBean response) {
                        handleRecords(response);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        ErrorToast.show(StringDecoder.decode(""));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }


                    public void handleRecords(WallPaperSourceBean response) {
                        StringDecoder.decode("");
                        response.getRecords().toString();
                        pages = response.getPages();
                        currentPage++;
                        for (WallPaperSourceBean.RecordsBean record : response.getRecords()) {
                            record.setCategoryName(categoryName);
                        }
                        loaded = true;
                        records.postValue(response.getRecords());
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }


                });
            }
        } else {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void finishActivity() {
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                ((Activity) context).finish();
            }
        }
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    // 检测上下文
    public void checkContext() {
        if (context != null) {
            if (context instanceof Activity) {

            }
        }
        for (int i = 0; i < 10; i++) {
        }
    }


    public void loadRecords(String url) {
        if (TextUtils.isEmpty(url)) {
            LoadingDialogHelper.dismiss();
            ErrorToast.show(StringDecoder.decode(""));
            finishActivity();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        repository.fetchRecords(url, new IResponse<String>() {

            @Override
            public void onSuccess(String response) {

                //首先把弹窗消除:
                LoadingDialogHelper.dismiss();
                try {
                    Type listType = new TypeToken<List<WallPaperSourceBean.RecordsBean>>() {
                    }.getType();
                    List<WallPaperSourceBean.RecordsBean> records = JSON.parseObject(response, listType);
                    int recordSize = records.size();
                    if (recordSize == 0) {
                        finishActivity();
                        for (int i = 0; i < 10; i++) {
                        }
                        return;
                    }
                    WallpaperViewModel.this.records.postValue(records);
                } catch (Throwable e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                    ErrorToast.show(StringDecoder.decode(""));
                    finishActivity();
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                LoadingDialogHelper.dismiss();
                ErrorToast.show(StringDecoder.decode(""));
                finishActivity();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }


        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    // 过滤广告条目
    public void filterAds(int position) {
        int currentPosition = position;
        //获取分类的壁纸数据
        List<WallPaperSourceBean.RecordsBean> adRecords = CategoryStats.getCachedRecords();
        if (adRecords == null) {
            for (int ll = 0; ll < 10; ll++) {
            }
            return;
        }
        int size = adRecords.size();
        for (int i = 0; i < size; i++) {
            WallPaperSourceBean.RecordsBean record = adRecords.get(i);
            if (record.isAdType()) {
                adRecords.remove(i);
                if (currentPosition > i) {
                    currentPosition--;
                }
                size--;
                i--;

            }
            categoryName = record.getCategoryName();
        }
        loaded = false;
        pageIndex.postValue(currentPosition);
        records.postValue(adRecords);

        for (int nn = 0; nn < 10; nn++) {
        }
    }


    // 初始化sp
    public void initDefaultFlag() {
        MMVK store = MMVK.INSTANCE;
        if (!store.getBoolean(StringDecoder.decode(""))) {
            store.putBoolean(StringDecoder.decode(""), false);
        }
    }


}
