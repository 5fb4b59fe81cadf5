/*
 * Calls the item's select listener and then marks the item selected, so during the callback the
 * item still shows its earlier state.
 */
package app.common.widget;

import android.view.View;

public class TermItemClickListener implements View.OnClickListener {
    public final CourseTermItem item;

    public TermItemClickListener(CourseTermItem item) {

        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (CourseTermItem.getSelectListener(item) != null) {
            CourseTermItem.getSelectListener(item).onSelect();
        }
        item.setSelect(true);

    }
}
