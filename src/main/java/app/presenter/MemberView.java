/*
 * View contract for showing or hiding membership state and for showing a membership tip message.
 */
package app.presenter;

public interface MemberView {


    void showMembership(boolean tag, boolean isPaided);

    void hideMember();

    void showMemberTip(String msg);

}
