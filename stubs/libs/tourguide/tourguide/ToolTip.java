// Stand-in for TourGuide (tourguide.tourguide, worker8): the tooltip's text, place and click listener.
package tourguide.tourguide;

import android.view.Gravity;
import android.view.View;

public class ToolTip {
    public String mTitle = "";
    public String mDescription = "";
    public int mGravity = Gravity.CENTER;
    public View.OnClickListener mOnClickListener;

    public ToolTip setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ToolTip setDescription(String description) {
        mDescription = description;
        return this;
    }

    public ToolTip setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public ToolTip setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
        return this;
    }
}
