/*
 * Callback contract for order tips with an int success code, order updates with start and end
 * longs, order changes with an id, and a gold-and-score check message.
 */
package app.presenter;

import com.alvodex.stu.model.ChangeCourseOrder;

public interface OrderCallback {
    void onOrderTip(String message, int isSuccess);

    void onOrderUpdate(boolean isComplete, long start, long end, String msg);

    void onOrderChange(ChangeCourseOrder order, int orderId);

    void checkGoldAndScore(String msg, int success);


}
