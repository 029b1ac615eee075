package clear.sdk;

/** Whether folder listings keep only the paths PathUtils allows; off unless set. */
public class FileFilterConfig {
    public static boolean enabled;
}
