/*
 * Tracks the selected page of the rank level pager. Once scrolling settles, it asks the presenter
 * to load level data for the class after the current page, if that class has no group in the
 * fragment's level data yet. onPageSelected only records the position, and the work happens in
 * onPageScrollStateChanged, which reads the position set by the last selection.
 */
package app.ui.listener;

import android.support.v4.view.ViewPager;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.RankCourseLevelDetail;
import com.alvodex.stu.model.UserClass;
import com.alvodex.stu.ui.fragment.RankLevelFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RankLevelPageListener implements ViewPager.OnPageChangeListener {
    public final RankLevelFragment fragment;

    public RankLevelPageListener(RankLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the idle state acts, so a swipe leads to at most one check rather than one per drag
        // or settling state.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (ListU.notEmpty(fragment.userClasses)) {
                if (fragment.userClasses.size() > fragment.currentPosition) {
                    // Looks one page ahead: with three classes and position 1 it checks index 2;
                    // at position 2 the last page has no next class, so nothing happens.
                    if (fragment.currentPosition + 1 < fragment.userClasses.size()) {
                        UserClass userClass = fragment.userClasses.get(fragment.currentPosition + 1);
                        String className = userClass.getName();
                        boolean foundClass = false;
                        for (HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>> map : fragment.getLevelData()) {
                            for (Map.Entry<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>> entry : map.entrySet()) {
                                // The break leaves only the inner loop; the outer loop keeps
                                // going, but foundClass stays true.
                                if (StringUtils.equals(entry.getKey().getGroupName(), className)) {
                                    foundClass = true;
                                    break;
                                }
                            }
                        }
                        if (!foundClass) {
                            // A load is skipped when the class has the same name as the last
                            // selected one; selectedClass is updated whenever no group was found,
                            // whether or not a load was requested.
                            if (fragment.selectedClass == null) {
                                fragment.levelPresenter.onUserUpdated(userClass, false);
                            } else {
                                if (!StringUtils.equals(className, fragment.selectedClass.getName())) {
                                    fragment.levelPresenter.onUserUpdated(userClass, false);
                                }
                            }
                            fragment.selectedClass = userClass;
                        }
                    }
                }
            }
        }
    }
}
