package com.app.hubert.guide.lifecycle;

import android.app.Fragment;

import g.b.a.a.b.a_2;

/**
 * Holds an optional listener and forwards onStart, onStop, onDestroyView and onDestroy to it. Each
 * callback calls super first and skips the listener while none is set.
 */
public class ListenerFragment extends Fragment {

    public a_2 lifecycleListener;

    public void setLifecycleListener(a_2 lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        g.b.a.a.e.a_2.a("onDestroy: ");
        if (lifecycleListener != null) {
            lifecycleListener.onDestroy();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lifecycleListener != null) {
            lifecycleListener.a();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        g.b.a.a.e.a_2.a("onStart: ");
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
