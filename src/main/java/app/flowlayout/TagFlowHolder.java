package app.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import g.d.a.C.tagging.FlowLayout;

/**
 * The flow layout that holds the tag views an adapter makes.
 */
public class TagFlowHolder extends FlowLayout {

    public TagFlowHolder(Context context) {
        super(context);
    }

    public TagFlowHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
