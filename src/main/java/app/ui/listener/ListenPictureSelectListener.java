package app.ui.listener;

import android.view.View;

import com.alvodex.stu.adapter.ListenSelectPictureAdapter;
import com.alvodex.stu.ui.fragment.ListenSelectPictureFragment;

public class ListenPictureSelectListener implements ListenSelectPictureAdapter.OnAnswerSelectedListener {

    public final ListenSelectPictureFragment fragment;

    public ListenPictureSelectListener(ListenSelectPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnswerSelected(int position) {
        // Any selection marks the question answered and shows the bottom bar. Audio playback is
        // stopped after the option is selected.
        this.fragment.isAnswered = true;
        this.fragment.rlBottom.setVisibility(View.VISIBLE);
        this.fragment.onOptionSelected(position);
        this.fragment.pause();
    }
}
