/*
 * Declares a listener that receives a list of loaded support-library fragments.
 */
package app.audio;

import android.support.v4.app.Fragment;

import java.util.List;

public interface FragmentsCallback {
    void onFragmentsLoaded(List<Fragment> fragments);
}
