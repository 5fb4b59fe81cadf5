package com.app.hubert.guide.lifecycle;

import android.support.v4.app.Fragment;

import g.b.a.a.b.a_2;

/**
 * This is the support-library copy of ListenerFragment with the same forwarding. Each callback
 * calls super first and does nothing more while the listener is null.
 */
public class V4ListenerFragment extends Fragment {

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
