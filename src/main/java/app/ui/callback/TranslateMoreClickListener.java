/*
 * Click listener that asks the activity's moreHelper to open its more options, passing the
 * activity itself.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.TranslateWordDetailActivity;

public class TranslateMoreClickListener implements View.OnClickListener {
	public final TranslateWordDetailActivity activity;

	public TranslateMoreClickListener(TranslateWordDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.moreHelper.openMore(this.activity);
	}
}
