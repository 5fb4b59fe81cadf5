/*
 * Mirrors a learn-plan tag button's checked state into its PlanDateItem on every change. It then
 * notifies the TagListViewLearnPlan's checked-changed listener, when present, with the button and
 * item. The cast requires the button to be a TagViewLearnPlan.
 */
package g.d.a.C.tagging;

import android.widget.CompoundButton;

import app.common.widget.plan.PlanDateItem;

import com.alvodex.stu.views.muticheckedbutton.TagListViewLearnPlan;
import com.alvodex.stu.views.muticheckedbutton.TagViewLearnPlan;

public class TagLearnPlanCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TagListViewLearnPlan tagList;
    public final PlanDateItem item;

    public TagLearnPlanCheckListener(TagListViewLearnPlan pTagList, PlanDateItem pItem) {
        tagList = pTagList;
        item = pItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean pIsChecked) {
        item.setChecked(pIsChecked);
        if(TagListViewLearnPlan.getCheckedChangedListener(tagList) != null){
            TagListViewLearnPlan.getCheckedChangedListener(tagList).onTagCheckedChanged((TagViewLearnPlan) buttonView, item);
        }
     }
}
