/*
 * Runs small background jobs one at a time on one shared worker thread, and lets callers cancel
 * them. Callers subclass SimpleAsyncTask and implement the no-argument doInBackground, optionally
 * also onPostExecute or onCancelled. The runner submits each task to the static executor, and the
 * final AsyncTask overrides route each phase to those hooks, wrapping the background work in
 * instrumentation calls.
 */
package cn.lorvidex.confirmed.services.resource.widget.largeimage;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundTaskRunner {

    /**
     * Static, so every runner instance shares this one thread; tasks from all of them queue and
     * run strictly one after another.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public void execute(final SimpleAsyncTask task) {
        if (task == null) {
            return;
        }
        // An AsyncTask can be executed only once; submitting the same task object again makes
        // executeOnExecutor throw IllegalStateException.
        task.executeOnExecutor(EXECUTOR);
    }

    public void cancel(final SimpleAsyncTask task) {
        if (task == null) {
            return;
        }
        // Passing true lets a running task's thread be interrupted; once cancelled, onPostExecute
        // is skipped and onCancelled runs instead on the main thread.
        task.cancel(true);
    }

    @NBSInstrumented
    public static abstract class SimpleAsyncTask extends AsyncTask<Void, Void, Void> {

        // handler used by the NetworkBench agent instrumentation
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        public abstract void doInBackground();

        public void onPostExecute() {

        }

        @Override
        public void onCancelled() {

        }

        @Override
        public final Void doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            doInBackground();
            NBSRunnableInstrumentation.sufRunMethod(this);
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onPostExecute();
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public final void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
        }

    }

}
