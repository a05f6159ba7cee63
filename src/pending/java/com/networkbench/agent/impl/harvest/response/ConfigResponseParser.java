/*
 * Parses a JSON harvest response into the status, error and result fields inherited from
 * HarvestResponse. When isDisabled is true, it reads only disabledTimeout, given in minutes, and
 * stores it in milliseconds, falling back to one day. Otherwise it converts the text with
 * jsonToMap; on success it also parses the raw text again with JSONObject so that
 * ResultDataFactory can build the result data.
 */
package com.networkbench.agent.impl.harvest.response;

import com.networkbench.agent.impl.data.result.ResultDataFactory;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.util.StringUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ConfigResponseParser extends HarvestResponse {

    Map<String, Object> resultMap;

    @Override
    public void parseResult(String str) throws Exception {
        if (isDisabled()) {
            try {
                if (StringUtils.isEmpty(str)) {
                    long tmp = TimeUnit.DAYS.toMillis(1L);
                    setDisabledTime(tmp);
                }
                // Empty text makes this constructor throw, so the catch below applies the one-day
                // default again. A timeout of 30 becomes 1,800,000 ms.
                JSONObject jsonObject = new JSONObject(str);
                long timeMinute = jsonObject.getLong("disabledTimeout");
                long disabledTimeOut = TimeUnit.MINUTES.toMillis(timeMinute);
                setDisabledTime(disabledTimeOut);
            } catch (Throwable e) {
                AgentLog.logError("parseResult disabledTimeout error:" + str);
                try {
                    long tempMinute = TimeUnit.DAYS.toMillis(1L);
                    setDisabledTime(tempMinute);
                } catch (Throwable e1) {
                    AgentLog.logError("setDisabledTime disabledTimeout error:" + str);
                }
            }
            return;
        }
        if (str == null) {
            // Null is rejected only on this path; the disabled branch above handles null by
            // falling back to the default.
            throw new IllegalArgumentException("parseResult result is null");
        }
        Map<String, Object> map = jsonToMap(str);
        if (map != null && map.size() != 0) {
            this.status = (String) map.get("status");
            if ("success".equals(this.status)) {
                if (map.containsKey("result")) {
                    // Keeps the raw map form of the result alongside the object that
                    // ResultDataFactory builds below.
                    resultMap = (Map<String, Object>) map.get("result");
                    ResultDataFactory dataFactory = ResultDataFactory.getInstance();
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        JSONObject resultPart = jsonObject.getJSONObject("result");
                        // Only a failure in building the result data is caught here; a bad
                        // errorCode on the error path below is not caught and throws out of
                        // parseResult.
                        setResultData(dataFactory.parse(resultPart));
                    } catch (Throwable e) {
                        // malformed result data is ignored
                        AgentLog.logError("parseResult result data error:" + e.getMessage());
                    }
                }
            } else if ("error".equals(this.status) && (map.get("result") instanceof Map)) {
                Map<String, Object> error = (Map<String, Object>) map.get("result");
                // The cast expects jsonToMap to give numbers as Double, so an errorCode of 1001
                // arrives as 1001.0 and becomes the int 1001. A missing errorCode throws.
                this.errorCode = ((Double) error.get("errorCode")).intValue();
                this.errorMessage = error.get("errorMessage").toString();
            }
        }
    }
}
