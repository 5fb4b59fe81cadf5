/*
 * Turns the wheel's current item into the activity's selectedStage, stored as the String form of
 * the chosen difficulty's value.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.SettingDifficulty;
import com.alvodex.stu.ui.activity.PreferenceSettingSetLevelActivity;
import com.alvodex.stu.views.widgets.WheelView;

public class PreferenceLevelWheelListener extends WheelView.OnItemSelectedListener{
    public final PreferenceSettingSetLevelActivity activity;
    public PreferenceLevelWheelListener(PreferenceSettingSetLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, String item) {
        // the wheel has two leading padding items
        int position = index - 2;
        // Index 2 maps to difficulties[0]. The two padding indexes, indexes past the list end and
        // an empty list all leave selectedStage as it was.
        if (ListU.notEmpty(activity.difficulties)) {
            if (position>=0 && position<activity.difficulties.size()) {
                SettingDifficulty difficulty = activity.difficulties.get(position);
                activity.selectedStage = String.valueOf(difficulty.getValue());
            }
        }
    }

}
