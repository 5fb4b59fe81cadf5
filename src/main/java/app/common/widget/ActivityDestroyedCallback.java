package app.common.widget;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callback for one activity: when that activity is destroyed it unregisters itself and
 * runs onDestroyed, where a shared view holder lets go of the activity and its views.
 */
public abstract class ActivityDestroyedCallback implements Application.ActivityLifecycleCallbacks {

    private final Activity activity;

    public ActivityDestroyedCallback(Activity activity) {
        this.activity = activity;
    }

    protected abstract void onDestroyed();

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a != activity) return;
        a.getApplication().unregisterActivityLifecycleCallbacks(this);
        onDestroyed();
    }

    @Override public void onActivityCreated(Activity a, Bundle b) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
}
