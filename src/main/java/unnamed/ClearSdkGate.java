/*
 * A static gateway to the clear SDK. setAuthCode stores the code and listener that the first
 * getAuth call uses to authenticate. initSdk then caches the authorization and configures
 * SdkConfig with the app context and a file lister backed by FileListLoader. Services are created
 * from the cached authorization: getCleanerService falls back to AiClearFactory on any failure,
 * and getService returns null instead.
 */
package unnamed;

import android.content.Context;

import clear.sdk.AiClearFactory;
import clear.sdk.FileListLoader;
import clear.sdk.FileLister;
import clear.sdk.SdkConfig;
import clear.sdk.SignatureChecker;
import clear.sdk.UriFile;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearer;
import com.qihoo.cleandroid.sdk.plugins.NativeFuncsImpl;

import java.io.File;
import java.util.List;

public class ClearSdkGate {
    /**
     * 授权码
     */
    public static String authCode;
    /**
     * 授权结果回调
     */
    public static AuthListener authListener;

    /**
     * Set only by initSdk; while null, getAuth tries to authenticate again.
     */
    private static SdkAuthorization cachedAuth;

    public static SdkAuthorization getAuth(Context context) {
        // Authentication runs once; later calls return the cached result.
        if (cachedAuth == null) {
            SdkAuthorization auth;
            try {
                auth = SdkAuthenticator.authenticate(context, authListener, authCode);
            } catch (Throwable e) {
                // The failure is rethrown with the auth code and app signature hash attached, and
                // cachedAuth stays null, so the next call retries.
                throw new SecurityException("clear_sdk authorization code error, please check " + authCode + ",appSign: " + SignatureChecker.getSignatureHash(context), e);
            }
            // initSdk is what assigns cachedAuth; without it this method would return null.
            initSdk(context, auth);
        }
        return cachedAuth;
    }

    public static void initSdk(Context context, SdkAuthorization auth) {
        NativeFuncsImpl.getInstance(context).init();
        cachedAuth = auth;
        SdkConfig.setAppContext(context);
        SdkConfig.setSecondaryFlag(false);

        // 设置寻找文件列表的工具类
        SdkConfig.setListener(new FileLister() {
            @Override
            public File[] listFiles(String path) {
                List<String> list = FileListLoader.getFileNames(path);

                File[] uriFiles;

                // A null or empty name list yields an empty array rather than null.
                if (list == null || list.size() == 0) {
                    uriFiles = new File[0];
                } else {
                    uriFiles = new File[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        // Each child name becomes a UriFile resolved against the parent path.
                        uriFiles[i] = new UriFile(path, list.get(i));
                    }
                }

                return uriFiles;
            }

            @Override
            public List<String> listChildNames(String path) {

                return FileListLoader.getFileNames(path);
            }
        });
    }

    public static AiClearer getCleanerService(Context context) {
        AiClearer cleaner;
        try {
            // Any failure, including the SecurityException from getAuth, falls back to the
            // factory-built clearer.
            cleaner = (AiClearer) getAuth(context).createService(AiClearer.class);
        } catch (Throwable e) {
            cleaner = AiClearFactory.createClearer(context);
        }
        return cleaner;
    }

    public static ClearSdkService getService(Context context) {
        ClearSdkService service = null;
        try {
            service = (ClearSdkService) getAuth(context).createService(ClearSdkService.class);
        } catch (Throwable ignore) {
        }

        return service;
    }

    public static void setAuthCode(String authCode, AuthListener authListener) {
        ClearSdkGate.authCode = authCode;
        ClearSdkGate.authListener = authListener;
    }
}
