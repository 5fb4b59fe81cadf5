/*
 * Extends ErrorView with callbacks for a member payment flow. They show products and member state,
 * a pay dialog, loading, failure, success detail and verification. The dialog and success-detail
 * callbacks both receive a MemberProduct, its OrderData and a coupon flag, and the success detail
 * also gets a balance.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.MemberProduct;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.PayVerifySuccess;

import java.util.ArrayList;

public interface MemberPayView extends ErrorView {
    void showMemberPage();

    void showPayLoading();

    void showPayFailure();

    void showPaySuccessDetail(MemberProduct memberProduct, OrderData orderData, double balance, boolean coupon);

    void showPayDialog(MemberProduct memberProduct, OrderData orderData, boolean coupon);

    void showVerifySuccess(PayVerifySuccess verify);

    void showMemberState(boolean check, MemberInfo memberInfo);

    void showProducts(ArrayList<MemberProduct> memberProducts);
}
