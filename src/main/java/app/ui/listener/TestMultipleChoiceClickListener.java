/*
 * ButterKnife debounced click listener that forwards a click on a bound multiple-choice view to
 * the fragment's onClick, which distinguishes views by the View argument.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment;
import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment_ViewBinding;

public class TestMultipleChoiceClickListener extends DebouncingOnClickListener {

    public final TestMultipleChoiceFragment_ViewBinding binding;

    public final TestMultipleChoiceFragment fragment;

    public TestMultipleChoiceClickListener(final TestMultipleChoiceFragment_ViewBinding fragmentBinding,
                                        final TestMultipleChoiceFragment containFragment) {
        binding = fragmentBinding;
        fragment = containFragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.onClick(view);
    }

}
