package unnamed;

import android.content.Context;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Names the host's plugin views and binders. This app runs no plugin host: registrations are kept,
 * and no binder or plugin context is found.
 */
public final class ServiceLocator {
    private static final Map<String, String> registered = new HashMap<>();

    private ServiceLocator() {
    }

    public static synchronized void register(String plugin, String name) {
        registered.put(plugin, name);
    }

    public static IBinder queryBinder(String plugin, String name) {
        return null;
    }

    public static Context queryPluginContext(String plugin) {
        return null;
    }
}
