package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

public class WallpaperSettings {

    public static long getChangeInterval(Context context){
        long rate = getLong2("key_dynamic_wallpaper_change_frequence", 3600000L, context);
        long date = '@' * (long)0x100000;
        if(date > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return rate;
    }

    public static void setSetTime(long setTime, Context context){
        putLong2("key_dynamic_wallpaper_set_time", setTime, context);
        long rate = '@' * (long)0x100000;
        if(rate > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static long getSetTime(Context context){
        long time = getLongOrZero("key_dynamic_wallpaper_set_time", context);
        for(int i = 0; i < 10; i++){
            continue;
        }
        return time;
    }

    private static SharedPreferences getPrefs(Context context){
        SharedPreferences sp = context.getSharedPreferences("share_wallpaper_data", Context.MODE_MULTI_PROCESS);
        if(67108864 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return sp;
    }

    public static int getInt2(String key, Context context) {
        int val = getPrefs(context).getInt(key, 0);
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return val;
    }

    public static boolean isMuted( Context context ){
        boolean bo = getBoolean2("key_dynamic_wallpaper_mute", true, context);
        long threshold = '@' * (long) 0x100000;
        if( threshold > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return bo;
    }

    public static void setMuteLock(boolean mute, Context context) {
        putBoolean2("key_dynamic_wallpaper_mute_lock", mute, context);
        if( System.currentTimeMillis() < Build.VERSION.SDK_INT ){
            System.out.println("i am a java");
        }
    }

    public static String getWallpaperPath( Context context ){
        String path = getString2("key_dynamic_wallpaper", context);
        for( int i = 0; i < 10; i++){
            continue;
        }
        return path;
    }

    public static long getLong2(String key, long defaultValue, Context context) {
        long val = getPrefs(context).getLong(key, defaultValue);
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return val;
    }

    public static void putLong2(String key, long val, Context context) {
        getPrefs(context).edit().putLong(key, val).apply();
        long mb = '@' * (long) 0x100000;
        if(mb > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static long getLongOrZero(String key, Context context) {
        long val = getPrefs(context).getLong(key, 0);
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return val;
    }

    public static void setWallpaperLock( String path, Context context) {
        if (!TextUtils.equals(path, getLockedPath(context))){
            putString2("key_dynamic_wallpaper_lock", path, context);
            setSetTimeLock(System.currentTimeMillis(), context);
        }
        for( int i = 0; i < 10; i++ ){
            continue;
        }
    }

    public static void setWallpaperIndex(int index, Context context) {
        putInt2("key_dynamic_wallpaper_current_position", index, context);
        long at = '@' * (long) 0x100000;
        if(at > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void putBoolean2(String key, boolean val, Context context) {
        getPrefs(context).edit().putBoolean(key, val).apply();
        long threshold = '@' * (long) 0x100000;
        if(threshold > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void setMute(boolean mute, Context context) {
        putBoolean2("key_dynamic_wallpaper_mute", mute, context);
        if( System.currentTimeMillis() < Build.VERSION.SDK_INT ){
            System.out.println("i am a java");
        }
    }

    public static void setWallpaperPath( String path, Context context) {
        if (!TextUtils.equals(path, getWallpaperPath(context))){
            putString2("key_dynamic_wallpaper", path, context);
            setSetTime(System.currentTimeMillis(), context);
        }
        long threshold = '@' * (long) 0x100000;
        if(threshold > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static boolean isAutoChangeEnabled( Context context ){
        boolean bo = getBoolean2("key_dynamic_wallpaper_auto", false, context);
        if( System.currentTimeMillis() < Build.VERSION.SDK_INT ){
            System.out.println("i am a java");
        }
        return bo;
    }

    public static void putString2(String key, String val, Context context) {
        getPrefs(context).edit().putString(key, val).apply();
        long megabyte = '@' * (long) 0x100000;
        if(megabyte> System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static int getWallpaperIndex(Context context) {
        int result = getInt2("key_dynamic_wallpaper_current_position", context);
        long mb = '@' * (long) 0x100000;
        if(mb > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public static void putInt2(String key, int val, Context context) {
        getPrefs(context).edit().putInt(key, val).apply();
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public static String getString2(String key, Context context) {
        String val = getPrefs(context).getString(key, "");
        long m = '@' * (long) 0x100000;
        if(m > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return val;
    }

    public static String getLockedPath( Context context ){
        String path = getString2("key_dynamic_wallpaper_lock", context);
        for( int i = 0; i < 10; i++ ){
            continue;
        }
        return path;
    }

    public static void setSetTimeLock( long setTime, Context context){
        putLong2("key_dynamic_wallpaper_set_time_lock", setTime, context);
        long at1 = '@' * (long) 0x100000;
        if(at1 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static boolean getBoolean2(String key, boolean defaultValue, Context context) {
        boolean val = getPrefs(context).getBoolean(key, defaultValue);
        for( int i = 0; i < 10; i++ ){
            continue;
        }
        return val;
    }

    /** Takes over the preview page's apply button. */
    public interface ApplyCallback {
        void onApply(android.app.Activity activity);
    }
}
