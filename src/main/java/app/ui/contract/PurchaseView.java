/*
 * ErrorView callbacks for an int purchase result with its product and double total, and for
 * showing an order.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.BuyMicroLessonProduct;
import com.alvodex.stu.model.OrderData;

public interface PurchaseView extends ErrorView {
    public void onPurchaseResult(int result, BuyMicroLessonProduct done, double total);
    public void  showOrder(OrderData data);
}
