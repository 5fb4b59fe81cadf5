package app.ui.callback;

import android.widget.RadioGroup;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.GoalOfStageActivity;

/**
 * Switches the goal-of-stage screen between its three fragments, mapping the three position radio
 * buttons to indexes 0, 1 and 2 in order.
 */
public class GoalStageCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final GoalOfStageActivity activity;

    public GoalStageCheckedListener(GoalOfStageActivity goalOfStageActivity) {
        this.activity = goalOfStageActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 when the group is cleared, matches no case and leaves the
        // shown fragment as it is.
        switch (checkedId) {
            case R.id.rb_position1:
                activity.showFragmentAt(0);
                break;
            case R.id.rb_position2:
                activity.showFragmentAt(1);
                break;
            case R.id.rb_position3:
                activity.showFragmentAt(2);
                break;
        }
    }
}
