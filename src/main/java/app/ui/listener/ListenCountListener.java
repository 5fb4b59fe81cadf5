/*
 * Shows a ListenQuestionFragment's send button once the answered count reported by
 * TestQuestionAdapter equals the adapter's item count. This listener never hides the button again.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.ListenQuestionFragment;

import app.adapter.TestQuestionAdapter;

public class ListenCountListener implements TestQuestionAdapter.OnAnswerSelectedListener {
    public final ListenQuestionFragment fragment;

    public ListenCountListener(ListenQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountChanged(int count) {
        if (fragment.adapter.getCount() == count) {
            fragment.tvSend.setVisibility(View.VISIBLE);
        }
    }
}
