/*
 * Stand-in for the image-crop library's loader (its package name was lost; the library is served by
 * no registry): puts a bitmap and its first crop frame into an ImageCropView.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.base.image_crop.view.ImageCropView;

public final class CropLoader {

    /** Told when the image is shown in the view. */
    public interface OnLoadListener {
        void onLoaded(ImageCropView view);
    }

    private CropLoader() {
    }

    public static void load(Activity activity, Bitmap bitmap, Rect rect, OnLoadListener listener, ImageCropView view) {
        view.setImage(bitmap, rect);
        if (listener != null) listener.onLoaded(view);
    }
}
