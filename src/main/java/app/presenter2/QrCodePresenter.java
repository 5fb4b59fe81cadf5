/*
 * A presenter that, when asked to show a QR code, loads the reward for that code through the
 * RewardService. An OrderCallback bound to this presenter handles the reply.
 */
package app.presenter2;

import com.alvodex.stu.model.QRCode;

import app.core.speech.BasePresenter;
import app.presenter.QRCallback;
import app.api.RewardService;
import app.ui.contract.OrderView2;

public class QrCodePresenter extends BasePresenter implements QRCallback {


   public OrderView2 view;
   public RewardService api;

    public QrCodePresenter(OrderView2 view, RewardService api) {
        this.view = view;
        this.api = api;
    }



    @Override
    public void showQRCode(QRCode code) {
        api.loadReward(code, new OrderCallback(this));
    }
}
