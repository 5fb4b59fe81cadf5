/*
 * Builds the VIP member period prices for VipOrderPresenter from the server reply, then loads
 * international combos from StaticResources and shows the package list. Whenever the reply has a
 * period list, a fresh VipMemberPeriodPrice replaces the one the presenter stored. Each bean is
 * then filed into that object under a composite key.
 */
package app.presenter2;

import app.util.StaticResources;
import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.VipBuyData;
import com.alvodex.stu.model.VipMemberPeriodBean;
import com.alvodex.stu.model.VipMemberPeriodBeans;
import com.alvodex.stu.model.VipMemberPeriodPrice;

import java.util.List;

public class VipPeriodCallback extends GsonCallback<VipMemberPeriodBeans> {
    public final VipOrderPresenter presenter;

    public VipPeriodCallback(VipOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(VipMemberPeriodBeans s) {
        presenter.view.hideLoadingDialog();
        // A null reply or null data does nothing beyond hiding the dialog. A null period list
        // skips building prices but still loads the combos.
        if (s != null && s.getData() != null) {
            if (s.getData().getMemberPeriod() != null) {
                List<VipMemberPeriodBean> beanList = s.getData().getMemberPeriod();
                // The stored prices are reset first so that beans from an earlier reply never
                // carry over; a key this reply lacks stays unset.
                VipOrderPresenter.setMemberPeriodPrice(presenter, new VipMemberPeriodPrice());
                for (VipMemberPeriodBean bean : beanList) {
                    // The key joins group, course type and frequency id with underscores. For
                    // example, "VM06", "MULTI_FRN" and 1 give "VM06_MULTI_FRN_1". Unmatched keys
                    // are dropped, and when a key repeats, the last bean wins.
                    switch (bean.getGroup() + "_" + bean.getCourse_type() + "_" + bean.getFrequencyId()) {
                        case "VM06_MULTI_FRN_1":
                            VipOrderPresenter.getMemberPeriodPrice(presenter).setVM06_MULTI_FRN_1(bean);
                            break;
                        case "VM06_SINGLE_FRN_5":
                            VipOrderPresenter.getMemberPeriodPrice(presenter).setVM06_SINGLE_FRN_5(bean);
                            break;
                        case "VM06_SINGLE_FRN_1":
                            VipOrderPresenter.getMemberPeriodPrice(presenter).setVM06_SINGLE_FRN_1(bean);
                            break;
                        case "VM12_SINGLE_FRN_5":
                            VipOrderPresenter.getMemberPeriodPrice(presenter).setVM12_SINGLE_FRN_5(bean);
                            break;
                        case "VM12_SINGLE_FRN_1":
                            VipOrderPresenter.getMemberPeriodPrice(presenter).setVM12_SINGLE_FRN_1(bean);
                            break;
                        case "VM12_MULTI_FRN_1":
                            VipOrderPresenter.getMemberPeriodPrice(presenter).setVM12_MULTI_FRN_1(bean);
                            break;
                        default:
                            break;
                    }

                }
            }
            // The package list shows only when the combos' returnCode is 200. The reply's own
            // returnCode goes to the view along with the VM06_SINGLE_FRN_1 bean from the stored
            // prices.
            VipBuyData vipBuyData = StaticResources.loadInternationalCombos();
            if (vipBuyData.getReturnCode() == 200) {
                presenter.view.hideLoadingDialog();
                presenter.view.showVipPackage(s.getReturnCode(), vipBuyData, VipOrderPresenter.getMemberPeriodPrice(presenter).getVM06_SINGLE_FRN_1());
            } else {
                presenter.view.onTip("数据错误");
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Failure hides the dialog and forwards the error without showing a tip.
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
    }
}
