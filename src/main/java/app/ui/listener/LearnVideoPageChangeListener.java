/*
 * Keeps the learn video fragment's pager and controls in step with the page the user is on. Scroll
 * state changes set the pager's scrolled flag. On page selection, the listener stores the index as
 * currentIndex. It then shows or hides the indicator, voice line, record area and record buttons
 * according to the type of the selected child fragment: question pages, long dialog pages, or any
 * other page.
 */
package app.ui.listener;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.DetailLongDialogFragment;
import com.alvodex.stu.ui.fragment.DetailQuestionFragment;
import com.alvodex.stu.ui.fragment.DetailSentenceListFragment;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;

public class LearnVideoPageChangeListener implements ViewPager.OnPageChangeListener {

    public final LearnVideoFragment fragment;

    public LearnVideoPageChangeListener(LearnVideoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging and idle both clear the flag, so it is true only while the pager settles after
        // a swipe is released.
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                fragment.vpVideoDetail.setIsScrolled(false);
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                fragment.vpVideoDetail.setIsScrolled(true);
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                fragment.vpVideoDetail.setIsScrolled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex is written first because every lookup below reads the child fragment at
        // that index.
        fragment.currentIndex = position;
        if (fragment.fragments.get(fragment.currentIndex) instanceof DetailQuestionFragment) {
            // A question page reloads the day limit from the host activity, cast to
            // CourseLearnActivity, and only while the fragment is attached.
            if (fragment.getActivity() != null) {
                ((CourseLearnActivity) fragment.getActivity()).loadDayLimit();
            }
            // A visible voice line is hidden before dispatchPlayState runs; a hidden one leaves
            // the play state alone.
            if (fragment.llVoiceLine.getVisibility() == View.VISIBLE) {
                fragment.llVoiceLine.setVisibility(View.INVISIBLE);
                fragment.dispatchPlayState();
            }
            // The indicator appears only when there is more than one page. For example, a single
            // question page hides it.
            if (fragment.fragments.size() == 1) {
                fragment.llIndicator.setVisibility(View.INVISIBLE);
            } else {
                fragment.llIndicator.setVisibility(View.VISIBLE);
            }
            fragment.rlRecord.setVisibility(View.GONE);
        } else if (fragment.fragments.get(fragment.currentIndex) instanceof DetailLongDialogFragment) {
            fragment.llIndicator.setVisibility(View.INVISIBLE);
            if (fragment.llVoiceLine.getVisibility() == View.VISIBLE) {
                fragment.btnRecord.setVisibility(View.GONE);
            }
            // Once everything is finished, the record controls are refreshed if there is an
            // answer; otherwise the question record button is removed.
            if (fragment.isFinishAll) {
                if (fragment.hasAnswer) {
                    fragment.updateRecordControls();
                } else {
                    fragment.ibRecordQuestion.setVisibility(View.GONE);
                }
            }
            fragment.rlRecord.setVisibility(View.VISIBLE);
        } else {
            fragment.llIndicator.setVisibility(View.INVISIBLE);
            // This check reads index 0, not the selected index, so a sentence list as the first
            // page keeps the record area's visibility unchanged on every other page type.
            if(!(fragment.fragments.get(0) instanceof DetailSentenceListFragment)) {
                fragment.rlRecord.setVisibility(View.VISIBLE);
            }
            if (fragment.llVoiceLine.getVisibility() == View.VISIBLE) {
                fragment.btnRecord.setVisibility(View.GONE);
            }
            // Unlike the long dialog branch, finishing everything here also removes the record
            // button.
            if (fragment.isFinishAll) {
                fragment.btnRecord.setVisibility(View.GONE);
                if (fragment.hasAnswer) {
                    fragment.updateRecordControls();
                } else {
                    fragment.ibRecordQuestion.setVisibility(View.GONE);
                }
            }
        }
    }
}
