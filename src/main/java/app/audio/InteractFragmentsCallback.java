package app.audio;

import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import java.util.List;

public interface InteractFragmentsCallback {
    /**
     * Receives loaded fragments, each typed as BaseCourseBrivoVioFragment.
     */
    void onInteractFragmentsLoaded(List<BaseCourseBrivoVioFragment> fragments);
}
