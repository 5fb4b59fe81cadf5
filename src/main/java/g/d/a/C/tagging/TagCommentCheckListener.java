/*
 * Writes each check change of a comment tag button into its PlanDateItem. It then hands the button
 * and item to the TagListViewComment's checked-changed listener, skipping that step when none is
 * set. The button must be a TagViewComment or the cast fails.
 */
package g.d.a.C.tagging;

import android.widget.CompoundButton;

import app.common.widget.plan.PlanDateItem;

import com.alvodex.stu.views.muticheckedbutton.TagListViewComment;
import com.alvodex.stu.views.muticheckedbutton.TagViewComment;

public class TagCommentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TagListViewComment tagList;
    public final PlanDateItem item;

    public TagCommentCheckListener(TagListViewComment pTagList, PlanDateItem pItem) {
        tagList = pTagList;
        item = pItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean pIsChecked) {
        item.setChecked(pIsChecked);
        if(TagListViewComment.getCheckedChangedListener(tagList) != null){
            TagListViewComment.getCheckedChangedListener(tagList).onTagCheckedChanged((TagViewComment) buttonView, item);
        }
     }
}
