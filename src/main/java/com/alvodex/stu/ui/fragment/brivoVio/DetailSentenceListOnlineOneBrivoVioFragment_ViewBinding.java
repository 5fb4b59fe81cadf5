/*
 * Binds the fragment's three views from the inflated layout with ButterKnife: the row that holds
 * the shuffled words, the annotated sentence view and the line view. unbind nulls them again.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.textview.SPAnnotationTextView;

public class DetailSentenceListOnlineOneBrivoVioFragment_ViewBinding implements Unbinder {
    public DetailSentenceListOnlineOneBrivoVioFragment target;

    @UiThread
    public DetailSentenceListOnlineOneBrivoVioFragment_ViewBinding(DetailSentenceListOnlineOneBrivoVioFragment target, View source) {
        this.target = target;

        // Each lookup fails when its id is missing or the view has another type, so the layout
        // must provide all three.
        target.llSplit = Utils.findRequiredViewAsType(source, R.id.llSplit, "field 'llSplit'", LinearLayout.class);
        target.tvCurrentSentence = Utils.findRequiredViewAsType(source, R.id.tvCurrentSentence, "field 'tvCurrentSentence'", SPAnnotationTextView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'tvLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailSentenceListOnlineOneBrivoVioFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSplit = null;
        target.tvCurrentSentence = null;
        target.tvLine = null;
    }
}
