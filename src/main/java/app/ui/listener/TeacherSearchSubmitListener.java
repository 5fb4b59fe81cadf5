package app.ui.listener;

import android.view.View;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.fragment.FindTeacherFragment;

public class TeacherSearchSubmitListener implements View.OnClickListener {
    public final FindTeacherApplyCallback holder;

    public TeacherSearchSubmitListener(FindTeacherApplyCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Account and figure URL are read from the dialog on each click; the URL is stored before
        // the branch below.
        String account = FindTeacherFragment.getLoadingDialog(holder.fragment).getAccount();
        holder.fragment.setTeacherFigureUrl(holder.fragment, FindTeacherFragment.getLoadingDialog(holder.fragment).getFigureUrl());
        // No earlier search: search this account. Same account as the earlier search: apply.
        // Different account: search again.
        if (StringUtils.isEmpty(FindTeacherFragment.getSearchAccount(holder.fragment))) {
            holder.fragment.presenter.searchTeacher(account);
        } else if (StringUtils.equals(FindTeacherFragment.getSearchAccount(holder.fragment), account)) {
            // Applies with the teacher details from the earlier search of this same account.
            holder.fragment.presenter.applyForTeacher(FindTeacherFragment.getTeacherId(holder.fragment),
                    FindTeacherFragment.getTeacherUsername(holder.fragment),
                    FindTeacherFragment.getTeacherNickname(holder.fragment),
                    FindTeacherFragment.getSearchText(holder.fragment),
                    FindTeacherFragment.getTeacherFigureUrl(holder.fragment));
        } else {
            holder.fragment.presenter.searchTeacher(account);
        }
    }
}
