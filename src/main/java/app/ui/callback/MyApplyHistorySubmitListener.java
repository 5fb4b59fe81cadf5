/*
 * Confirm handler for the teacher-application dialog. It reads the typed name and stores two
 * values on the activity: the dialog's info and the selected relationship's target ID. It submits
 * the pairing directly only when a real name is already stored and equals the typed name. In every
 * other case it passes the typed name to the presenter's showSearchTip.
 */
package app.ui.callback;

import android.view.View;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.activity.MyApplyHistoryActivity;

public class MyApplyHistorySubmitListener implements View.OnClickListener {

    public final ApplyTeacherDialogClickListener parent;

    public MyApplyHistorySubmitListener(ApplyTeacherDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        String realName = parent.dialogHolder.activity.loadingDialog4.getName();
        // The names are crossed: setTeacherId receives the dialog's info text, while
        // setTeacherName receives the target ID as a string.
        MyApplyHistoryActivity.setTeacherId(parent.dialogHolder.activity, parent.dialogHolder.activity.loadingDialog4.getInfo());
        MyApplyHistoryActivity.setTeacherName(parent.dialogHolder.activity, "" + parent.dialogHolder.activity.relationships.get(parent.index).getTarget().getId());
        // 判断是否已有真实姓名
        if (StringUtils.isNotEmpty(MyApplyHistoryActivity.getRealName(parent.dialogHolder.activity))) {
            // 若输入姓名和已有的一样，直接提交申请
            if (StringUtils.equals(realName, MyApplyHistoryActivity.getRealName(parent.dialogHolder.activity))) {
                // The values passed are the ones stored just above, read back through the
                // activity's static getters.
                parent.dialogHolder.activity.presenter.updateSearchPair(MyApplyHistoryActivity.getTeacherName(parent.dialogHolder.activity), MyApplyHistoryActivity.getTeacherId(parent.dialogHolder.activity));
            } else {
                // 若不一样，按输入的姓名处理
                parent.dialogHolder.activity.presenter.showSearchTip(realName);
            }
        } else {
            // 若没有，按输入的姓名处理
            parent.dialogHolder.activity.presenter.showSearchTip(realName);
        }
    }
}
