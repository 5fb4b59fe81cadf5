/*
 * Shows or hides the test button as the pager selects pages, based on whether the scene tied to
 * the selected page has questions. A page is mapped to a scene by subtracting the fragment's scene
 * cursor. The selected scene's question list is stored on the fragment as currentQuestions for the
 * test.
 */
package app.ui.listener;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ActorsScripts;
import com.alvodex.stu.ui.fragment.BLearningVideoLongDialogFragment;

import java.util.List;

public class BLearningPageChangeListener implements ViewPager.OnPageChangeListener {
    public final BLearningVideoLongDialogFragment fragment;

    public BLearningPageChangeListener(BLearningVideoLongDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With a null-free but empty scene list, notEmpty fails and nothing changes.
        List<ActorsScripts> scenes = BLearningVideoLongDialogFragment.getCourseBean(this.fragment).getScenes();
        if (ListU.notEmpty(scenes)) {
            // Example: with a scene cursor of 2, page 5 maps to scene 3, while page 1 gives -1 and
            // is dropped by the range check below.
            int sceneI = position - BLearningVideoLongDialogFragment.getSceneCursor(this.fragment);
            if (sceneI <= -1 || sceneI >= scenes.size()) {
                return;
            }
            ActorsScripts scene = scenes.get(sceneI);
            if (ListU.notEmpty(scene.getQuestion_list())) {
                this.fragment.ibTest.setVisibility(View.VISIBLE);
                this.fragment.ibTest.setImageResource(R.drawable.icon_test);
                this.fragment.currentQuestions = scene.getQuestion_list();
            } else {
                this.fragment.ibTest.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
