/*
 * Callback contract with an order-change show event and an event carrying a ChangeCourseOrder.
 */
package app.presenter;

import com.alvodex.stu.model.ChangeCourseOrder;

public interface OrderChangeCallback {
    void onOrderChangeShow();

    void onOrderChangeItem(ChangeCourseOrder order);
}
