/*
 * Fragment that relays four of its lifecycle callbacks (onStart, onStop, onDestroyView and
 * onDestroy) to an optional FragmentLifecycle listener, each after the framework's own handling.
 */
package com.app.hubert.guide.lifecycle;

import android.app.Fragment;

import com.app.hubert.guide.lifecycle.FragmentLifecycle;

public class ListenerFragment extends Fragment {

    public FragmentLifecycle lifecycleListener;

    /**
     * With a null listener, or none set yet, the callbacks still run their super implementations
     * but nothing is forwarded.
     */
    public void setLifecycleListener(FragmentLifecycle lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only onDestroy and onStart log before forwarding; the view and stop callbacks do not.
        com.app.hubert.guide.util.LogUtil.i("onDestroy: ");
        if (lifecycleListener != null) {
            lifecycleListener.onDestroy();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lifecycleListener != null) {
            lifecycleListener.onDestroyView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        com.app.hubert.guide.util.LogUtil.i("onStart: ");
        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleListener != null) {
            lifecycleListener.onStop();
        }
    }

}
