package app.ui.guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

/**
 * Blank component over the target: the pointer and text are added by app.util.GuideOverlay.
 */
public class GuideOverlayStyle implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        return new View(inflater.getContext());
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_OVER;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
