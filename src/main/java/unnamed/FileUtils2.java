/*
 * Opens or saves a file at a given path. openFile tries two kinds of Uri in turn and shows a toast
 * if both fail. saveFile chooses among three outcomes by the file's extension. The first two go to
 * MediaSaver; any other extension moves the file into external storage under a generated name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import zenletra.sdk.SafFile;
import zenletra.sdk.SafUriUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obraren.step_obraren.StringDecoder;
import com.zp.z_file.util.FileUtils;

import java.io.File;
import java.util.Random;

public class FileUtils2 {
    public static void openFile( Context context, String filePath) {
        try {
            String value = (StringDecoder.decode(""));
            Intent intent = new Intent(value);
            intent.setDataAndType(Uri.fromFile(new File(filePath)), StringDecoder.decode(""));
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                String value = (StringDecoder.decode(""));
                Intent intent = new Intent(value);
                intent.setDataAndType(SafUriUtils.toUri(filePath), StringDecoder.decode(""));
                context.startActivity(intent);
            } catch (Exception e1) {
                // Both attempts failed, so the user sees a short toast and the method returns
                // normally.
                ToastUtils.showShort(StringDecoder.decode(""));
                StringDecoder.decode("");
                String message = "" + e1.getMessage();
            }
            StringDecoder.decode("");
            String message = "" + e.getMessage();
        }
    }
    public static void saveFile( Context context, String filePath){
        // String concatenation joins the time and the random number as text rather than adding
        // them. For example, time 1000 and random 42 give "100042". nextInt(99999) yields 0 to
        // 99998.
        String path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("")
                + System.currentTimeMillis() + new Random().nextInt(99999) + StringDecoder.decode("") +
                FileUtils.getExtension(filePath);
        if (FileUtils.getExtension(filePath).equals(StringDecoder.decode(""))
                || FileUtils.getExtension(filePath).equals(StringDecoder.decode(""))
                || FileUtils.getExtension(filePath).equals(StringDecoder.decode(""))) {
            // The first three extensions are saved asynchronously, the next three with
            // saveToGallery. Neither branch uses the generated path.
            MediaSaver.INSTANCE.saveMediaAsync(context,filePath);
        } else if(FileUtils.getExtension(filePath).equals(StringDecoder.decode(""))
                || FileUtils.getExtension(filePath).equals(StringDecoder.decode(""))
                || FileUtils.getExtension(filePath).equals(StringDecoder.decode(""))){
            MediaSaver.INSTANCE.saveToGallery(context,filePath);
        }else{
            SafFile df = new SafFile(filePath);
            // Moves the file to the generated path, and the toast differs by whether renameTo
            // reports success.
            if (df.renameTo(new File(path))) {
                ToastUtils.showShort(StringDecoder.decode(""));
            } else {
                ToastUtils.showShort(StringDecoder.decode(""));
            }
        }

    }

}
