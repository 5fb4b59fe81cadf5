/*
 * The third debounced click listener for a TestMultipleChoiceFragment created with its view
 * binding. DebouncingOnClickListener drops rapid repeat clicks, and doClick forwards each
 * remaining clicked view to the fragment's shared onClick.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment;
import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment_ViewBinding;

public class TestChoiceClickListenerC extends DebouncingOnClickListener {
    public final TestMultipleChoiceFragment_ViewBinding binding;
    public final TestMultipleChoiceFragment fragment;

    public TestChoiceClickListenerC(TestMultipleChoiceFragment_ViewBinding viewBinder,
                                  TestMultipleChoiceFragment fragment) {
        this.binding = viewBinder;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
