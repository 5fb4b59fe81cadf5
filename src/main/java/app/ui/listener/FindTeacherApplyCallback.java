package app.ui.listener;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.FindTeacherFragment;

import app.dialog.ApplyTeacherDialog2;
import app.model.UserProfile;
import app.util.StudentInfoHelper;

import rx.functions.Action1;

/**
 * A tap on the found teacher opens the apply dialog, prefilled with the student's real name. On
 * submit the message is kept on the fragment; an unchanged name sends the application at once,
 * another name is saved first and the application follows through showHint.
 */
public class FindTeacherApplyCallback implements Action1<Void> {
    public final FindTeacherFragment fragment;

    public FindTeacherApplyCallback(FindTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void aVoid) {
        if (!fragment.isActivityAlive()) return;
        UserProfile user = StudentInfoHelper.getCurrentStudent();
        final String realname = user == null ? null : user.getRealname();
        fragment.loadingDialog = ApplyTeacherDialog2.getInstance(fragment.getActivity());
        fragment.loadingDialog.setTitleText(fragment.getString(R.string.apply_teacher))
                .setNameText(StringUtils.isEmpty(realname) ? null : realname)
                .setLeftClickListener(null)
                .setRightClickListener(v -> {
                    String name = fragment.loadingDialog.getName();
                    fragment.teacherFigureUrl = fragment.loadingDialog.getInfo();
                    if (StringUtils.isEmpty(name)) {
                        fragment.onTip(fragment.getString(R.string.hint_your_realname));
                    } else if (StringUtils.equals(name, realname)) {
                        fragment.showHint(name);
                    } else {
                        fragment.presenter.showReportError(name);
                    }
                });
        fragment.loadingDialog.show();
    }
}
