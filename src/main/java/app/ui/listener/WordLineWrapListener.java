/*
 * One-shot layout listener: after the word text view's layout it unregisters itself. If the text
 * wraps onto more than one line, it turns off fill-viewport on the fragment's two horizontal
 * scroll views.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.DetailWordFragment;

public class WordLineWrapListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final TextView textView;
    public final DetailWordFragment fragment;

    public WordLineWrapListener(DetailWordFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the check runs once; removeGlobalOnLayoutListener is the deprecated
        // name of removeOnGlobalLayoutListener.
        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if(textView.getLineCount() > 1) {
            fragment.hsOriginalWord.setFillViewport(false);
            fragment.hsSplit.setFillViewport(false);
        }
    }
}
