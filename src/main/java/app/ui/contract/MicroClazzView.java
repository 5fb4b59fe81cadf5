/*
 * Extends ErrorView with callbacks that show a list of MicroClazzOrderList entries or an
 * empty-orders state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.MicroClazzOrderList;

import java.util.List;

public interface MicroClazzView  extends ErrorView{

    void showOrderList(List<MicroClazzOrderList> orderLists);

    void showEmptyOrders();
}
