/*
 * Handles a settled selection on the difficulty wheel. It records the matching difficulty value as
 * the activity's selectedLevel. Unless the difficulty introduction video screen is already on top,
 * it then opens that screen with every difficulty and the chosen position.
 */
package app.ui.callback;

import android.os.Bundle;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.SettingDifficulty;
import com.alvodex.stu.ui.activity.AiTestSetLevelActivity;
import com.alvodex.stu.ui.activity.DifficultyIntroduceVideoActivity;
import com.alvodex.stu.views.widgets.WheelView;

import java.util.ArrayList;

public class DifficultyWheelSelectListener extends WheelView.OnSelectListener {
    public final AiTestSetLevelActivity activity;

    public DifficultyWheelSelectListener(AiTestSetLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelSelected(int selectedIndex, String item) {
        // The wheel index is shifted down by two. Index 2 gives the first difficulty, index 4
        // gives position 2, and indexes 0 and 1 fail the range check below.
        int position = selectedIndex - 2;
        // This check only guards selectedLevel, so when it fails the previous level is kept.
        if (ListU.notEmpty(activity.difficulties) && position >= 0 && position < activity.difficulties.size()) {
            SettingDifficulty difficulty = activity.difficulties.get(position);
            activity.selectedLevel = String.valueOf(difficulty.getValue());
        }

        StudentApplication.getInstance();
        // Checking the top activity keeps repeated selections from stacking a second introduction
        // screen.
        if (!(StudentApplication.getTopActivity() instanceof DifficultyIntroduceVideoActivity)) {
            //跳转到课程等级介绍页
            ArrayList<SettingDifficulty> courseDiffcultyList = new ArrayList<>();
            courseDiffcultyList.addAll(activity.difficulties);
            Bundle bundle = new Bundle();
            bundle.putInt("CoursediffcultyLevel", position);//已选择的难度
            bundle.putSerializable("course_diffculty_level_data", courseDiffcultyList);//所有难度
            AiTestSetLevelActivity.openActivity(activity, DifficultyIntroduceVideoActivity.class, bundle, false);
            activity.overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom, R.anim.umeng_socialize_slide_out_from_bottom);
        }
    }
}
