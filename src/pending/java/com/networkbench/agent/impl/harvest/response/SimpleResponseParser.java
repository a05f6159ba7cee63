/*
 * Parses a JSON harvest response like the config parser but builds no result object. On success it
 * stores the result value as text in errorMessage; on error it copies the code and message from
 * the nested map. When isDisabled is true, it only sets the disabled time from disabledTimeout,
 * given in minutes, with a default of one day.
 */
package com.networkbench.agent.impl.harvest.response;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.util.StringUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SimpleResponseParser extends HarvestResponse {

    @Override
    public void parseResult(String str) throws Exception {
        if (isDisabled()) {
            try {
                if (StringUtils.isEmpty(str)) {
                    long defaultminutes = TimeUnit.DAYS.toMillis(1L);
                    setDisabledTime(defaultminutes);
                }

                // Empty or non-JSON text, or a missing disabledTimeout, throws into the catch and
                // ends with the one-day default of 86,400,000 ms.
                JSONObject jsonObject = new JSONObject(str);
                long timeMinute = jsonObject.getLong("disabledTimeout");
                long disabledTimeOut = TimeUnit.MINUTES.toMillis(timeMinute);
                setDisabledTime(disabledTimeOut);
            } catch (Throwable e) {
                AgentLog.logError("parseResult disabledTimeout error:" + str);
                try {
                    long defaultminutes = TimeUnit.DAYS.toMillis(1L);
                    setDisabledTime(defaultminutes);
                } catch (Throwable e1) {
                    AgentLog.logError("setDisabledTime disabledTimeout error:" + str);
                }
            }
            return;
        }
        if (str == null) {
            throw new IllegalArgumentException("parseResult result is null");
        }
        Map<String, Object> map = jsonToMap(str);
        if (map != null && map.size() != 0) {
            this.status = (String) map.get("status");
            if ("success".equals(this.status)) {
                // On success the payload is kept in errorMessage as the result's toString, or as
                // an empty string when the key is absent.
                this.errorMessage = map.containsKey("result") ? map.get("result").toString() : "";
            } else if ("error".equals(this.status) && (map.get("result") instanceof Map)) {
                Map<String, Object> error = (Map<String, Object>) map.get("result");
                // The Double cast mirrors the config parser: a code of 1001 arrives as 1001.0 and
                // becomes the int 1001.
                this.errorCode = ((Double) error.get("errorCode")).intValue();
                this.errorMessage = error.get("errorMessage").toString();
            }
        }
    }
}
