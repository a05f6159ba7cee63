/* Stand-in for the Getui push SDK, which no registry serves. There is no push service behind it:
 * like a device where the service never connects, no client id or message ever arrives and
 * requests are not sent. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push connection service: it binds to nothing and stops when started. */
public class PushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
