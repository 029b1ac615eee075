/*
 * Stand-in for Luban (top.zibin.luban), an image compressor that no registry serves: each loaded
 * image is decoded at a reduced sample size (its longer side at most 1280 px) and written as a
 * quality-60 JPEG into the target folder. Images not larger than the ignore size are returned as
 * they are.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final List<Object> sources = new ArrayList<>();
    private String targetDir;
    private int ignoreKb = 100;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    /** Images of at most this many KB are not compressed. */
    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban load(File file) {
        sources.add(file);
        return this;
    }

    public Luban load(String path) {
        sources.add(new File(path));
        return this;
    }

    public Luban load(Uri uri) {
        sources.add(uri);
        return this;
    }

    /** Compresses every loaded image on the calling thread; an image that cannot be read is left out. */
    public List<File> get() throws IOException {
        List<File> results = new ArrayList<>();
        for (Object source : sources) {
            if (source instanceof File && ((File) source).length() <= ignoreKb * 1024L) {
                if (((File) source).isFile()) results.add((File) source);
                continue;
            }
            File result = compress(source);
            if (result != null) results.add(result);
        }
        return results;
    }

    private File compress(Object source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) return null;
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        if (!dir.exists()) dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + sources.indexOf(source) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    private Bitmap decode(Object source, BitmapFactory.Options options) throws IOException {
        if (source instanceof File) {
            return BitmapFactory.decodeFile(((File) source).getAbsolutePath(), options);
        }
        try (InputStream in = context.getContentResolver().openInputStream((Uri) source)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        }
    }
}
