/*
 * Adds no drawing or behavior beyond View. Both constructors only pass through, so it can also be
 * inflated from XML.
 */
package app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 占位View，该View用来填充负责布局的空位
 */
public class PlaceholderView extends View {

    public PlaceholderView(Context context) {
        super(context);
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
