/* Stand-in for the Geetest OneLogin (operator one-tap login) SDK, which no registry serves. It
 * answers as on a device where one-tap login is not available: no pre-fetched token, and every
 * request fails with a status other than 200. */
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject result);
}
