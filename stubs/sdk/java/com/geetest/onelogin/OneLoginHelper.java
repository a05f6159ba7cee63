/* Stand-in for the Geetest OneLogin (operator one-tap login) SDK, which no registry serves. It
 * answers as on a device where one-tap login is not available: no pre-fetched token, and every
 * request fails with a status other than 200. */
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.listener.SecurityPhoneListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String appId;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper init(Context context, String appId) {
        this.appId = appId;
        return this;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        return this;
    }

    public OneLoginHelper register(String appId) {
        return register(appId, 8000);
    }

    /** Pre-fetching a token needs the operator's service; here none is fetched. */
    public OneLoginHelper register(String appId, int timeout) {
        if (appId != null && !appId.isEmpty()) {
            this.appId = appId;
        }
        return this;
    }

    /** Whether a pre-fetched token is ready: never, without the operator service. */
    public boolean isPreGetTokenResultValidate() {
        return false;
    }

    public void requestToken(final AbstractOneLoginListener listener) {
        final JSONObject result = failure();
        mainHandler.post(() -> listener.onResult(result));
    }

    public void requestSecurityPhone(final SecurityPhoneListener listener) {
        final JSONObject result = failure();
        mainHandler.post(() -> listener.onFailed(result));
    }

    private JSONObject failure() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", 500);
            json.put("app_id", appId == null ? "" : appId);
            json.put("msg", "one-tap login is not available on this device");
        } catch (JSONException ignored) {
            // put with a non-null key and these values does not throw
        }
        return json;
    }
}
