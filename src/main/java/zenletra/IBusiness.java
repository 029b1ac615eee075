package zenletra;

import android.os.IInterface;

/**
 * The host's business plugin service as BusinessManager holds it; the tree calls nothing on it.
 */
public interface IBusiness extends IInterface {
}
