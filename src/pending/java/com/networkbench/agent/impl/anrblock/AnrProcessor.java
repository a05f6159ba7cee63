/*
 * Reads this app's historical process exit records on Android 11 (API 30) and newer, finds the
 * first one whose reason is an ANR, and logs its timestamp, pid, process name and description.
 * Nothing is sent anywhere from here.
 */
package com.networkbench.agent.impl.anrblock;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.SafeTask;

import java.util.ArrayList;
import java.util.List;

public class AnrProcessor extends SafeTask {
    private static final String TAG = "NBSAgent.AnrProcessor";
    private Context context;

    public AnrProcessor(Context context) {
        this.context = context;
    }

    @Override
    public void tryCatchRun() {
        // ApplicationExitInfo and getHistoricalProcessExitReasons exist only from API 30, so older
        // devices stop here.
        if (Build.VERSION.SDK_INT < 30) {
            Logger.warning(TAG, "ApplicationExitInfo should run on android11 or above ");
            return;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null package means the caller's own package, and pid 0 with max 0 asks for every
        // recorded exit with no limit.
        List<ApplicationExitInfo> applicationExitInfos = am.getHistoricalProcessExitReasons(null, 0, 0);

        if (applicationExitInfos.isEmpty()) {
            Logger.debug(TAG, "No records in historical exit reasons.");
            return;
        }

        ApplicationExitInfo anrInfo = null;
        // The copy is what gets edited, so the list returned by the system stays untouched.
        List<ApplicationExitInfo> list = new ArrayList<>(applicationExitInfos);
        Long lastTimestamp = 0L;
        for (ApplicationExitInfo info : list) {
            // The break right after the removal means the for-each iterator is never advanced past
            // a structural change to the list.
            if (info.getReason() == ApplicationExitInfo.REASON_ANR) {
                // anr
                list.remove(info);
                anrInfo = info;
                break;
            }
        }

        if (anrInfo == null) {
            Logger.debug(TAG, "No ANRs have been found in the historical exit reasons list.");
            return;
        }

        Logger.debug(TAG,
                "last anr time stamp:" + anrInfo.getTimestamp() + ", pid:" + anrInfo.getPid() + ", processName:" + anrInfo.getProcessName() + ", desc:" + anrInfo.getDescription());

        // An ANR at or before lastTimestamp counts as already reported; the branch only logs and
        // does not return.
        if (lastTimestamp != null && anrInfo.getTimestamp() <= lastTimestamp) {
            Logger.debug(TAG, "Latest ANR has already been reported, returning early.");
        }
    }
}
