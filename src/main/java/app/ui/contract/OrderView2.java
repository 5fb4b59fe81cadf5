/*
 * Extends ErrorView with a single callback that shows an OrderData.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.OrderData;

public interface OrderView2 extends ErrorView{
    public void showOrder(OrderData orderData);

}
