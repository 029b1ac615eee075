/*
 * Stand-in for Getui push (com.igexin.sdk), a push service that is not served: the service
 * that keeps the Getui connection. No Getui server is reached, so it binds nothing.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
