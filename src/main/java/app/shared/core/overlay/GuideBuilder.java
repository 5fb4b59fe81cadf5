package app.shared.core.overlay;

import android.view.Gravity;
import android.view.View;

public class GuideBuilder {
    public String text;
    public int gravity = Gravity.BOTTOM;
    public View.OnClickListener onNextClickListener;

    public GuideBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public GuideBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public GuideBuilder setOnNextClickListener(View.OnClickListener listener) {
        onNextClickListener = listener;
        return this;
    }
}
