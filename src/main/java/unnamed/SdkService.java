package unnamed;

/**
 * The clean SDK's core service as CoreServiceHolder reaches it: whether it is active and
 * authorized, its mode and flag, and the raw bytes it returns for a path.
 */
public interface SdkService {
    boolean isActive();

    boolean isAuthorized();

    byte[] fetchBytes(String identifier, int flag);

    void setActive(boolean active);

    void setMode(int mode);

    void setFlag(boolean flag);
}
