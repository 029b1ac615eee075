package com.xm.ark.base.services;

import android.app.Application;

import com.xm.ark.adcore.core.AdCoreHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the implementation of a module's service interface.
 */
public final class ModuleService {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(ISupportService.class, new SupportService());
        SERVICES.put(IModuleSceneAdService.class, (IModuleSceneAdService) AdCoreHelper::getApplication);
    }

    private ModuleService() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        return (T) SERVICES.get(service);
    }
}
