/*
 * Keeps the audio lesson's controls in step with the page shown in its pager. On each selection it
 * stores the index, then acts by page type. A question page stops any running record countdown,
 * shows the indicator only when there are several pages, and hides the record area. Any other page
 * hides the indicator and shows the record area, keeping the record button hidden while the voice
 * line shows. The scroll state tells the pager whether it is settling.
 */
package app.brivovio.callback;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.fragment.brivoVio.DetailQuestionBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAudioBrivoVioFragment;

public class LearnAudioPageChangeListener implements ViewPager.OnPageChangeListener {

    public final LearnAudioBrivoVioFragment fragment;

    public LearnAudioPageChangeListener(LearnAudioBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pagerIndex) {
        // The index is stored before the empty check, so it stays current even when there are no
        // child fragments.
        fragment.currentPageIndex = pagerIndex;

        if (!ListU.notEmpty(LearnAudioBrivoVioFragment.getFragments(fragment))) {
            return;
        }
        // The selected index is used directly on the fragment list, so it must be smaller than
        // that list's size.
        if (LearnAudioBrivoVioFragment.getFragments(fragment).get(fragment.currentPageIndex) instanceof DetailQuestionBrivoVioFragment) {
            if (fragment.llVoiceLine.getVisibility() == View.VISIBLE) {
                // 停止录音倒计时
                fragment.llVoiceLine.setVisibility(View.INVISIBLE);
                fragment.stopCurrentRecord();
            }
            // 只有一页时隐藏指示器
            if (LearnAudioBrivoVioFragment.getFragments(fragment).size() == 1) {
                fragment.llIndicator.setVisibility(View.INVISIBLE);
            } else {
                fragment.llIndicator.setVisibility(View.VISIBLE);
            }
            // 隐藏红色按钮
            fragment.rlRecord.setVisibility(View.GONE);
        } else {
            fragment.llIndicator.setVisibility(View.INVISIBLE);
            fragment.rlRecord.setVisibility(View.VISIBLE);
            // While the voice line is visible, the record button stays hidden. Once finished is
            // true, the button is the inverse of the voice line, e.g. a hidden line gives a
            // visible button.
            if (fragment.llVoiceLine.getVisibility() == View.VISIBLE) {
                fragment.btnRecord.setVisibility(View.GONE);
            }
            if (fragment.finished) {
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
        // setIsScrolled is true only while settling; idle and dragging both set it to false.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // 空闲状态
                fragment.vpAudioDetail.setIsScrolled(false);
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                // 拖拽中
                fragment.vpAudioDetail.setIsScrolled(false);
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                // 定居状态
                fragment.vpAudioDetail.setIsScrolled(true);
                break;
        }
    }
}
