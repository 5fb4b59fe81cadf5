/*
 * Applies a period chosen in the select-period dialog to the VIP member page and reloads whatever
 * depends on it.
 */
package app.ui.listener;

import com.alvodex.stu.model.VipMemberPeriodBean;
import com.alvodex.stu.ui.fragment.VipMemberForthFragment;
import com.alvodex.stu.ui.fragment.VipMemberFragment;
import com.alvodex.stu.ui.fragment.VipMemberSecondFragment;
import com.alvodex.stu.ui.fragment.VipMemberThirdFragment;
import com.alvodex.stu.views.dialog.SelectPeriodDialog;

public class VipPeriodSelectListener implements SelectPeriodDialog.OnPeriodSelectedListener {
    public final VipMemberFragment fragment;

    public VipPeriodSelectListener(VipMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPeriodSelected(VipMemberPeriodBean bean) {
        // A null selection is ignored; otherwise the period is set first, and then pay data and
        // the page load are requested.
        if (bean != null) {
            VipMemberFragment.selectPeriod(fragment, bean);
            fragment.requestPayData();
            fragment.loadIfReady();
            // Only the current child page is refreshed, using the course count: the second page
            // requests courses, the third requests data, and the fourth loads accomplishments; any
            // other page gets no child refresh.
            if (VipMemberFragment.getCurrentFragment(fragment) instanceof VipMemberSecondFragment) {
                ((VipMemberSecondFragment) VipMemberFragment.getCurrentFragment(fragment)).requestCourse(VipMemberFragment.getCourseCount(fragment));
            } else if (VipMemberFragment.getCurrentFragment(fragment) instanceof VipMemberThirdFragment) {
                ((VipMemberThirdFragment) VipMemberFragment.getCurrentFragment(fragment)).requestData(VipMemberFragment.getCourseCount(fragment));
            } else if (VipMemberFragment.getCurrentFragment(fragment) instanceof VipMemberForthFragment) {
                ((VipMemberForthFragment) VipMemberFragment.getCurrentFragment(fragment)).loadAccomplishment(VipMemberFragment.getCourseCount(fragment));
            }
        }
    }

    /**
     * Cancelling the dialog changes nothing.
     */
    @Override
    public void onCancel() {

    }
}
