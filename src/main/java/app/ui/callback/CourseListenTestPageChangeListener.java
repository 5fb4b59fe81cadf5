/*
 * Page listener for a CourseListenTestActivity's pager that keeps the activity's currentPage,
 * lastPage and slidable fields in step with swipes. Selecting a page records it and saves
 * progress; dragging snapshots lastPage; reaching IDLE collects the result of the page left behind
 * and may open the result screen.
 */
package app.ui.callback;

import android.support.v4.view.ViewPager;

import com.alvodex.stu.ui.activity.CourseListenTestActivity;

public class CourseListenTestPageChangeListener implements ViewPager.OnPageChangeListener {

    private final CourseListenTestActivity activity;

    public CourseListenTestPageChangeListener(CourseListenTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager reports selection before the pager comes to rest, so at IDLE currentPage
        // already holds the new page while lastPage still holds the old one.
        activity.currentPage = position;
        activity.saveProgress();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                //空闲状态 保存滑动之后的位置和结果
                activity.viewpager.setIsScrolled(false);
                // Example: drag from page 2 to 3. DRAGGING sets lastPage to 2, selection sets
                // currentPage to 3, IDLE sees 2 and 3 differ and records page 2; a drag that snaps
                // back collects nothing.
                if (activity.lastPage != activity.currentPage) {
                    activity.setLearningStatistics(activity.collectPageResult(activity.lastPage));
                }
                activity.lastPage = activity.currentPage;
                //打开结果界面
                if (activity.viewpager.getCurrentItem() == activity.adapter.getCount() - 1 && !activity.slidable) {
                    activity.launchResultActivity();
                }
                // Reset so a later IDLE with no new drag cannot open the result screen again.
                activity.slidable = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                //被拖动状态 禁止点击事件
                activity.slidable = false;
                activity.lastPage = activity.currentPage;
                activity.viewpager.setIsScrolled(activity.slidable);
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                //释放状态 启用点击事件
                activity.slidable = true;
                activity.viewpager.setIsScrolled(activity.slidable);
                break;
        }
    }
}
