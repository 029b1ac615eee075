package unnamed;

/**
 * The clean SDK's app-size service.
 */
public interface ClearSdkService {
    AppSizeInfo getAppSize(String packageName);
}
