// Stand-in (named by role) for the unidentified library GridView that AlvodexGridView extends: a plain GridView.
package gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SwipeAwareGridView extends GridView {
    public SwipeAwareGridView(Context context) {
        super(context);
    }

    public SwipeAwareGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
