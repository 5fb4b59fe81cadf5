/*
 * Click handler that closes the server-change screen by finishing the activity it holds, whichever
 * view was clicked.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.ChangeServerActivity;

public class ChangeServerCloseListener implements View.OnClickListener {

    public final ChangeServerActivity activity;

    public ChangeServerCloseListener(ChangeServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
