/* Stand-in for the Getui push SDK, which no registry serves. There is no push service behind it:
 * like a device where the service never connects, no client id or message ever arrives and
 * requests are not sent. */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        log("initialize: no push service available");
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    /** Returns false: the alias could not be sent. */
    public boolean bindAlias(Context context, String alias) {
        log("bindAlias not sent: " + alias);
        return false;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        log("unBindAlias not sent: " + alias);
        return false;
    }

    public void turnOnPush(Context context) {
        log("turnOnPush: no push service available");
    }

    public void turnOffPush(Context context) {
        log("turnOffPush");
    }

    public boolean setHwBadgeNum(Context context, int num) {
        return false;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        log("feedback not sent: " + taskId + "/" + messageId + "/" + actionId);
        return false;
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
