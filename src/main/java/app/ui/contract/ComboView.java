/*
 * View callbacks, extending ErrorView, for listing combos, an empty list, an order created with id
 * and status, and an experience check.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.Combo;
import com.alvodex.stu.model.OrderData;

import java.util.List;

public interface ComboView extends ErrorView {
    public void onOrderCreated(OrderData data, Long id, int sttatus);
    public void showCombos(List<Combo> comboProducts);
    /**
     * Both arguments are boxed Long, so either may arrive null.
     */
    public void onExperienceChecked(Long id,Long canExpreice);
    public void onCombosEmpty();
}
