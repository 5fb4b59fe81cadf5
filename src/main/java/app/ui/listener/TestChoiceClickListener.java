/*
 * A click listener for a TestMultipleChoiceFragment created with its view binding.
 * DebouncingOnClickListener ignores rapid repeat clicks and passes the rest to doClick, which
 * forwards the clicked view to the fragment's onClick.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment;
import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment_ViewBinding;

public class TestChoiceClickListener extends DebouncingOnClickListener {
    public final TestMultipleChoiceFragment_ViewBinding binding;
    public final TestMultipleChoiceFragment fragment;

    public TestChoiceClickListener(TestMultipleChoiceFragment_ViewBinding viewBinding, TestMultipleChoiceFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
