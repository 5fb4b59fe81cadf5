/*
 * ButterKnife debounced click listener that forwards a click on a bound cloze-question view to the
 * fragment's onClick, which tells the views apart by the View it receives.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.TestClozeQuestionFragment;
import com.alvodex.stu.ui.fragment.TestClozeQuestionFragment_ViewBinding;

public class ClozeQuestionClickListenerOne extends DebouncingOnClickListener {

    public final TestClozeQuestionFragment_ViewBinding binding;

    public final TestClozeQuestionFragment fragment;

    public ClozeQuestionClickListenerOne(final TestClozeQuestionFragment_ViewBinding fragmentBinding,
                                         final TestClozeQuestionFragment containFragment) {
        binding = fragmentBinding;
        fragment = containFragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.onClick(view);
    }

}
