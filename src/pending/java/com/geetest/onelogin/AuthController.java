/*
 * Drives the login flow as a chain of four nodes: operator config, pre-fetching a token, opening
 * the auth page and requesting the final token, all sharing one AuthData held by TokenHolder.
 * Public calls set the command field and start a node. Each node's execute receives the state of
 * the node before it plus the TokenHolder. ControllerHandler, on the main looper, reads the
 * command when a node reports back to decide whether to run the next node or wait. Pre-fetch
 * retries are queued on the same handler and counted in retryCount, and release or a successful
 * token request stops them.
 */
package com.geetest.onelogin;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.geetest.onelogin.listener.ListenerDispatcher;
import com.geetest.onelogin.listener.SecurityPhoneListener;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthController {

    /**
     * Holds the shared AuthData and the context; every getter below reads state through it.
     */
    private final TokenHolder tokenHolder;
    private final OpenAuthNode openAuthNode;
    private final OpConfigNode opConfigNode;
    private final PreGetTokenNode preGetTokenNode;
    private final RequestTokenNode requestTokenNode;

    /**
     * Main-looper handler that receives node results and also runs the posted UI and retry
     * runnables, so clearing its queue cancels all of them.
     */
    private final Handler handler;

    /**
     * One reusable retry task, so removeCallbacks with this instance cancels any pending retry
     * before a new one is queued.
     */
    private final Runnable retryRunnable;

    /**
     * Counts scheduled pre-fetch retries; schedulePreGetTokenRetry stops at 5, so setting it to 5
     * disables retries, and register resets it to 1.
     */
    private int retryCount = 1;

    /**
     * Last requested operation; ControllerHandler reads it when a node succeeds to choose between
     * chaining onward and waiting.
     */
    private Command command = Command.EMPTY;

    public AuthController() {
        // Created first because the TokenHolder below is constructed with it.
        this.handler = new ControllerHandler(this, Looper.getMainLooper());

        AuthData currentAuth = new AuthData();
        this.tokenHolder = new TokenHolder(handler, currentAuth);
        this.opConfigNode = new OpConfigNode();
        this.openAuthNode = new OpenAuthNode();
        this.preGetTokenNode = new PreGetTokenNode();
        this.requestTokenNode = new RequestTokenNode();

        this.retryRunnable = new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                LogHelper.debug("retry preGetToken start, set command to RETRY_PRE_GET_TOKEN");
                // RETRY_PRE_GET_TOKEN makes ControllerHandler stop after a successful retry
                // instead of chaining into open auth as OPEN_AUTH would.
                command = Command.RETRY_PRE_GET_TOKEN;
                runPreGetToken();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        };
    }

    public String getSecurityToken() {
        return this.tokenHolder.getAuthData().getToken();
    }

    public String getPreTokenId() {
        return this.tokenHolder.getAuthData().getPreResult().getPreTokenId();
    }

    public boolean hasOpConfig() {
        return this.tokenHolder.getAuthData().isOpConfigReady();
    }

    public boolean isPreTokenExpired() {
        // Any state other than SUCCESS counts as expired, including a FAILURE forced by
        // invalidatePreGetToken or finishPreGetTokenState.
        if (this.preGetTokenNode.state != NodeState.SUCCESS) {
            return true;
        }
        long tokenTime = this.tokenHolder.getAuthData().getPreResult().getTimestamp();
        long currentTimeMillSeconds = System.currentTimeMillis();
        // Compared in whole seconds; e.g. token time 1000 s, now 1500 s and expireSeconds 300 give
        // an interval of 500, over 300, so expired; an interval of exactly 300 is still valid.
        long currentTime = currentTimeMillSeconds / 1000L;
        // A clock that reads earlier than the token time is treated as expired instead of giving a
        // negative interval.
        if (currentTime < tokenTime) {
            return true;
        }
        long interval = currentTime - tokenTime;
        return interval > this.tokenHolder.getAuthData().getConfig().getExpireSeconds();
    }

    public boolean isSmsEnabled() {
        return this.tokenHolder.getAuthData().getState().isSmsEnabled();
    }

    public boolean isOpAppAllowed() {
        return this.tokenHolder.getAuthData().getOpAppInfo().isAllowed();
    }

    public boolean isRegistered() {
        return this.tokenHolder.getAuthData().getState().isRegistered();
    }

    public boolean isPreGetTokenIdle() {
        // Only RUNNING counts as busy; EMPTY, SUCCESS and FAILURE are all idle.
        return this.preGetTokenNode.state != NodeState.RUNNING;
    }

    /**
     * Side effect: a failed check demotes a successful pre-fetch to FAILURE, so later
     * isPreGetTokenSuccess and isPreTokenExpired calls see it as gone.
     */
    public boolean checkPreToken() {
        // Expiry is checked first; PreResultValidator is only consulted while the token is still
        // in time.
        boolean isValid = !this.isPreTokenExpired() && !PreResultValidator.isInvalid(
                this.tokenHolder.getAuthData(),
                this.tokenHolder.getContext()
        );
        if (!isValid) {
            LogHelper.debug("PreGetToken Result not validate");
            this.invalidatePreGetToken();
        }
        return isValid;
    }

    public boolean isPreGetTokenSuccess() {
        return this.preGetTokenNode.state == NodeState.SUCCESS;
    }

    public boolean isRequestTokenIdle() {
        return this.requestTokenNode.state != NodeState.RUNNING;
    }

    public boolean isRequestTokenSuccess() {
        return this.requestTokenNode.state == NodeState.SUCCESS;
    }

    public void invalidatePreGetToken() {
        // Only SUCCESS is downgraded; RUNNING or EMPTY is left as is, so a fetch in progress keeps
        // its state.
        if (this.preGetTokenNode.state == NodeState.SUCCESS) {
            LogHelper.debug("set preGetTokenNode state FAILURE");
            this.preGetTokenNode.state = NodeState.FAILURE;
        }
    }

    public void openAuth() {
        // Set before the node runs, because ControllerHandler chains a PRE_GET_TOKEN success into
        // open auth only while the command is OPEN_AUTH.
        this.command = Command.OPEN_AUTH;
        // Nodes run on the main thread; from other threads the call is posted to the main-looper
        // handler.
        if (AppEnv.isMainThread()) {
            this.runOpenAuth();
        } else {
            this.handler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    runOpenAuth();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    public void requestSecurityPhone() {
        // While a pre-fetch is running the call returns with no listener callback.
        if (!isPreGetTokenIdle()) {
            LogHelper.debug("当前预取号没有完成，等待中");
            return;
        }
        boolean checkPreToken = checkPreToken();
        if (checkPreToken) {
            ApiLog.info("requestSecurityPhone checkPreToken is validate");
            AuthData currentAuth = this.tokenHolder.getAuthData();
            // Advance mode comes from register(true), Normal from register(false).
            if (currentAuth.getPreResult().getMode() == SdkMode.Advance) {
                new AdvanceResultHandler().handle(currentAuth);
            } else {
                new NormalResultHandler().handle(currentAuth);
            }
            // The listener is only called if it is ready; otherwise the valid result is handled
            // but nobody is notified.
            if (OneLoginCore.getInstance().isSecurityPhoneListenerReady()) {
                SecurityPhoneListener securityPhoneListener = OneLoginCore.getInstance().getSecurityPhoneListener();
                securityPhoneListener.onSuccess(
                        currentAuth.getPreResult().getPreTokenId(),
                        currentAuth.getAppId()
                );
                OneLoginCore.getInstance().updateState(11);
            }
        } else {
            ApiLog.info("requestSecurityPhone checkPreToken not validate");
            // Invalid or expired pre-token: the tracker is reset and a fresh fetch runs under
            // REGISTER, so ControllerHandler stops after that fetch succeeds instead of opening
            // auth.
            PreTokenTracker.reset();
            this.command = Command.REGISTER;
            this.runPreGetToken();
        }
    }

    public void requestToken() {
        // Same dispatch as openAuth; RequestTokenNode is passed the pre-fetch state, and on its
        // success ControllerHandler calls finishPreGetToken.
        this.command = Command.REQUEST_TOKEN;
        if (AppEnv.isMainThread()) {
            this.runRequestToken();
        } else {
            this.handler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    runRequestToken();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    public void release() {
        // 5 makes any later schedulePreGetTokenRetry return at once;
        // removeCallbacksAndMessages(null) then drops the pending retry, posted UI runnables and
        // unhandled node messages.
        this.retryCount = 5;
        this.handler.removeCallbacksAndMessages(null);
        this.tokenHolder.getAuthData().setReleased(true);
        LifecycleMonitor.getInstance().unregister((Application) AppEnv.getContext());
        AppEnv.reset();
    }

    public void register(boolean addOpenInfo) {
        this.tokenHolder.getAuthData().getPreResult().setStartTime(System.currentTimeMillis());
        this.command = Command.REGISTER;
        // This mode later makes requestSecurityPhone and onSecurityPhoneCallback choose
        // AdvanceResultHandler over NormalResultHandler.
        SdkMode sdkMode = addOpenInfo ? SdkMode.Advance : SdkMode.Normal;
        this.tokenHolder.getAuthData().getPreResult().setMode(sdkMode);
        // Restores the retry budget after release or finishPreGetTokenState set it to 5.
        this.retryCount = 1;
        this.runPreGetToken();
    }

    public void onAuthCreated(boolean status) {
        LogHelper.debug("controller receive auth created :" + status);
        this.tokenHolder.getAuthData().getState().setAuthCreated(status);
        // The open-auth node state is set here from the caller's report; ControllerHandler has no
        // branch for open-auth messages.
        this.openAuthNode.state = status ? NodeState.SUCCESS : NodeState.FAILURE;
        if (status) {
            this.tokenHolder.onAuthCreated();
        }
    }

    public String getOpToken() {
        return this.tokenHolder.getAuthData().getOpAppInfo().getToken();
    }

    public String getAppId() {
        return this.tokenHolder.getAuthData().getAppId();
    }

    public void init(Context context) {
        this.tokenHolder.setContext(context);
        // INIT makes ControllerHandler stop after the config succeeds; a later register starts the
        // pre-fetch itself.
        this.command = Command.INIT;
        this.runOpConfig();
    }

    public void setOperator(String currentCarrier) {
        // Stored upper-cased; a null carrier throws NullPointerException here.
        this.tokenHolder.getAuthData().setOperator(currentCarrier.toUpperCase());
    }

    public void setOpAuthState(boolean state) {
        this.tokenHolder.getAuthData().getState().setOpAuthState(state);
    }

    public void deletePreResultCache() {
        // Both the node state and the cached result are dropped, so the next checkPreToken fails
        // and requestSecurityPhone fetches again.
        this.invalidatePreGetToken();
        this.tokenHolder.getAuthData().getPreResult().clear();
        LogHelper.debug("delete PreResult Cache succeed");
    }

    /**
     * Unlike register(boolean), this overload starts no node; it only marks the UI controller
     * ready on the main thread.
     */
    public void register() {
        if (AppEnv.isMainThread()) {
            UiController.getInstance().setReady(true);
        } else {
            this.handler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    UiController.getInstance().setReady(true);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    public void addOpAppInfo(String operator, String appId, String appKey, int timeout) {
        OpAppInfo opAppInfo = this.tokenHolder.getAuthData().getOpAppInfo();
        opAppInfo.add(operator, appId, appKey, timeout);
        // The app key is masked in the log; only operator, appId and timeout appear.
        String message = "addOpAppInfo: [ op: "
                + operator
                + " appId: "
                + appId
                + " appKey: "
                + "***"
                + " expireTime: "
                + timeout
                + " ]";
        ApiLog.verbose(message);

        // Reaching three entries marks the list finished without waiting for onOpAppInfoFinished.
        if (opAppInfo.getInfoList().size() >= 3) {
            LogHelper.debug("added more than 3 op info");
            opAppInfo.setFinished(true);
        }
    }

    public void onOpAppInfoFinished() {
        OpAppInfo opAppInfo = this.tokenHolder.getAuthData().getOpAppInfo();
        // An empty list stays unfinished even when the caller signals the end.
        if (opAppInfo.getInfoList().size() >= 1) {
            LogHelper.debug("appOpAppInfoFinished and has added op info");
            opAppInfo.setFinished(true);
        }
    }

    public void notifyAuthResult(boolean state) {
        if (AppEnv.isMainThread()) {
            UiController.getInstance().setAuthResult(state);
        } else {
            this.handler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    UiController.getInstance().setAuthResult(state);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    public void notifyListenerError(JSONObject jsonObject, String code) {
        // The error JSON combines the code, the current AuthData and the given object before
        // dispatch.
        JSONObject msg = ErrorJsonBuilder.build(
                code,
                this.tokenHolder.getAuthData(),
                jsonObject
        );
        ListenerDispatcher.dispatch(this.tokenHolder.getAuthData(), msg, false);
    }

    public void schedulePreGetTokenRetry(long delay) {
        // With register setting the count to 1, retries are queued at counts 1 to 4 and the count
        // then reaches 5, so at most four retries follow each register.
        if (this.retryCount >= 5) {
            LogHelper.debug("preGetToken has executed 5 times");
            return;
        }
        // Cancels any earlier pending retry so only one is queued at a time.
        this.handler.removeCallbacks(this.retryRunnable);
        if (this.isPreGetTokenSuccess()) {
            long seconds = delay / 1000L;
            LogHelper.debug("预取号将在" + seconds + "秒后失效，失效后自动开始第"
                    + this.retryCount + "次重试");
        } else {
            LogHelper.debug((delay / 1000L) + "秒后开始第" + this.retryCount + "次重试");
        }
        // Uses the uptime clock that postAtTime expects; e.g. a delay of 30000 ms runs the retry
        // 30 s of uptime later.
        long uptime = SystemClock.uptimeMillis() + delay;
        this.handler.postAtTime(this.retryRunnable, uptime);
        this.retryCount++;
    }


    public void onSecurityPhoneCallback(JSONObject jsonObject) {
        // Only acts when the listener is ready; otherwise the callback is logged and dropped.
        boolean listenerReady = OneLoginCore.getInstance().isSecurityPhoneListenerReady();
        ApiLog.verbose(
                "onReqSecPhoneCallback-> "
                        + "listenerReady : "
                        + listenerReady
                        + " jsonObject="
                        + jsonObject
        );
        if (listenerReady) {
            SecurityPhoneListener securityPhoneListener = OneLoginCore.getInstance().getSecurityPhoneListener();
            try {
                // A missing or non-integer status throws JSONException and also ends in onFailed.
                int status = jsonObject.getInt("status");
                AuthData currentAuth = this.tokenHolder.getAuthData();
                // Only 200 counts as success; any other status is passed to onFailed with the raw
                // JSON.
                if (status == 200) {
                    if (currentAuth.getPreResult().getMode() == SdkMode.Advance) {
                        new AdvanceResultHandler().handle(currentAuth);
                    } else {
                        new NormalResultHandler().handle(currentAuth);
                    }
                    LogHelper.debug("提交 securityPhoneListener onSuccess");
                    securityPhoneListener.onSuccess(
                            currentAuth.getPreResult().getPreTokenId(),
                            currentAuth.getAppId()
                    );
                } else {
                    LogHelper.debug("提交 securityPhoneListener onFailed, status : " + status);
                    securityPhoneListener.onFailed(jsonObject);
                }
                // updateState(11) is issued after both success and failure.
                OneLoginCore.getInstance().updateState(11);
            } catch (JSONException e) {
                LogHelper.debug("提交 securityPhoneListener onFailed, error : " + e.toString());
                securityPhoneListener.onFailed(jsonObject);
                OneLoginCore.getInstance().updateState(11);
            }
        }
    }

    public void showMessage(CharSequence msg) {
        if (AppEnv.isMainThread()) {
            UiController.getInstance().showMessage(msg);
        } else {
            this.handler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    UiController.getInstance().showMessage(msg);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    // Entry points for ControllerHandler.
    Command getCommand() {
        return this.command;
    }

    void startOpConfig() {
        this.runOpConfig();
    }

    void startPreGetToken() {
        this.runPreGetToken();
    }

    void startOpenAuth() {
        this.runOpenAuth();
    }

    void finishPreGetToken() {
        this.finishPreGetTokenState();
    }

    private void runOpConfig() {
        // The config node is passed its own previous state; each later node gets its
        // predecessor's: config for pre-fetch, pre-fetch for open auth and token request.
        this.opConfigNode.execute(this.opConfigNode.state, this.tokenHolder);
    }

    private void runPreGetToken() {
        this.preGetTokenNode.execute(this.opConfigNode.state, this.tokenHolder);
    }

    private void finishPreGetTokenState() {
        // After a successful token request the pre-token is marked FAILURE, so isPreTokenExpired
        // reports expired and the next requestSecurityPhone fetches a new one.
        this.preGetTokenNode.state = NodeState.FAILURE;
        LogHelper.debug("取号成功，停止预取号重试机制");
        this.handler.removeCallbacks(this.retryRunnable);
        // 5 blocks further retry scheduling until register resets the count.
        this.retryCount = 5;
    }

    private void runOpenAuth() {
        this.openAuthNode.execute(
                this.preGetTokenNode.state,
                this.tokenHolder
        );
    }

    private void runRequestToken() {
        this.requestTokenNode.execute(
                this.preGetTokenNode.state,
                this.tokenHolder
        );
    }
}
