package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.activity.FindTeacherActivity;
import com.alvodex.stu.ui.fragment.MyTeacherFragment;

public class FindTeacherClickListener implements View.OnClickListener {

	public final MyTeacherFragment fragment;

	public FindTeacherClickListener(MyTeacherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        // Every click opens FindTeacherActivity through the fragment's helper. The clicked view is
        // not used.
        MyTeacherFragment.startTargetActivity(this.fragment, FindTeacherActivity.class);
	}
}
