// Stand-in for TourGuide (tourguide.tourguide, worker8): the dimmed background behind a tour step.
package tourguide.tourguide;

import android.graphics.Color;

public class Overlay {
    public int mBackgroundColor = Color.parseColor("#55000000");

    public Overlay setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }
}
