/*
 * Builds one handler chain at startup from ServiceLoader-registered implementations and sends each
 * launch URL down it.
 */
package com.obraren.tool.web;

import android.content.Context;

import java.util.Iterator;
import java.util.ServiceLoader;

import com.obraren.step_obraren.StringDecoder;

import unnamed.ProtocolLauncher;

public class ModuleProtocolLauncher extends ProtocolLauncher {

    /**
     * The head of the chain. It stays null until loadHandlers finds at least one handler.
     */
    private static LaunchHandle firstHandler;

    /**
     * Links the handlers in ServiceLoader iteration order. If an exception occurs, it is printed,
     * and the links made before it remain.
     */
    public static void loadHandlers(Context context) {
        try {
            ServiceLoader<BaseModuleProtocolHandle> serviceLoader = ServiceLoader.load(BaseModuleProtocolHandle.class, context.getClassLoader());

            Iterator<BaseModuleProtocolHandle> iterator = serviceLoader.iterator();
            LaunchHandle current = null;
            while (iterator.hasNext()) {
                BaseModuleProtocolHandle next = iterator.next();
                StringDecoder.decode("");
                next.getClass().getSimpleName();
                // On a second call, firstHandler is already set and current starts as null. The
                // new handlers are then linked only among themselves and cannot be reached from
                // firstHandler.
                if (firstHandler == null) {
                    firstHandler = next;
                } else if (current != null) {
                    current.setNextLaunchHandle(next);
                }
                current = next;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean launch(Context activity, String url) {
        // With no handler loaded, every URL is reported as not launched.
        boolean result = firstHandler == null ? false : firstHandler.doLaunch(activity, url);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return result;
    }

}
