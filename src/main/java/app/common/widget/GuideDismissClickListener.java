/*
 * Click handler that starts the fade-out of the GuideOverlay2 it holds; GuideOverlay2.showAt
 * attaches it to the sheet layout.
 */
package app.common.widget;

import android.view.View;

/**
 * 文件描述：点击后淡出引导层
 */
public class GuideDismissClickListener implements View.OnClickListener {
    public final GuideOverlay2 guide;

    public GuideDismissClickListener(GuideOverlay2 guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        guide.fadeOut();
    }
}
