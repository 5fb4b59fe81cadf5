package app.ui.callback;

import android.view.View;
import android.widget.AdapterView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.MyApplyHistoryActivity;

import app.dialog.CustomDialog;

/**
 * A tap on an application row offers to apply to that teacher again; the action dialog is kept on
 * the activity so its two buttons can close it.
 */
public class MyApplyHistoryItemClickListener implements AdapterView.OnItemClickListener {
    public final MyApplyHistoryActivity activity;

    public MyApplyHistoryItemClickListener(MyApplyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.actionDialog = new CustomDialog(activity);
        activity.actionDialog.setTitle(activity.getString(R.string.apply_teacher))
                .setLeftText(activity.getString(R.string.cancel))
                .setRightText(activity.getString(R.string.apply_teacher))
                .setLeftClickListener(new DialogDismissListener2(this))
                .setRightClickListener(new ApplyTeacherDialogClickListener(this, position))
                .show();
    }
}
