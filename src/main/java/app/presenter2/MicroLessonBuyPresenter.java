/*
 * Presenter for buying a micro lesson. Each action calls the lesson service with a callback
 * holding this presenter. Loading the product shows a loading dialog first, loading payment ways
 * uses an order number, and purchase starts by fetching the total balance together with the
 * product to buy. The static getters give static access to the view and the context.
 */
package app.presenter2;

import android.content.Context;

import com.alvodex.stu.model.BuyMicroLessonProduct;

import app.api.course.MicroLessonService;
import app.core.speech.BasePresenter;
import app.presenter.ExchangeView;
import app.ui.contract.BuyMicroLessonView;

public class MicroLessonBuyPresenter extends BasePresenter implements ExchangeView {

    public MicroLessonService dataSource;
    public BuyMicroLessonView view;

    public MicroLessonBuyPresenter(BuyMicroLessonView view) {
        this.view = view;
        dataSource = new MicroLessonService();
    }

    public static BuyMicroLessonView getView(MicroLessonBuyPresenter presenter) {
        return presenter.view;
    }

    public static Context getContext(MicroLessonBuyPresenter presenter) {
        return presenter.context;
    }

    @Override
    public void loadMicroLessonProduct(String pId) {
        view.showLoadingDialog("");
        dataSource.fetchMicrolessonProduct(pId, new BuyMicroLessonCallback(this));
    }

    @Override
    public void loadPaymentWay(String orderNo) {
        dataSource.fetchPaymentWay(orderNo, new DataStringCallback(this));
    }

    public void purchase(BuyMicroLessonProduct data) {
        dataSource.fetchTotalBalance(new BuyProductCallback(this, data));
    }
}
