/*
 * Runs AsyncTasks on one process-wide executor, which the static initializer sets to the platform
 * thread pool on API 11 and later and to a single background thread below that. setExecutor
 * replaces it for every later execute call. execute rejects a null task and requires the main
 * thread before dispatching.
 */
package app.async;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import app.tracking.Preconditions2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static Executor executor;

    static {
        initExecutor();
    }

    @TargetApi(11)
    public static void initExecutor() {
        if (Build.VERSION.SDK_INT >= 11) {
            executor = AsyncTask.THREAD_POOL_EXECUTOR;
        } else {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public static void setExecutor(Executor executor2) {
        executor = executor2;
    }

    @TargetApi(11)
    public static <T> void execute(AsyncTask<T, ?, ?> task, T... params) {
        Preconditions2.checkNotNull(task, "Unable to execute null AsyncTask.");
        Preconditions2.requireMainThread("AsyncTask must be executed on the main thread");
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(executor, params);
        } else {
            // Below API 11 the platform's own execute is used, and the executor field is ignored.
            task.execute(params);
        }
    }

}
