/*
 * Single ErrorView callback that receives the VIP item list to display.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.VipItemsBean;

import java.util.List;

public interface VipView extends ErrorView {
    public void showVipItems(List<VipItemsBean> vipItemBeanList);
}
