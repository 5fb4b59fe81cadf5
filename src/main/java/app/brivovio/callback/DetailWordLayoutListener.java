/*
 * A one-shot layout listener. After the first layout pass it checks whether the text wrapped onto
 * several lines, and if so it stops both horizontal scroll views from stretching to fill the
 * viewport.
 */
package app.brivovio.callback;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.brivoVio.DetailWordBrivoVioFragment;

public class DetailWordLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DetailWordBrivoVioFragment fragment;
    public final TextView textView;

    public DetailWordLayoutListener(DetailWordBrivoVioFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistered first so the check runs only once.
        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (textView.getLineCount() > 1) {
            fragment.hsOriginalWord.setFillViewport(false);
            fragment.hsSplit.setFillViewport(false);
        }
    }
}
