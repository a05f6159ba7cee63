/*
 * Holds pending trace records, passes events to all of them and completes and drops those that
 * report ready. The copy-on-write list means adds and iterations can run on different threads
 * without locking, since each loop walks a snapshot.
 */
package com.networkbench.agent.impl.asyncaction.trace;

import androidx.annotation.VisibleForTesting;

import com.networkbench.agent.impl.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TraceDataStore {
    private static final String TAG = "NBSAgent.TraceDataStore";

    /**
     * Shared instance; the public constructor exists so tests can build separate stores.
     */
    public static final TraceDataStore INSTANCE = new TraceDataStore();
    protected List<TraceData> traceDatas = new CopyOnWriteArrayList<>();

    @VisibleForTesting
    public TraceDataStore() {

    }

    @VisibleForTesting
    public List<TraceData> getTraceDatas() {
        return traceDatas;
    }

    /**
     * Ready records are collected first, then completed, then removed in one removeAll call, so
     * the list is never changed while being scanned and a record becoming ready mid-pass waits for
     * the next call.
     */
    public void flushReady() {
        List<TraceData> readyList = new ArrayList<>();

        for (TraceData traceData : traceDatas) {
            if (traceData.isReady()) {
                readyList.add(traceData);
            }
        }

        for (TraceData traceData : readyList) {
            traceData.complete();
        }

        traceDatas.removeAll(readyList);
    }

    public void addTraceData(TraceData traceData) {
        // Duplicates, judged by equals, are skipped with a warning instead of being stored twice.
        if (traceDatas.contains(traceData)) {
            Logger.warning(TAG, "datas contains object ,skip");
            return;
        }
        // A record already past its maximum duration is rejected and never reaches dispatchEvent
        // or flushReady.
        if (traceData.isOverMaxDuration()) {
            Logger.warning(TAG, "tracedata is over flow max duration, hasCode is:" + traceData.hashCode());
            return;
        }
        traceDatas.add(traceData);
    }

    /**
     * Each stored record, ready or not, receives the same timestamp and event name.
     */
    public void dispatchEvent(long timestamp, String eventName) {
        for (TraceData data : traceDatas) {
            data.onEvent(timestamp, eventName);
        }
    }

}
