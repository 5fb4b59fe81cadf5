/*
 * Turns a tapped cash list item into an exchange request through ExchangeApi.exchangeCash3. The
 * ExchangeCashCallback it creates reaches the view again through the static getView.
 */
package app.presenter2;

import app.api.ExchangeApi;
import app.core.speech.BasePresenter;
import app.presenter.CashListCallback;
import app.ui.contract.PageView;

import com.alvodex.stu.model.ExchangeCash;

public class ExchangeCashPresenter2 extends BasePresenter implements CashListCallback {

    public PageView view;
    public ExchangeApi cashModel;

    public ExchangeCashPresenter2(PageView view, ExchangeApi cashModel) {
        this.view = view;
        this.cashModel = cashModel;
    }

    public static PageView getView(ExchangeCashPresenter2 presenter) {
        return presenter.view;
    }

    @Override
    public void onCashListItem(ExchangeCash item) {
        cashModel.exchangeCash3(item, new ExchangeCashCallback(this));
    }

}
