package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.fragment.MyAchievementFragment;
import com.alvodex.stu.ui.fragment.MyAchievementFragment_ViewBinding;

/**
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and calls doClick. doClick
 * hands the view to viewOnclick.
 */
public class AchievementClickListener extends DebouncingOnClickListener {

	public final MyAchievementFragment_ViewBinding binding;

	public final MyAchievementFragment fragment;

	public AchievementClickListener(MyAchievementFragment_ViewBinding binding, MyAchievementFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View v) {
		this.fragment.viewOnclick(v);
	}
}
