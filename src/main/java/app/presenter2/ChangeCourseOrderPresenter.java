/*
 * Drives exchanging coins for course hours. onOrderChangeShow shows a loading dialog and requests
 * the exchange offers, and onOrderChangeItem submits a chosen order. Each request hands its
 * response to a callback built around this presenter. The callbacks reach back through the public
 * view field and the static context accessors, which both return the context inherited from
 * BasePresenter.
 */
package app.presenter2;

import android.content.Context;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ChangeCourseOrder;

import app.api.CoinRepository;
import app.core.speech.BasePresenter;
import app.presenter.OrderChangeCallback;
import app.ui.contract.ComboOrderView;

/**
 * 兑换课时 Presenter
 * */
public class ChangeCourseOrderPresenter extends BasePresenter implements OrderChangeCallback {
    public ComboOrderView view;
    public CoinRepository repository;

    public ChangeCourseOrderPresenter(ComboOrderView view, CoinRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onOrderChangeShow() {
        // The loading text is read through the inherited context, so that context must already be
        // available when this is called.
        view.showLoadingDialog(context.getResources().getString(R.string.loading));
        repository.getCoinChangeCourse2(new ResultListCallback(this));
    }

    @Override
    public void onOrderChangeItem(ChangeCourseOrder data) {
        // No loading dialog is shown here; OrderPaymentCallback reports the outcome through the
        // view.
        repository.submitCoinChangeCourse2(data, new OrderPaymentCallback(this));
    }
    public static Context contextOf(ChangeCourseOrderPresenter self) {
        return self.context;
    }
    public static Context hostContextOf(ChangeCourseOrderPresenter self) {
        return self.context;
    }
}
