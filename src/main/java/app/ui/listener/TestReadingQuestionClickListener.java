package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.TestReadingQuestionFragment;
import com.alvodex.stu.ui.fragment.TestReadingQuestionFragment_ViewBinding;

/**
 * Click on answer A, debounced like the other answers' listeners.
 */
public class TestReadingQuestionClickListener extends DebouncingOnClickListener {

    public final TestReadingQuestionFragment fragment;
    public final TestReadingQuestionFragment_ViewBinding binding;

    public TestReadingQuestionClickListener(TestReadingQuestionFragment_ViewBinding binding, TestReadingQuestionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
