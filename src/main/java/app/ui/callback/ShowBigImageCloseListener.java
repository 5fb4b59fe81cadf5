package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.ShowBigImageActivity;

/**
 * Click listener that closes the big-image screen by finishing its activity, whatever view it is
 * attached to.
 */
public class ShowBigImageCloseListener implements View.OnClickListener {
	public final ShowBigImageActivity activity;

	public ShowBigImageCloseListener(ShowBigImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
