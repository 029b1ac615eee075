package com.obraren.tool.router;

/** The router under the name the base module uses. */
public final class RouterManager {

    private RouterManager() {
    }

    public static Router getInstance() {
        return Router.getInstance();
    }
}
