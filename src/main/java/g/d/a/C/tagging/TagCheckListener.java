/*
 * Keeps a PlanDateItem's checked flag in step with a tag button. Each check change is written to
 * the item first, then passed with the button and item to the TagListView's checked-changed
 * listener when one is set. The button must be a TagView, since it is cast to one.
 */
package g.d.a.C.tagging;

import android.widget.CompoundButton;

import app.common.widget.plan.PlanDateItem;

import com.alvodex.stu.views.muticheckedbutton.TagListView;
import com.alvodex.stu.views.muticheckedbutton.TagView;

public class TagCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TagListView tagList;
    public final PlanDateItem item;

    public TagCheckListener(TagListView pTagList, PlanDateItem pItem) {
        tagList = pTagList;
        item = pItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean pIsChecked) {
        item.setChecked(pIsChecked);
        if(TagListView.getCheckedChangedListener(tagList) != null){
            TagListView.getCheckedChangedListener(tagList).onTagCheckedChanged((TagView) buttonView, item);
        }
     }
}
