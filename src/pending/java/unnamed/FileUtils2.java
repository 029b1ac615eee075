package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import zenletra.DocFile;
import zenletra.sdk.SafUriUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obraren.step_obraren.StringDecoder;
import com.zp.z_file.util.oOoOoo0O;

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
                ToastUtils.showShort(StringDecoder.decode(""));
                StringDecoder.decode("");
                String message = "" + e1.getMessage();
            }
            StringDecoder.decode("");
            String message = "" + e.getMessage();
        }
    }
    public static void saveFile( Context context, String filePath){
        String path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("")
                + System.currentTimeMillis() + new Random().nextInt(99999) + StringDecoder.decode("") +
                oOoOoo0O.O0000O00(filePath);
        if (oOoOoo0O.O0000O00(filePath).equals(StringDecoder.decode(""))
                || oOoOoo0O.O0000O00(filePath).equals(StringDecoder.decode(""))
                || oOoOoo0O.O0000O00(filePath).equals(StringDecoder.decode(""))) {
            MediaSaver.instance.saveMediaAsync(context,filePath);
        } else if(oOoOoo0O.O0000O00(filePath).equals(StringDecoder.decode(""))
                || oOoOoo0O.O0000O00(filePath).equals(StringDecoder.decode(""))
                || oOoOoo0O.O0000O00(filePath).equals(StringDecoder.decode(""))){
            MediaSaver.instance.saveToGallery(context,filePath);
        }else{
            DocFile df = new DocFile(filePath);
            if (df.renameTo(new File(path))) {
                ToastUtils.showShort(StringDecoder.decode(""));
            } else {
                ToastUtils.showShort(StringDecoder.decode(""));
            }
        }

    }

}
