package app.ui.listener;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CatalogHistory;
import com.alvodex.stu.ui.fragment.CourseCatalogHistoryInnerFragment;

import app.event.CourseCheckDoneEvent;
import app.util.LessonReceiver;
import app.util.MemberUtils;

/**
 * Result of the lesson claim for a history course that may not be opened directly: success
 * offers the membership, failure opens the course, skip only ends the check.
 */
public class HistoryEntryCallback extends LessonReceiver.EmptyReceiveListener {
    public final CourseCatalogHistoryInnerFragment fragment;
    public final CatalogHistory history;

    public HistoryEntryCallback(CourseCatalogHistoryInnerFragment fragment, CatalogHistory history) {
        this.fragment = fragment;
        this.history = history;
    }

    @Override
    public void onSuccess() {
        if (!CourseCatalogHistoryInnerFragment.isFragmentAlive(fragment)) return;
        MemberUtils.showBuyDialog(fragment.getActivity(),
                fragment.getString(R.string.go_bug_new_identity_title),
                fragment.getString(R.string.go_bug_new_identity_content_other),
                fragment.getString(R.string.cancel),
                fragment.getString(R.string.member_open_go_soon));
    }

    @Override
    public void onFailure() {
        OttoManager.getInstance().post(new CourseCheckDoneEvent());
        if (!CourseCatalogHistoryInnerFragment.isFragmentAlive(fragment)) return;
        CourseCatalogHistoryInnerFragment.openCourseOf(fragment, history);
    }

    @Override
    public void onSkip() {
        OttoManager.getInstance().post(new CourseCheckDoneEvent());
    }
}
