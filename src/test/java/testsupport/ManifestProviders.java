package testsupport;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's content providers under Robolectric. Android creates them as the process starts,
 * before the Application's onCreate (utilcodex's provider sets up its Utils there); Robolectric
 * creates one only when a resolver first asks for it. This creates each one that the manifest
 * names, for the Application of this test.
 */
public final class ManifestProviders {

    private ManifestProviders() {
    }

    public static void install() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }
}
