/*
 * Handles submit in a teacher report dialog. It reads the entered name and info from the
 * fragment's loading dialog. It shares the report only when the entered name equals the account
 * that was searched, and otherwise shows a report tip.
 */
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
        String account = holder.fragment.loadingDialog.getName();
        // Stored on the fragment before branching, so the figure URL is updated whether or not the
        // report is sent.
        holder.fragment.teacherFigureUrl = holder.fragment.loadingDialog.getInfo();
        if (StringUtils.isEmpty(holder.fragment.searchAccount)) {
            // With no searched account, the entered name goes to the tip, as it does for a
            // mismatch.
            holder.fragment.presenter.showReportTip(account);
        } else if (StringUtils.equals(holder.fragment.searchAccount, account)) {
            holder.fragment.presenter.onReportShare(holder.fragment.teacherId,
                    holder.fragment.teacherUsername,
                    holder.fragment.teacherNickname,
                    holder.fragment.searchText,
                    holder.fragment.teacherFigureUrl);
        } else {
            holder.fragment.presenter.showReportTip(account);
        }
    }
}
