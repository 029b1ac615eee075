package zenletra.sdk;

public class StringChecker {
    public static boolean check(String path){
        return ScopedStorageChecks.canDeletePath(path);
    }
}
