// Stand-in for NewbieGuide's FragmentLifecycle: lifecycle events of the fragment a guide is attached to.
package com.app.hubert.guide.lifecycle;

public interface FragmentLifecycle {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
