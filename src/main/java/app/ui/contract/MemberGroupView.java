/*
 * Single ErrorView callback that receives the member group list to display.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.MemberNewGroupBean;

import java.util.List;

public interface MemberGroupView extends ErrorView {
    public void showMemberGroups(List<MemberNewGroupBean> groups);
}
