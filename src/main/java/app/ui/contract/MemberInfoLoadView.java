/*
 * Extends ErrorView with one callback that shows a MemberInfo.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.MemberInfo;

public interface MemberInfoLoadView extends ErrorView {
    void showMemberInfo(MemberInfo memberInfo);
}
