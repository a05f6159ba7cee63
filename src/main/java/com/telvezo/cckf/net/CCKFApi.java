/*
 * Builds a chat page URL from the caller's parameters and opens it in VXIChatActivity. It also
 * relays custom-card JSON and tracking events between the host app and the chat page. startSession
 * clears the shared objectValue and then runs the caller's onSuc callback. It appends any JSON
 * that the callback stored through sendCustomMessage as object_value, so the callback must store
 * it synchronously. setLister keeps one listener, and setTrackEventView forwards parsed events to
 * it. AppName and EnvName are static and keep their last values across sessions.
 */
package com.telvezo.cckf.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.telvezo.cckf.VXIChatActivity;
import com.telvezo.cckf.interfa.CCFCallBack;
import com.telvezo.cckf.interfa.CallBack;
import com.telvezo.cckf.interfa.MsgAttachment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CCKfApi
 */
public class CCKFApi {

    private static final String TAG = "CCKFApi";
    /**
     * Shared between sendMessage and startSession: holds the JSON text of the last custom card,
     * and is reset to "" at the start of each session before the callback runs.
     */
    private static String objectValue;

    // 应用名称
    public static String AppName;
    // 环境名称
    public static String EnvName;

    /**
     * 获取jsonObject key 忽略大小写
     * @param jsonObject jsonObject
     * @param key key
     * @return value
     */
    private static String getValueIgnoreCase(JSONObject jsonObject, String key) {
        // Returns "" for null input, for no matching key, or if reading the value fails, so
        // callers can test the result with isEmpty. When several keys differ only in letter case,
        // the first one met in iteration order wins.
        if (jsonObject == null || key == null) {
            return "";
        }

        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String currentKey = iterator.next();
            if (currentKey.equalsIgnoreCase(key)) {
                try {
                    // toString gives the text form of any value type, so a number 12 returns "12".
                    return jsonObject.get(currentKey).toString();
                } catch (JSONException ignored) {}
            }
        }
        return "";
    }

    /**
     * 发送自定义消息
     * @param jsonType json
     */
    public static void sendCustomMessage(JSONObject jsonType) {
        MsgType msgType = new MsgType();
        msgType.setType(msgType.CUSTOM_CARD_MESSAGE_VIEW_TYPE);
        sendMessage(msgType, jsonType);
    }

    /**
     * 发送对象值
     * @param msgType msgType
     * @param org_object_value object_value json
     */
    public static void sendMessage(MsgType msgType, JSONObject org_object_value) {
        // Only the custom-card type (code 10) stores anything. A null type or any other code is
        // ignored, and a null JSON object leaves the earlier stored value in place. Nothing is
        // transmitted here: the text waits for startSession to read it.
        if (msgType != null && msgType.CUSTOM_CARD_MESSAGE_VIEW_TYPE == msgType.getType()) {

            if (org_object_value == null) {
                return;
            }

            String contentStr = org_object_value.toString();
            objectValue = contentStr;
        }
    }

    public static void sendCustomMessage(MsgAttachment msgAttachment) {
        try {
            Log.d(TAG, "sendCustomMessage: " + JSON.toJSONString(msgAttachment));
            // The attachment is serialized with fastjson and re-parsed as an org.json object, so
            // it takes the same path as the JSONObject overload.
            JSONObject object = new JSONObject(JSON.toJSONString(msgAttachment));
            MsgType msgType = new MsgType();
            msgType.setType(msgType.CUSTOM_CARD_MESSAGE_VIEW_TYPE);
            sendMessage(msgType, object);
        } catch (JSONException e) {
            Log.e(TAG, "sendCustomMessage: ", e);
        }
    }



    // 用于存储callback的实例
    private static CCFCallBack mCCFCallBack;

    /**
     * set lister
     * @param callback callback
     */
    public static void setLister(CCFCallBack callback) {
        // 保存传入的callback实例
        mCCFCallBack = callback;
    }

    /**
     * 追踪事件
     * @param ccf_session_url url地址
     * @param ccf_trace_body 请求体
     */
    public static void setTrackEventView(String ccf_session_url, String ccf_trace_body) {
        // Events are dropped while no listener is set. The body must be a JSON object whose values
        // fastjson can read as strings.
        if (mCCFCallBack != null) {
            Map<String, String> bodyMap = JSON.parseObject(ccf_trace_body, new TypeReference<Map<String, String>>() {});
            mCCFCallBack.trackEvent(ccf_session_url, bodyMap);
        }
    }


    /**
     * CCKF启动页面
     * @param context context
     * @param serverUrl server url
     * @param xEntry xentry
     * @param accessToken token
     * @param paramsJson 参数
     * @param callBack 回调
     * @return boolean
     */
    public static boolean startSession(Context context, String serverUrl, String xEntry, String accessToken, JSONObject paramsJson, CallBack callBack) {

        StringBuilder builder = new StringBuilder();
        try {

            // The first key present among the three spellings wins. When none is present, AppName
            // keeps the value from an earlier session, and EnvName below behaves the same way.
            if (paramsJson.has("app_name")) {
                AppName = paramsJson.getString("app_name");
            } else if (paramsJson.has("appName")) {
                AppName = paramsJson.getString("appName");
            } else if (paramsJson.has("AppName")) {
                AppName = paramsJson.getString("AppName");
            }

            if (paramsJson.has("env_name")) {
                EnvName = paramsJson.getString("env_name");
            } else if (paramsJson.has("envName")) {
                EnvName = paramsJson.getString("envName");
            } else if (paramsJson.has("EnvName")) {
                EnvName = paramsJson.getString("EnvName");
            }

            // An absent or empty identity_id, matched in any letter case, marks the user as a
            // non-member: is_not_member becomes "1", otherwise "0". The key is written into the
            // caller's paramsJson, so it also appears in the query below.
            final String identityId = getValueIgnoreCase(paramsJson, "identity_id");
            final String is_not_member = identityId.isEmpty() ? "1" : "0";
            paramsJson.put("is_not_member", is_not_member);

            Iterator<String> keys = paramsJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = paramsJson.getString(key);
                // Empty values are left out of the query. Keys go in unchanged and values are
                // percent-encoded, so {a:"x y", identity_id:""} gives &a=x%20y&is_not_member=1, in
                // the object's key order.
                if (!value.isEmpty()) {
                    builder.append(String.format(Locale.US, "&%s=%s", key, Uri.encode(value)));
                }
            }
        } catch (JSONException e) {
            // JSON errors become unchecked, so startSession fails instead of opening a page with
            // only part of the parameters.
            throw new RuntimeException(e);
        }
        // access_token and x-entry are inserted without encoding, then the parameter string built
        // above is appended.
        final String chatUrl = String.format(
                Locale.US,"%s/api/oauth2/ciphertext/app/client_chat?access_token=%s&x-entry=%s%s",
                serverUrl, accessToken, xEntry, builder);

        // Cleared before the callback so a card left from an earlier session is not sent again;
        // only a value stored during onSuc is used.
        objectValue = "";

        // 回调中可通过 sendCustomMessage 设置 objectValue
        if (callBack != null) callBack.onSuc();

        String finalUrl = chatUrl;
        if (objectValue != null && !objectValue.isEmpty()) {
            try {
                // URLEncoder encodes spaces as "+", unlike Uri.encode above. If encoding fails,
                // the URL is opened without object_value.
                finalUrl = String.format(Locale.US, "%s&object_value=%s", chatUrl, URLEncoder.encode(objectValue, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "startSession objectValue error: ", e);
            }
        }
        Log.i(CCKFApi.class.getSimpleName(), "startSession chatUrl built");
        Intent intent = new Intent(context, VXIChatActivity.class);
        intent.putExtra("chatUrl", finalUrl);
        context.startActivity(intent);
        return true;
    }
}
