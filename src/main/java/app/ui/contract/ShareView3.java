/*
 * Extends ErrorView with callbacks for a share screen. They show an award claim result with its
 * message, order and refund amounts each paired with OrderData, Personalized data with a simple
 * flag, ShareData, and an error string.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.Personalized;
import com.alvodex.stu.model.ShareData;

public interface ShareView3 extends ErrorView {
    void showAwardResult(ClaimAwardResult result, String message);

    void showOrderAmount(OrderData orderData, double amount);

    void showPersonalized(Personalized personalized, boolean simple);

    void showShareData(ShareData shareData);

    void showRefundAmount(OrderData refundOrder, double amount);

    void showError(String message);
}
