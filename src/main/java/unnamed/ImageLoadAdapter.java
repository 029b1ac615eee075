package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * An image-load listener whose callbacks do nothing unless overridden.
 */
public class ImageLoadAdapter extends SimpleImageLoadingListener {
}
