/*
 * Looks up a value in a compiled XML file under res/xml by stepping through parser events until
 * the first start tag with the given name whose first attribute equals str3; that tag's second
 * attribute is returned.
 */
package zenletra.sdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;

public class XmlResourceUtils {
    /**
     * Returns null when the file cannot be opened, nothing matches, or parsing fails. Attributes
     * are read by position, so the key must be the element's first attribute and the value its
     * second.
     */
    public static String findXmlAttribute(Context context, String str, String str2, String str3) {
        AssetManager assets = context.getAssets();
        XmlResourceParser xmlResourceParser = null;
        String str4 = null;
        try {
            xmlResourceParser = assets.openXmlResourceParser("res/xml/" + str + ".xml");
            // 1 = END_DOCUMENT, 2 = START_TAG
            while (xmlResourceParser.getEventType() != 1) {
                if (xmlResourceParser.getEventType() == 2 && xmlResourceParser.getName().equals(str2) && str3.equals(xmlResourceParser.getAttributeValue(0))) {
                    str4 = xmlResourceParser.getAttributeValue(1);
                    break;
                }
                xmlResourceParser.next();
            }
        } catch (Exception e) {
            if (xmlResourceParser == null) {
                return str4;
            }
        } catch (Throwable th) {
            if (xmlResourceParser != null) {
                xmlResourceParser.close();
            }
            throw th;
        }
        xmlResourceParser.close();
        return str4;
    }
}
