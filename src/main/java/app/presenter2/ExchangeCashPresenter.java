/*
 * Maps each CashCallback event of the cash-exchange screen onto one CashService request, each with
 * its own callback object that receives this presenter. No state is kept beyond the view and the
 * service, so each call starts a new request and leaves reply handling to its callback.
 */
package app.presenter2;

import com.alvodex.stu.model.ExchangeCash;

import app.core.speech.BasePresenter;
import app.ui.contract.BandView;
import app.presenter.CashCallback;
import app.api.CashService;

public class ExchangeCashPresenter extends BasePresenter implements CashCallback {
    public BandView view;
    public CashService model;


    public ExchangeCashPresenter(BandView view, CashService model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onCashResult(ExchangeCash cash) {
        model.exchangeCash2(cash, new ClassJoinCallback(this));
    }

    @Override
    public void onCashShow() {
        model.loadBankInfo(new CourseListCallback2(this));
    }

    @Override
    public void onCashHide() {
        model.loadCityList(new CourseListCallback(this));
    }

    @Override
    public void showCashTip(String id) {
        model.searchBankCard(id, new EmptyJsonCallback(this));
    }
}
