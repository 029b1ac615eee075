/*
 * Reads two properties assets lazily, one per slot, and returns Base64-decoded values from them.
 * Each getter loads its slot on first use through loadConfig, which opens the asset with
 * SdkUtils.openCachedStream and throws a RuntimeException naming the path when no stream comes
 * back.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigReader {

    private Context context;

    private Properties primaryConfig;
    private Properties secondaryConfig;

    public ConfigReader(Context context) {
        this.context = context;
    }

    /**
     * Slot 0 fills primaryConfig and any other slot fills secondaryConfig; the field is assigned
     * before load, so an IOException leaves an empty or partial Properties in place and that slot
     * is not reloaded.
     */
    private void loadConfig(int slot) {
        String assetPath = StringDecoder.decode(slot == 0 ? "" : "");
        InputStream assetIS = SdkUtils.openCachedStream(context, assetPath);
        if (assetIS == null) {
            throw new RuntimeException(StringDecoder.decode("") + assetPath + StringDecoder.decode(""));
        }
        Properties props = null;
        try {
            props = slot == 0 ? (primaryConfig = new Properties()) : (secondaryConfig = new Properties());
            props.load(assetIS);
        } catch (IOException ioex) {
        } finally {
            SdkUtils.closeQuietly(assetIS);
        }
    }

    public String getPrimaryValue(String arg0, String arg1) {
        if (primaryConfig == null) {
            loadConfig(0);
            if (primaryConfig == null) {
                return "";
            }
        }
        String val = primaryConfig.getProperty(arg0, arg1);
        if (!TextUtils.isEmpty(val)) {
            // Stored values are Base64 text; a non-empty default passed as arg1 is decoded as well
            // when the key is missing.
            val = SdkUtils.decodeBase64(val);
        }
        return val;
    }

    public String getSecondaryValue(String arg0, String arg1) {
        if (secondaryConfig == null) {
            loadConfig(1);
            if (secondaryConfig == null) {
                return "";
            }
        }
        String val = secondaryConfig.getProperty(arg0, arg1);
        if (!TextUtils.isEmpty(val)) {
            val = SdkUtils.decodeBase64(val);
        }
        return val;
    }
}
