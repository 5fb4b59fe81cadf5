/*
 * Handles the create-order reply for AwardPresenter2. The data field becomes an OrderData, which
 * is flagged in preferences and shown as a pay order detail. A null order or any exception shows
 * the create_order_failure tip, and each path ends by hiding the loading dialog.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

/**
 * 创建订单
 */
public class OrderCreateCallback2 extends StringCallback {
    public final AwardPresenter2 presenter;

    public OrderCreateCallback2(AwardPresenter2 awardPresenter) {
        presenter = awardPresenter;
    }

    @Override
    public void success(String json) {
        try {
            OrderData info = GsonU.convert(BaseJson.getString(json, "data"), OrderData.class);
            if (null != info) {
                // The flag key joins "isScan" with the order id, so order id 42 is stored as key
                // isScan42 with value true.
                PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("isScan" + info.getId(), true);
                AwardPresenter2.getView(presenter).showPayOrderDetail(info, 0.0, 6);
            } else {
                AwardPresenter2.getView(presenter).onTip(AwardPresenter2.getViewContext(presenter).getString(R.string.create_order_failure));
            }
            AwardPresenter2.getView(presenter).hideLoadingDialog();
        } catch (Exception e) {
            AwardPresenter2.getView(presenter).onTip(AwardPresenter2.getResourceContext(presenter).getString(R.string.create_order_failure));
            AwardPresenter2.getView(presenter).hideLoadingDialog();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // A network failure goes to the pay-specific error handler and shows the generic
        // get_failed tip.
        AwardPresenter2.getView(presenter).showPayNetworkError(error);
        AwardPresenter2.getView(presenter).onTip(AwardPresenter2.getFragmentContext(presenter).getString(R.string.get_failed));
        AwardPresenter2.getView(presenter).hideLoadingDialog();
    }
}
