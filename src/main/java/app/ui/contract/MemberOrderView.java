/*
 * Extends ErrorView with callbacks for a member order screen. They cover loading and VIP page
 * states, a PurchaseState for each item index, and member info. They also show orders with their
 * price, price detail and count, a wallet balance and list, a no-wallet state, and toasts. The
 * price callbacks take the balance as a double alongside the OrderData.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import app.di.PurchaseState;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.WalletModel;

import java.util.ArrayList;

public interface MemberOrderView extends ErrorView {
    void showLoading();

    void showVipPage();

    void showItem(int index, PurchaseState state);

    void showMemberInfo(MemberInfo memberInfo);

    void showOrder(OrderData first);

    void showOrderPrice(OrderData orderData, double balance);

    void showOrderPriceDetail(OrderData orderData, double balance, int i);

    void showOrderCount(OrderData orderData, int i);

    void showBalance(double balance);

    void showWallets(ArrayList<WalletModel> wallets);

    void showNoWallet();

    void showToast(String msg);

}
