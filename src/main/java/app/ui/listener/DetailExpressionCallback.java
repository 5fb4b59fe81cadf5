package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailExpressionFragment;
import com.alvodex.stu.views.CustomImageButtonView;

/**
 * The record button acts like a tap on the voice line: start, stop or restart a take.
 */
public class DetailExpressionCallback implements CustomImageButtonView.ClickListener {
    public final DetailExpressionFragment fragment;

    public DetailExpressionCallback(DetailExpressionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        if (fragment.getActivity() == null) return;
        DetailExpressionFragment.handleRecordTap(fragment);
    }
}
