/*
 * Debounced click binding from Butter Knife that passes each accepted click to
 * TestReadingQuestionFragment.onClick. Clicks arriving before the base class re-enables itself on
 * the main thread are ignored, so rapid taps trigger onClick once. The view binding is stored with
 * the fragment.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.TestReadingQuestionFragment;
import com.alvodex.stu.ui.fragment.TestReadingQuestionFragment_ViewBinding;

public class ReadingQuestionClickSecond extends DebouncingOnClickListener {

    public final TestReadingQuestionFragment fragment;
    public final TestReadingQuestionFragment_ViewBinding binding;

    public ReadingQuestionClickSecond(TestReadingQuestionFragment_ViewBinding binding, TestReadingQuestionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
