/*
 * Radio group listener that switches the learning plan screen between two panes. The goal button
 * shows the content list and hides the plan layout, and the plan button does the reverse.
 */
package app.ui.callback;

import android.view.View;
import android.widget.RadioGroup;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.LearnPlanActivity;

public class LearnPlanCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final LearnPlanActivity activity;

    public LearnPlanCheckedChangeListener(LearnPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_goal:
                // GONE rather than INVISIBLE, so the hidden pane takes no layout space.
                activity.llPlan.setVisibility(View.GONE);
                activity.ervContent.setVisibility(View.VISIBLE);
                break;

            case R.id.rb_plan:
                activity.llPlan.setVisibility(View.VISIBLE);
                activity.ervContent.setVisibility(View.GONE);
                break;

            // Any other id leaves both views as they are.
            default:
                break;
        }
    }
}
