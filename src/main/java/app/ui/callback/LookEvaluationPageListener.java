/*
 * Pager listener for the evaluation cards. While the pager scrolls, it scales the current and next
 * card views taken from the adapter's view list. When a page is selected, it records the position,
 * brings that card to the front and pauses any playing intro video on the other cards.
 */
package app.ui.callback;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.ui.activity.LookEvaluationActivity;

public class LookEvaluationPageListener implements ViewPager.OnPageChangeListener {
    public final LookEvaluationActivity activity;

    public LookEvaluationPageListener(LookEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        View prevView = null;
        // Bounds checks leave prevView or nextView null at the end of the list; on the last of
        // three pages, position 2 gives a view but nextPosition 3 gives null.
        if (position < LookEvaluationActivity.getPagerAdapter(activity).views.size()) {
            prevView = LookEvaluationActivity.getPagerAdapter(activity).views.get(position);
        }
        View nextView = null;
        int nextPosition = position + 1;
        if (nextPosition < LookEvaluationActivity.getPagerAdapter(activity).views.size()) {
            nextView = LookEvaluationActivity.getPagerAdapter(activity).views.get(nextPosition);
        }
        // Offsets that the activity treats as zero are snapped to exactly 0.
        float positionTrans = activity.isZero(positionOffset) ? 0 : positionOffset;
        activity.applyCardScale(prevView, nextView, positionTrans, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        LookEvaluationActivity.setCurrentPosition(activity, position);
        for (int i = 0; i < LookEvaluationActivity.getPagerAdapter(activity).views.size(); i++) {
            View view = LookEvaluationActivity.getPagerAdapter(activity).views.get(i);
            if (i == position) {
                view.bringToFront();
            } else {
                // Cards without the video view give null and are skipped.
                IjkVideoView videoView = (IjkVideoView) view.findViewById(R.id.video_view_introduce);
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }
}
