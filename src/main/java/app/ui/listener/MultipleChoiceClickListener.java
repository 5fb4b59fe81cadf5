package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment;
import com.alvodex.stu.ui.fragment.TestMultipleChoiceFragment_ViewBinding;

/**
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. The clicked view goes to the
 * fragment's onClick, which tells the views apart.
 */
public class MultipleChoiceClickListener extends DebouncingOnClickListener {

	public final TestMultipleChoiceFragment_ViewBinding binding;

	public final TestMultipleChoiceFragment fragment;

	public MultipleChoiceClickListener(TestMultipleChoiceFragment_ViewBinding binding, TestMultipleChoiceFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View v) {
		this.fragment.onClick(v);
	}
}
