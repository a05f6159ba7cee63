/*
 * Process-wide hub that forwards saved messages to registered listeners on the main thread. The
 * single instance is created by the nested holder class the first time getInstance is called.
 */
package com.lornetec.live800lib.live800sdk.receiver;

import android.os.Handler;
import android.os.Looper;

import com.lornetec.live800lib.live800sdk.db.bean.Message;
import com.lornetec.live800lib.live800sdk.listener.LIVReceiverListener;

import java.util.ArrayList;

public class LIVReceiver {
    private ArrayList<LIVReceiverListener> list;
    private Handler mainHandler;

    private LIVReceiver() {
        list = new ArrayList<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static class live800Instance {
        private static final LIVReceiver INSTANCE = new LIVReceiver();

        private live800Instance() {
        }
    }

    public static LIVReceiver getInstance() {
        return live800Instance.INSTANCE;
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice for each message, and one
     * remove call drops only one of those entries.
     */
    public void addReceiverListener(LIVReceiverListener receiverListener) {
        list.add(receiverListener);
    }

    public void cleanReceiverListener() {
        list.clear();
    }

    public void removeReceiverListener(LIVReceiverListener receiverListener) {
        list.remove(receiverListener);
    }

    public void setMessage(final Message message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list is copied when the posted task runs, not when the message is posted. A
                // listener can add or remove listeners inside onReceiver without breaking the
                // loop, and listeners added between posting and running are included.
                ArrayList<LIVReceiverListener> snapshot = new ArrayList<>(list);
                for (int i = 0; i < snapshot.size(); i++) {
                    snapshot.get(i).onReceiver(message);
                }
            }
        });
    }

}
