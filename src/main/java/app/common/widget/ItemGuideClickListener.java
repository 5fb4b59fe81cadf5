/*
 * Click handler for the item guide sheet that starts ItemGuideView's fade-out and removal of the
 * overlay.
 */
package app.common.widget;

import android.view.View;

public class ItemGuideClickListener implements View.OnClickListener {

    public final ItemGuideView guide;
    public ItemGuideClickListener(ItemGuideView guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        guide.hide();
    }
}
