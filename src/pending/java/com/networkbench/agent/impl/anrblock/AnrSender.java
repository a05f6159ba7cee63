/*
 * Uploads one stored crash or ANR payload on whatever thread runs it, then decides from the server
 * reply whether the stored copy can be dropped. The constructor fixes the target, payload and
 * store key, setForgeParams may add extra parameters, and run sends the data, may pause the agent,
 * and on success or on certain status codes deletes the store entry and sends a follow-up
 * user-action request.
 */
package com.networkbench.agent.impl.anrblock;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.crash.CrashStore;
import com.networkbench.agent.impl.data.DataType;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConnectionInterface;
import com.networkbench.agent.impl.harvest.HarvestURLConnection;
import com.networkbench.agent.impl.harvest.payload.HarvestDataType;
import com.networkbench.agent.impl.harvest.payload.PayloadBuilder;
import com.networkbench.agent.impl.harvest.response.HarvestResponse;
import com.networkbench.agent.impl.log.LogFactory;
import com.networkbench.agent.impl.log.LogSink;
import com.networkbench.agent.impl.log.LogUtil;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ConfigDefaults;
import com.networkbench.agent.impl.util.ParamException;

import java.util.concurrent.TimeUnit;

public class AnrSender implements Runnable {
    private static final LogSink LOG = LogFactory.getLogger();
    private CrashStore crashStore;
    private String data;
    private String url;
    private HarvestConnectionInterface connection;
    private String storeKey;
    private String userActionId;
    private String forgeParams;
    private DataType type;

    /**
     * TextUtils.isEmpty is true for both null and "", so a null url or missing data fails with
     * ParamException before any connection is built; each sender gets its own connection.
     */
    public AnrSender(String url, CrashStore crashStore, String storeKey, String data, DataType type, String userActionId) throws ParamException {
        if (url == null || TextUtils.isEmpty(data)) {
            throw new ParamException("error param in anrSender");
        } else {
            this.url = url;
            this.crashStore = crashStore;
            this.storeKey = storeKey;
            this.data = data;
            this.type = type;
            this.userActionId = userActionId;
            this.connection = new HarvestURLConnection(ConfigDefaults.getConnectionConfig(), NBSAgent.getDeviceInformation().initUserHeaderValue(), AgentConfig.getInstance().getConnectionOptions());
        }
    }

    /**
     * Must be called before run for the follow-up user-action request to carry these parameters;
     * otherwise null is passed.
     */
    public void setForgeParams(String forgeParams) {
        this.forgeParams = forgeParams;
    }

    @Override
    public void run() {
        try {
            HarvestResponse harvestResponse;
            // Any type other than DataType.ANR_DATA, including null, is sent as crash data.
            HarvestDataType dataType = HarvestDataType.CRASH_DATA;
            if (DataType.ANR_DATA == this.type) {
                dataType = HarvestDataType.ANR_DATA;
            }

            harvestResponse = this.connection.sendDataStr(this.url, PayloadBuilder.build(dataType, this.data, AgentConfig.getInstance().getPayloadOptions()));
            LogUtil.print("harvestResponse : " + harvestResponse.toString());
            // A disabled reply pauses the agent for getDisableDuration() milliseconds, and this
            // happens whether or not the status is OK.
            if (harvestResponse.isDisabled()) {
                NBSAppAgent.disableTimeUnit(TimeUnit.MILLISECONDS, harvestResponse.getDisableDuration());
            }

            if (harvestResponse.isOK()) {
                LogUtil.print("harvestResponse.isOK()");
                this.clearStoreAndForge();
            } else if (harvestResponse.getStatus().code == 464 || harvestResponse.getStatus().code == -1 || harvestResponse.getStatus().code == 460 || harvestResponse.getStatus().code == 462) {
                LogUtil.print("harvestResponse  code  : " + harvestResponse.getStatus().code);
                this.clearStoreAndForge();
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * The store entry is removed first, and the user-action request is sent only when userActionId
     * is non-empty.
     */
    private void clearStoreAndForge() {
        try {
            this.crashStore.remove(this.storeKey);
            LOG.log("deleteStoreInfo--- userActionId : " + this.userActionId);
            if (!TextUtils.isEmpty(this.userActionId)) {
                Harvest.getInstance().getHarvester().sendForgeUserActionItemHttp(this.userActionId, this.forgeParams);
            }
        } catch (Throwable e) {
            // If removal or the follow-up request throws, the whole store is reset rather than
            // just this key.
            this.crashStore.reset();
        }

    }
}
