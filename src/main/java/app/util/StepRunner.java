package app.util;

public class StepRunner implements Runnable {
    public final ProgressTickRunnable owner;

    public StepRunner(ProgressTickRunnable owner) {
        this.owner = owner;
    }

    /**
     * Dismisses owner.task.dialog; task must be set by the time this runs.
     */
    @Override
    public void run() {
        owner.task.dialog.dismiss();
    }
}
