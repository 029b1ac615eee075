/*
 * Keeps one device id in memory and persists it through SettingStore and through a file in the
 * app's files directory. getDeviceId fills the in-memory value the first time it is asked, trying
 * the setting first and reading the file only when the setting is empty. setDeviceId replaces the
 * value only with a non-empty one. Setting keys, file names and the thread name are stored as hex
 * strings that decode turns into text at run time. prefetch passes this shared instance and the
 * context to a background PrefetchTask once a value is held.
 */
package cn.zenbedex.android.device.probe;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import cn.zenbedex.android.storage.prefs.SettingStore;
import cn.zenbedex.android.core.env.FileUtils;

/**
 * 管理device id的缓存。
 *
 * 采用了sharepreference和文件存储，优先读取sharepreference中的deviceid，读取不到再读取文件。
 */

public class DeviceIdCache {
    private static final String RESERVED_TEXT = decode("32505b5a5d514d",49);

    private static final String SPARE_TEXT = decode("32303b3c2c2024222c2c2d",81);

    private static final String EXTRA_TEXT = decode("4812584f40",57);

    /**
     * Eagerly built single instance; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static final DeviceIdCache INSTANCE = new DeviceIdCache();

    String deviceId = null;

    private DeviceIdCache() {
    }

    /**
     * Turns an empty stored value into null, so getDeviceId treats it as a miss and moves on to
     * the file.
     */
    private static String readSetting(Context context) {
        String value = SettingStore.read(context, decode("320c0700101c181e101011", 109), "");
        return TextUtils.isEmpty(value) ? null : value;
    }

    static void writeSetting(Context context, String deviceId) {
        SettingStore.write(context, decode("32656e6979757177797978", 4), deviceId);
    }

    private static String readFile(Context context) {

        return FileUtils.readFileText(new File( context.getFilesDir().getAbsolutePath(),decode("481a504748", 49)).getPath());

    }

    static void writeFile(Context context, String deviceId) {
        FileUtils.writeFile(new File(context.getFilesDir().getAbsolutePath(), decode("48713b2c23",90)), deviceId);
    }

    public static DeviceIdCache getInstance() {
        return INSTANCE;
    }

    /**
     * Reads each pair of lowercase hex digits as one byte and XORs the key with 0x71. It XORs the
     * first byte with 0x66, then XORs each later byte with the decoded byte before it and with the
     * key. The bytes are read as UTF-8, and any exception is printed and an empty string returned.
     */
    private static String decode(String encryptstr,int magickey) {
        String result="";
        try{
            int imaxOffset;
            char[] ContentCharArray=encryptstr.toCharArray();
            imaxOffset	=ContentCharArray.length/2;
            byte[]	tmp=new byte[imaxOffset];
            for(int i=0;i<imaxOffset;i++){
                tmp[i]=	(byte) ((("0123456789abcdef").indexOf(ContentCharArray[2*i]))<<4|(("0123456789abcdef").indexOf(ContentCharArray[2*i+1])));
            }
            magickey=0x71^magickey;
            tmp[0]=(byte) (tmp[0]^=0x66);
            for(int i=1;i<imaxOffset;i++)
            {
                tmp[i]=(byte)((tmp[i-1])^tmp[i]^magickey);
            }
            result=new String(tmp,"UTF-8");
        }catch	(Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Starts the background task only when an id is already held in memory; with none it returns
     * without doing anything.
     */
    public void prefetch(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        Thread thread = new Thread(new PrefetchTask(this, context));
        thread.setName(decode("126a707872606a2d",0));
        thread.start();
    }

    /**
     * The result stays cached in the field, so later calls skip both reads until the field is
     * empty again.
     */
    public String getDeviceId(Context context) {
        if (context==null){
            return null;
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = readSetting(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = readFile(context);
        }
        return deviceId;
    }

    /**
     * Null or empty ids are ignored, so an id that is already known is never cleared here.
     */
    public void setDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)){
            return;
        }
        this.deviceId = deviceId;
    }
}
