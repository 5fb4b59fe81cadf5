package app.ui.listener;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.DetailWordFragment;

/**
 * One-shot: once the hidden tile of the upper row is laid out, its x is stored as the target
 * slot for the matching scrambled piece.
 */
public class DetailWordGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DetailWordFragment fragment;
    public final TextView textView;

    public DetailWordGlobalLayoutListener(DetailWordFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.positions.add(textView.getX());
    }
}
