/*
 * Extends ErrorView with callbacks for a share dialog. They show member info with a simple flag,
 * an order with an amount or an award count, and ShareInfo under an id string. Others enable
 * sharing, show a message, and cover cancel, hide and success states.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.ShareInfo;

public interface ShareDialogView extends ErrorView {
    void showShareMember(MemberInfo memberInfo, boolean simple);

    void showShareOrder(OrderData first);

    void showShareAmount(OrderData orderData, double amount);

    void showShareCount(OrderData orderData, int awardNum);

    void showShareInfo(String id, ShareInfo shareInfo);

    void showShareCancel();

    void setShareEnabled(boolean enable);

    void showShareMessage(String message);

    void hideShare();

    void showShareSuccess();
}
