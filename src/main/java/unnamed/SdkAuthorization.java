package unnamed;

/**
 * An authorized clean SDK: hands out its services by interface and takes settings by name.
 */
public interface SdkAuthorization {
    Object createService(Class<?> name);

    void setConfig(String name, String value);
}
