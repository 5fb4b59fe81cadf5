package app.ui.callback;

import android.support.design.widget.TabLayout;

import com.alvodex.stu.ui.activity.InformationActivity;

/**
 * The first callback does nothing. The other two dim or highlight the given tab through the
 * activity's static helpers.
 */
public class InformationTabListener implements TabLayout.d_2 {
	public final InformationActivity activity;

	public InformationTabListener(InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(TabLayout.g_2 tab) {
	}

	@Override
	public void b(TabLayout.g_2 tab) {
		InformationActivity.dimTab(this.activity, tab);
	}

	@Override
	public void c(TabLayout.g_2 tab) {
		InformationActivity.highlightTab(this.activity, tab);
	}
}
