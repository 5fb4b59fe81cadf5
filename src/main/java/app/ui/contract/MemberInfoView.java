/*
 * Extends ErrorView with callbacks that show member details, a MemberInfo, and Personalized data
 * paired with a boolean show flag.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.Personalized;

public interface MemberInfoView extends ErrorView {

    void showMemberDetail();

    void showMemberInfo(MemberInfo memberInfo);

    void showPersonalizedInfo(Personalized personalized,boolean show);
}
