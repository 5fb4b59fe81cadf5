/*
 * Tells whether a course fragment is one of the remote-learning video or open-question screens.
 */
package app.util;

import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningOpenQuestionFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningVideoAppreciateFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningVideoCourseWithQuestionFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningVideoDialogFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningVideoLeadInFragment;
import com.alvodex.stu.ui.fragment.RemoteLearningVideoLongDialogFragment;

public class RemoteLearningFragments {
    /**
     * A null fragment gives false; because instanceof is used, subclasses of the six listed
     * fragment types also match.
     */
    public static boolean isRemoteLearningVideo(BaseCourseFragment fragment) {
        return fragment != null
                && (fragment instanceof RemoteLearningVideoLeadInFragment
                || fragment instanceof RemoteLearningVideoAppreciateFragment
                || fragment instanceof RemoteLearningVideoDialogFragment
                || fragment instanceof RemoteLearningVideoLongDialogFragment
                || fragment instanceof RemoteLearningVideoCourseWithQuestionFragment
                || fragment instanceof RemoteLearningOpenQuestionFragment);
    }
}
