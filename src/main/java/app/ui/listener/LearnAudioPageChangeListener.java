/*
 * Reacts to page changes in the audio-learning pager. It records the selected page, then shows or
 * hides the indicator, record area, record button and voice line depending on whether the page is
 * a question. It also tells the custom pager whether a scroll is settling.
 */
package app.ui.listener;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.fragment.DetailQuestionFragment;
import com.alvodex.stu.ui.fragment.LearnAudioFragment;

public class LearnAudioPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LearnAudioFragment fragment;

    public LearnAudioPageChangeListener(LearnAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the empty check, so currentPage follows the pager even when there are no
        // fragments.
        fragment.currentPage = position;
        if (!ListU.notEmpty(fragment.fragments)) {
            return;
        }
        // On question pages recording is hidden: a visible voice line is hidden and the current
        // recording is stopped.
        if (fragment.fragments.get(fragment.currentPage) instanceof DetailQuestionFragment) { //标记为题目时
            if (fragment.llVoiceLine.getVisibility() == View.VISIBLE) {
                fragment.llVoiceLine.setVisibility(View.INVISIBLE);
                fragment.stopCurrentRecord();
            }
            // The indicator shows only when there is more than one page; a single question page
            // leaves it invisible.
            if (fragment.fragments.size() == 1) {
                fragment.llIndicator.setVisibility(View.INVISIBLE);
            } else {
                fragment.llIndicator.setVisibility(View.VISIBLE);
            }
            fragment.rlRecord.setVisibility(View.GONE);
        } else {
            fragment.llIndicator.setVisibility(View.INVISIBLE);
            fragment.rlRecord.setVisibility(View.VISIBLE);
            // While the voice line is visible, the record button stays hidden.
            if (fragment.llVoiceLine.getVisibility() == View.VISIBLE) {
                fragment.btnRecord.setVisibility(View.GONE);
            }
            // After everything is finished, the button's visibility is set either way. Before
            // that, with no voice line showing, the button keeps whatever state it had.
            if (fragment.isFinishAll) {
                if (fragment.llVoiceLine.getVisibility() == View.VISIBLE) {
                    fragment.btnRecord.setVisibility(View.GONE);
                } else {
                    fragment.btnRecord.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only SETTLING marks the pager as scrolled; dragging and idle both clear the flag.
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                fragment.vpAudioDetail.setIsScrolled(false);
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                fragment.vpAudioDetail.setIsScrolled(false);
                break;

            case ViewPager.SCROLL_STATE_SETTLING:
                fragment.vpAudioDetail.setIsScrolled(true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
