package app.common.widget;

import android.view.View;

/**
 * The guide's button hides the guide.
 */
public class GuideButtonClickListener implements View.OnClickListener {
    public final GuideOverlay3 guide;

    public GuideButtonClickListener(GuideOverlay3 guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        guide.hide();
    }
}
