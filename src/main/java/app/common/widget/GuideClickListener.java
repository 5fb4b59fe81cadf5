/*
 * Click handler for the guide sheet that starts GuideViewUtil's fade-out and removal of the
 * overlay.
 */
package app.common.widget;

import android.view.View;

public class GuideClickListener implements View.OnClickListener {

    public final GuideViewUtil guide;
    public GuideClickListener(GuideViewUtil guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        guide.hide();
    }
}
