/*
 * Runs each task right away on the calling thread, so execute returns only after the task has
 * finished.
 */
package app.speech.util;

import app.listener.ThreadController;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {
    public ThreadController logger;
    public DirectExecutor(ThreadController logger) {
        this.logger = logger;
    }
    public void execute(final Runnable runnable) {
        runnable.run();
    }
}
