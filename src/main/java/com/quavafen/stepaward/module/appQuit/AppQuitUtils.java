/*
 * Tracks how long the user stays on pages of this app's own package and sends that time as an
 * analytics event. onPageResume stores a page name and a start time in shared static fields.
 * onPagePause computes the elapsed whole seconds, reports them with the stored name and a freshly
 * computed name, then clears both fields, so calls must come in resume-then-pause order. Page
 * names come from getPageName, which tries a fixed class-to-name table first, then a web page
 * title read by reflection, then the activity title, and finally the simple class name.
 */
package com.quavafen.stepaward.module.appQuit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.AppInfoUtils;
import com.quavafen.stepaward.module.aboutus.AboutusActivity;
import com.quavafen.stepaward.module.login.LoginActivity;
import com.quavafen.stepaward.module.login.SelectDeviceActivity;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.setting.SettingActivity;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.statistics.StatisticsHelper;
import com.xm.ark.support.functions.signInDialog.SignInDialog;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.utils.FeatureFlags;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: app 应用的工具类
 */
public class AppQuitUtils {
    /**
     * 上一个页面名称
     */
    private static String lastPageTitle = "";

    /**
     * 页面进入时间
     */
    private static long pageStartTime = 0;

    /**
     * Reads declared fields of the exact runtime class by reflection, the second and third only
     * while the title is still empty; getDeclaredField does not search superclasses, so a subclass
     * of CommonWebViewActivity throws NoSuchFieldException and gets the decoded fallback.
     */
    public static String getWebViewTitle(CommonWebViewActivity activity) {
        try {
            // 先读取字符串类型的标题字段
            Field titleField = activity.getClass().getDeclaredField(StringDecoder.decode(""));
            titleField.setAccessible(true);
            String title = (String)titleField.get(activity);

            // 为空时读取标题 TextView 的文字
            if(TextUtils.isEmpty(title)){
                Field titleViewField = activity.getClass().getDeclaredField(StringDecoder.decode(""));
                titleViewField.setAccessible(true);
                TextView titleView = (TextView)titleViewField.get(activity);
                // A null view, or text that is not a String instance, throws here and also ends in
                // the decoded fallback through the catch-all.
                title = (String) titleView.getText();
            }

            // 仍为空时读取另一个字符串字段
            if(TextUtils.isEmpty(title)){
                Field fallbackTitleField = activity.getClass().getDeclaredField(StringDecoder.decode(""));
                fallbackTitleField.setAccessible(true);
                title = (String)fallbackTitleField.get(activity);
            }
            return title;
        }catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        return StringDecoder.decode("");
    }

    /**
     * 获取页面名称（优先级最高，如果正确可以直接展示）
     */
    private static String getPageName(Activity activity){
        if (activity == null) {
            return StringDecoder.decode("");
        }

        // 先判断当前列表中是否有匹配的，如果包含则直接返回，不做其他的判断
        String title = findClassTitle(activity);
        if (!TextUtils.isEmpty(title)) {
            return title;
        }

        // 检查WebView标题
        if (activity instanceof CommonWebViewActivity) {
            String webTitle = getWebViewTitle((CommonWebViewActivity) activity);
            if (!TextUtils.isEmpty(webTitle)) {
                return StringDecoder.decode("") + webTitle;
            }
        }

        // 使用Activity标题
        String activityTitle = activity.getTitle() != null ? activity.getTitle().toString() : null;
        // An activity title equal to the app name is skipped, so such an activity falls through to
        // its simple class name; for example, a class named FooActivity reports "FooActivity".
        if (!TextUtils.isEmpty(activityTitle) && !activityTitle.equals(activity.getString(R.string.app_name))) {

            return activityTitle;
        }

        // 使用类名作为兜底方案
        return activity.getClass().getSimpleName();
    }

    /**
     * 是否是app包括的包名
     */
    private static boolean isAppPackageActivity(Activity activity) {
        // True only when the package from AppInfoUtils is non-empty and equals the app's package
        // name; anything else, including an empty result, keeps the activity out of tracking.
        String packageName = AppInfoUtils.getActivityPackage(activity);
        if (!TextUtils.isEmpty(packageName)) {
            if (packageName.equals(activity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 应用页面埋点
     * @param context 上下文
     * @param lastPage 上一个页面
     * @param nextPage 下一个页面
     * @param runningTime 运行时间
     */
    public static void reportPageStay(final Context context,final String lastPage,final String nextPage, int runningTime) {
        // An empty name on either side drops the event; this is what silences a pause that had no
        // matching resume, since lastPageTitle is then empty.
        if (TextUtils.isEmpty(lastPage) || TextUtils.isEmpty(nextPage)) {
            return;
        }

        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), runningTime);
            properties.put(StringDecoder.decode(""), lastPage);
            properties.put(StringDecoder.decode(""), nextPage);
            if (FeatureFlags.isEnabled()) {
                StringDecoder.decode("");
                properties.toString();
            }

            StatisticsHelper.getInstance(context).track(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录当前页面名称和进入时间
     */
    public static void onPageResume(Activity activity){
        if (!isAppPackageActivity(activity) || isExcluded(activity)) {
            return;
        }
        // Overwrites any earlier unpaired resume, so only the most recent resume counts.
        lastPageTitle = getPageName(activity);
        pageStartTime = System.currentTimeMillis();
    }

    /**
     * 上报页面停留时长并清空记录
     */
    public static void onPagePause(Activity activity){
        if (!isAppPackageActivity(activity) || isExcluded(activity)) {
            return;
        }
        try {
            // Whole seconds, truncated: a stay of 2,999 ms reports 2. Without a prior resume
            // pageStartTime is 0 and this is the full epoch time, but the empty lastPageTitle
            // stops the report.
            int duration = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
            // A negative span, which can occur if the wall clock was set back, is clamped to 0.
            duration = duration < 0 ? 0 : duration;
            String currentTitle = getPageName(activity);

            // 上报数据
            reportPageStay(activity, lastPageTitle, currentTitle, duration);
            // Clearing both fields makes a repeated pause report nothing until the next resume.
            lastPageTitle = "";
            pageStartTime = 0;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取集合中类名称对应的期望值
     * @return 类名对应的期望名称
     */
    private static String findClassTitle(Activity activity) {
        // Linear scan with exact Class equality, so subclasses of a listed class do not match; the
        // first matching entry wins, and null means no entry matched.
        if (appClassInfos != null) {
            for (AppClassInfo appClassInfo : appClassInfos) {
                if (appClassInfo.getClassName().equals(activity.getClass())) {
                    return appClassInfo.getTitle();
                }
            }
        }
        return null;
    }

    /**
     * 判断当前页面是否需要排除
     */
    private static boolean isExcluded(Activity activity) {
        return false;
    }

    /**
     * Double-brace initialisation builds an anonymous ArrayList subclass during static
     * initialisation; each name is decoded once at that point and is what findClassTitle returns
     * for its class.
     */
    private static ArrayList<AppClassInfo> appClassInfos = new ArrayList<AppClassInfo>() {{
        add(new AppClassInfo(MainActivity.class, StringDecoder.decode("")));
        add(new AppClassInfo(AboutusActivity.class, StringDecoder.decode("")));
        add(new AppClassInfo(SceneSdkSignFuliActivity.class, StringDecoder.decode("")));
        add(new AppClassInfo(SettingActivity.class, StringDecoder.decode("")));
        add(new AppClassInfo(LoginActivity.class, StringDecoder.decode("")));
        add(new AppClassInfo(SelectDeviceActivity.class, StringDecoder.decode("")));
        add(new AppClassInfo(SignInDialog.class, StringDecoder.decode("")));
    }};
}
