/*
 * Handles coupon and award orders. Either a new order is created on the server, or an order
 * already stored in the order field is reused, then the order is paid for or shown. Callbacks in
 * this package store the created order through the static setOrder accessor, so later calls take
 * the payOrder path instead of creating another order. Scanned awards go through scanQr with the
 * paid flag carried to the callback. Award display goes through createOrderByAward4 with the
 * coupon order sent as a JSON string.
 */
package app.presenter2;

import android.content.Context;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AwardCount;
import com.alvodex.stu.model.OrderData;

import app.api.OrderApi2;
import app.api.PaymentRepository;
import app.core.speech.BasePresenter;
import app.di.CouponOrder;
import app.presenter.AwardCallback;
import app.ui.contract.OrderView;

public class AwardOrderPresenter extends BasePresenter implements AwardCallback {
    /**
     * Starts as null. Once set, both onAwardUpdate and onAwardShow reuse it instead of building a
     * new CouponOrder.
     */
    private OrderData order;
    OrderView view;
    private OrderApi2 orderRepository;
    private PaymentRepository couponRepository;

    public AwardOrderPresenter(OrderView view) {
        this.view = view;
        orderRepository = new OrderApi2();
        couponRepository = new PaymentRepository();
    }

    @Override
    public void showAwardTip(String phone) {
        view.showLoadingDialog(null);
        orderRepository.getAwardCourseRate2(phone, new AwardCountCallback(this));
    }

    @Override
    public void onAwardUpdate(AwardCount awardData, int durationIndex, String code, boolean paid) {
        // Offline returns after a tip; a null awardData returns silently with no tip.
        if (!StudentApplication.checkNetwork()) {
            view.onTip(R.string.net_error);
            return;
        }
        if (awardData == null)
            return;
        if (order != null)
            payOrder(awardData, order, paid);
        else {
            CouponOrder couponOrder = new CouponOrder();
            couponOrder.setOrderSource("ANDROID");
            // durationIndex must be a valid position in the combo-duration list. The chosen
            // duration's id is turned into a string by concatenation, so an id of 7 is sent as
            // "7".
            couponOrder.setDurationId("" + awardData.getComboDurations().get(durationIndex).getId());
            couponOrder.setCouponSN(code);
            // The callback keeps awardData and the paid flag so it can continue the flow once the
            // exchange replies.
            orderRepository.scanQr(couponOrder, new OrderExchangeCallback(this, awardData, paid));
        }
    }

    /**
     * With isScan true, a loading dialog opens and the balance for the order code is requested.
     * Otherwise the existing order is shown straight away with an amount of 0.0.
     */
    public void payOrder(AwardCount data, OrderData orderData, boolean isScan) {
        if (isScan) {
            view.showLoadingDialog("");
            orderRepository.getBalance3(orderData.getOrderCode(), new OrderPayCallback(this, orderData));
        } else {
            view.showOrder(orderData, 0.0);
        }
    }

    @Override
    public void onAwardShow(AwardCount data, int durationIndex, String code) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(R.string.net_error);
            return;
        }
        if (data == null)
            return;
        // An existing order is always shown directly here, because false is passed for isScan.
        if (order != null)
            payOrder(data, order, false);
        else {
            CouponOrder couponOrder = new CouponOrder();
            couponOrder.setOrderSource("ANDROID");
            couponOrder.setDurationId("" + data.getComboDurations().get(durationIndex).getId());
            couponOrder.setCouponSN(code);
            orderRepository.createOrderByAward4(GsonU.string(couponOrder),
                    new CreateOrderCallback(this, data));
        }
    }

    /**
     * Exposes the inherited context field to other classes in this package.
     */
    static Context getContext(AwardOrderPresenter p) {
        return p.context;
    }

    static void setOrder(AwardOrderPresenter p, OrderData v) {
        p.order = v;
    }

    static OrderData getOrder(AwardOrderPresenter p) {
        return p.order;
    }
}
