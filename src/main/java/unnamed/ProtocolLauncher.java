package unnamed;

import android.content.Context;

import com.obraren.tool.web.ModuleProtocolLauncher;

import org.json.JSONObject;

/**
 * Launches web protocols (JSON text) through the handlers of the app's modules. The static form
 * hands a protocol to the module launcher, whose handlers are loaded on first use.
 */
public abstract class ProtocolLauncher {

    private static ProtocolLauncher moduleLauncher;

    /** @return true when a handler took the protocol. */
    public abstract boolean launch(Context context, String protocol);

    public static synchronized boolean launch(Context context, JSONObject protocol) {
        if (moduleLauncher == null) {
            ModuleProtocolLauncher.loadHandlers(context);
            moduleLauncher = new ModuleProtocolLauncher();
        }
        return moduleLauncher.launch(context, protocol.toString());
    }
}
