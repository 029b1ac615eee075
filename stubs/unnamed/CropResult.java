/*
 * Stand-in for the image-crop library's result (its package name was lost; the library is served by
 * no registry): the cropped image.
 */
package unnamed;

import android.graphics.Bitmap;

public class CropResult {
    private final Bitmap bitmap;

    public CropResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }
}
