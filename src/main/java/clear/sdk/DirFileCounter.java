package clear.sdk;

import com.obraren.step_obraren.StringDecoder;

import java.io.File;

public class DirFileCounter {

    public static int countFiles() {
        try {
            File file = new File(StringDecoder.decode(""));
            File[] array = file.listFiles(new ht$1());
            if (array != null) {
                return array.length;
            } else {
                return 1;
            }
        } catch (Exception e) {
            return 1;
        }
    }


    public static int getAdjustedCount() {
        int count = countFiles();
        if (count > 3) {
            return count - 1;
        } else {
            return count;
        }
    }

}
