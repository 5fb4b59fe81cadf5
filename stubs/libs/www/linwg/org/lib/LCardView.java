// Stand-in for LCardView (www.linwg.org.lib): a card with rounded corners and shadow, on the support CardView.
package www.linwg.org.lib;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class LCardView extends CardView {
    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
