/*
 * Routes node results on the main looper, where what names the node and arg1 its state. On success
 * it uses the controller's command to chain config into pre-fetch and pre-fetch into open auth, or
 * to stop and wait. On config or pre-fetch failure it reruns that node at once, and a successful
 * token request ends the pre-fetch retry cycle. Any other combination is only logged as
 * unexpected.
 */
package com.geetest.onelogin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class ControllerHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    /**
     * Reference back to the owning controller; only its package-private entry points are called.
     */
    final AuthController controller;

    public ControllerHandler(AuthController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // arg1 carries a NodeState value and what a NodeType value; both are matched against their
        // value fields.
        int state = msg.arg1;
        int node = msg.what;

        if (node == NodeType.GET_OP_CONFIG.value) {
            if (state == NodeState.SUCCESS.value) {
                // Both REGISTER and OPEN_AUTH continue into the pre-fetch; INIT only loads config
                // and waits.
                if (controller.getCommand() == Command.REGISTER
                        || controller.getCommand() == Command.OPEN_AUTH) {
                    LogHelper.debug("MainHandler 接收消息 GET_OP_CONFIG SUCCESS, execute next: PreGetTokenNode");
                    controller.startPreGetToken();
                } else if (controller.getCommand() == Command.INIT) {
                    LogHelper.debug("MainHandler 接收消息 GET_OP_CONFIG SUCCESS, last command is INIT, wait next command");
                } else {
                    LogHelper.error("MainHandler 接收异常的消息 Node: "
                            + node
                            + "(getOp-0 pre-1 open-2 req-3), State: "
                            + state
                            + "(0-empty 1-running 2-success 3-failure)");
                }
            } else if (state == NodeState.FAILURE.value) {
                // Reruns immediately with no delay or limit; the controller's retryCount does not
                // apply here.
                LogHelper.debug("MainHandler 接收消息 GET_OP_CONFIG FAILURE, retry GetOpConfigNode");
                controller.startOpConfig();
            } else {
                LogHelper.error("MainHandler 接收异常的消息 Node: "
                        + node
                        + "(getOp-0 pre-1 open-2 req-3), State: "
                        + state
                        + "(0-empty 1-running 2-success 3-failure)");
            }
        } else if (node == NodeType.PRE_GET_TOKEN.value) {
            if (state == NodeState.SUCCESS.value) {
                // Only OPEN_AUTH chains onward; REGISTER and RETRY_PRE_GET_TOKEN leave the new
                // pre-token waiting for a later call.
                if (controller.getCommand() == Command.OPEN_AUTH) {
                    LogHelper.debug("MainHandler 接收消息 PRE_GET_TOKEN SUCCESS, execute next: OpenAuthNode");
                    controller.startOpenAuth();
                } else if (controller.getCommand() == Command.REGISTER) {
                    LogHelper.debug("MainHandler 接收消息 PRE_GET_TOKEN SUCCESS, last command is REGISTER, wait next command");
                } else if (controller.getCommand() == Command.RETRY_PRE_GET_TOKEN) {
                    LogHelper.debug("MainHandler 接收消息 PRE_GET_TOKEN SUCCESS, last command is RETRY_PRE_GET_TOKEN, wait next command");
                } else {
                    LogHelper.error("MainHandler 接收异常的消息 Node: "
                            + node
                            + "(getOp-0 pre-1 open-2 req-3), State: "
                            + state
                            + "(0-empty 1-running 2-success 3-failure)");
                }
            } else if (state == NodeState.FAILURE.value) {
                // Immediate rerun, separate from the delayed retries queued by
                // schedulePreGetTokenRetry.
                LogHelper.debug("MainHandler 接收消息 PRE_GET_TOKEN FAILURE, retry PreGetTokenNode");
                controller.startPreGetToken();
            } else {
                LogHelper.error("MainHandler 接收异常的消息 Node: "
                        + node
                        + "(getOp-0 pre-1 open-2 req-3), State: "
                        + state
                        + "(0-empty 1-running 2-success 3-failure)");
            }
        } else if (node == NodeType.REQUEST_TOKEN.value) {
            if (state == NodeState.SUCCESS.value) {
                // A token-request FAILURE falls to the else branch and is only logged; pre-fetch
                // state and retries stay as they are.
                LogHelper.debug("MainHandler 接收消息 REQUEST_TOKEN SUCCESS, set preToken failure");
                controller.finishPreGetToken();
            } else {
                LogHelper.error("MainHandler 接收异常的消息 Node: "
                        + node
                        + "(getOp-0 pre-1 open-2 req-3), State: "
                        + state
                        + "(0-empty 1-running 2-success 3-failure)");
            }
        } else {
            // Open-auth node messages also land here, since no branch handles that node type.
            LogHelper.error("MainHandler 接收异常的消息 Node: "
                    + node
                    + "(getOp-0 pre-1 open-2 req-3), State: "
                    + state
                    + "(0-empty 1-running 2-success 3-failure)");
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
