/*
 * Presenter that starts balance, total-balance and payment-way requests on a MicroLessonService it
 * creates itself, giving each request a callback bound to this instance. The static getView and
 * getContext accessors let those callbacks reach the LocationView and the Context inherited from
 * BasePresenter. Only fetchBalance opens a loading dialog, and BalanceCallback closes it.
 */
package app.presenter2;

import android.content.Context;

import app.api.course.MicroLessonService;
import app.core.speech.BasePresenter;
import app.presenter.BalanceView;
import app.ui.contract.LocationView;

public class BalancePresenter extends BasePresenter implements BalanceView {
    public LocationView view;
    public MicroLessonService model;

    public BalancePresenter(LocationView locationView) {
        view = locationView;
        model = new MicroLessonService();
    }

    @Override
    public void getTotalBalance(String token) {
        model.fetchTotalBalance(new ScoreCallback(this, token));
    }

    @Override
    public void getPaymentWay(String paymentId) {
        model.fetchPaymentWay(paymentId, new ResultStringCallback(this));
    }
    public void fetchBalance(String id, double totalCredit) {
        view.showLoadingDialog("");
        model.fetchBalance(id, new BalanceCallback(this, totalCredit));
    }


    public static LocationView getView(BalancePresenter balancePresenter) {
        return balancePresenter.view;
    }

    public static Context getContext(BalancePresenter balancePresenter) {
        return balancePresenter.context;
    }
}
