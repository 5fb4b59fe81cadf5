/*
 * Syncs the video lesson's indicator and record controls with the selected pager page. The index
 * is stored through setCurrentPageIndex and read back. The page fragment's type then picks one of
 * three cases: question, long dialog, or any other page. Question pages stop a visible record
 * countdown and hide the record area. The other cases may show it, and once isFinishAll is set the
 * active flag decides between showing record controls and hiding the record-question button.
 */
package app.brivovio.callback;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvodex.stu.ui.fragment.brivoVio.DetailLongDialogBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.DetailQuestionBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.DetailSentenceListBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoBrivoVioFragment;

public class LearnVideoPageChangeListener implements ViewPager.OnPageChangeListener {

    public final LearnVideoBrivoVioFragment fragment;

    public LearnVideoPageChangeListener(LearnVideoBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pagerIndex) {
        // No emptiness check comes before the lookups below, so getPageFragments must hold an
        // entry at the selected index.
        LearnVideoBrivoVioFragment.setCurrentPageIndex(fragment, pagerIndex);

        // 题目
        if (LearnVideoBrivoVioFragment.getPageFragments(fragment).get(LearnVideoBrivoVioFragment.getCurrentPageIndex(fragment)) instanceof DetailQuestionBrivoVioFragment) {
            if (fragment.llVoiceLine.getVisibility() == View.VISIBLE) {
                // 停止录音倒计时
                fragment.llVoiceLine.setVisibility(View.INVISIBLE);
                fragment.dispatchRecordAction();
            }
            // 只有一页时隐藏指示器
            if (LearnVideoBrivoVioFragment.getPageFragments(fragment).size() == 1) {
                fragment.llIndicator.setVisibility(View.INVISIBLE);
            } else {
                fragment.llIndicator.setVisibility(View.VISIBLE);
            }
            // 隐藏红色按钮
            fragment.rlRecord.setVisibility(View.GONE);
        } else if (LearnVideoBrivoVioFragment.getPageFragments(fragment).get(LearnVideoBrivoVioFragment.getCurrentPageIndex(fragment)) instanceof DetailLongDialogBrivoVioFragment) {
            // 长对话
            fragment.llIndicator.setVisibility(View.INVISIBLE);
            if (fragment.llVoiceLine.getVisibility() == View.VISIBLE) {
                fragment.btnRecord.setVisibility(View.GONE);
            }
            // For a finished long dialog, an active fragment gets updateRecordVisibility and an
            // inactive one loses the record-question button. The record area is made visible
            // afterwards in every long-dialog case.
            if (fragment.isFinishAll) {
                if (fragment.active) {
                    fragment.updateRecordVisibility();
                } else {
                    fragment.ibRecordQuestion.setVisibility(View.GONE);
                }

            }
            fragment.rlRecord.setVisibility(View.VISIBLE);
        } else {
            fragment.llIndicator.setVisibility(View.INVISIBLE);
            // This tests the first page, not the selected one. When the list starts with a
            // sentence-list page, the record area keeps its current visibility.
            if (!(LearnVideoBrivoVioFragment.getPageFragments(fragment).get(0) instanceof DetailSentenceListBrivoVioFragment)) {
                // 显示红色按钮
                fragment.rlRecord.setVisibility(View.VISIBLE);
            }
            if (fragment.llVoiceLine.getVisibility() == View.VISIBLE) {
                fragment.btnRecord.setVisibility(View.GONE);
            }
            // When everything is finished, the record button is always hidden here. The active
            // flag then picks between showRecordButton and hiding the record-question button.
            if (fragment.isFinishAll) {
                fragment.btnRecord.setVisibility(View.GONE);
                if (fragment.active) {
                    fragment.showRecordButton();
                } else {
                    fragment.ibRecordQuestion.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the settling state marks the pager as scrolled; idle and dragging clear the mark.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // 空闲状态
                fragment.vpVideoDetail.setIsScrolled(false);
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                // 拖拽中
                fragment.vpVideoDetail.setIsScrolled(false);
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                // 定居状态
                fragment.vpVideoDetail.setIsScrolled(true);
                break;
        }
    }
}
