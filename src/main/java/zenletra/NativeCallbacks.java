package zenletra;

/**
 * The callback slots the native WeChat/QQ scanner reports through. The native side fills them;
 * the Java side in this tree declares no callback method on them.
 */
public final class NativeCallbacks {
    private NativeCallbacks() {
    }

    public interface ScanListener {
    }

    public interface SnapshotListener {
    }

    public interface ScanCallback {
    }

    public interface TrashCallback {
    }

    public interface TrashListener {
    }

    public interface PathCallback {
    }
}
