package unnamed

import android.os.Environment

/** Storage paths that the file manager watches and scans. */
object PathConstants {
    /** The primary external storage. */
    @JvmField
    val ROOT: String = Environment.getExternalStorageDirectory().absolutePath
}
