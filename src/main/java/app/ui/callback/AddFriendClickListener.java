/*
 * Handles the submit click on the add-friend form. It hides the keyboard and reads the typed real
 * name, then branches on the searched user's type. For a student target, the student message
 * becomes the remark and onExerciseStart is called. For any other target, the teacher message
 * becomes the remark. onExerciseEnd runs only when the looked-up real name is non-empty and equals
 * the typed one; otherwise showExercise gets the typed name.
 */
package app.ui.callback;

import android.view.View;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.activity.AddFriendActivity;

public class AddFriendClickListener implements View.OnClickListener {

    public final AddFriendActivity activity;

    public AddFriendClickListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        this.activity.hideKeyboard();
        String realname = activity.etAddNewTeacherRealname.getText()
                .toString();
        //判断教师还是学生的申请
        if (StringUtils.equals(AddFriendActivity.getUserInfo(activity)
                .getUser_type(), "STUDENT")) {
            AddFriendActivity.setRemark(activity, activity.etAddNewStudentMessage.getText()
                    .toString());
            this.activity.presenter.onExerciseStart(AddFriendActivity.getUserInfo(activity), AddFriendActivity.getRemark(activity),
                    AddFriendActivity.getSearchText(activity));
        } else {
            AddFriendActivity.setRemark(activity, activity.etAddNewTeacherMessage.getText()
                    .toString());
            //查询结果没有 真实姓名项
            if (StringUtils.isEmpty(AddFriendActivity.getRealname(activity))) {
                this.activity.presenter.showExercise(realname);
            }else{
                //判断表单中的真实姓名和查询结果的真实姓名是否一致
                if (StringUtils.equals(AddFriendActivity.getRealname(activity), realname)) {
                    //一致就更新
                    this.activity.presenter
                            .onExerciseEnd(AddFriendActivity.getUserInfo(activity), AddFriendActivity.getRemark(activity),
                                    AddFriendActivity.getSearchText(activity));
                }else{
                    //不一致 走走流程
                    this.activity.presenter.showExercise(realname);
                }
            }
        }
    }
}
