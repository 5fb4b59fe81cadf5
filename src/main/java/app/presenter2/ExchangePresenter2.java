/*
 * Presenter for a ComboView that sends coin-exchange requests through the injected
 * CoinChangeCourseRepository and tracks exchange clicks. Each request method passes its arguments
 * straight through with a callback bound to this presenter: ScheduleListCallback,
 * GoldScoreCallback, or OrderPayCallback2, which also receives the type. None of these methods
 * opens a loading dialog. getContext exposes the inherited Context to callbacks.
 */
package app.presenter2;

import android.content.Context;

import com.alvodex.stu.model.ChangeCourseOrder;

import app.api.CoinChangeCourseRepository;
import app.core.speech.BasePresenter;
import app.presenter.OrderCallback;
import app.ui.contract.ComboView;
import app.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class ExchangePresenter2 extends BasePresenter implements OrderCallback {
    public CoinChangeCourseRepository model;
    public ComboView view;
    public ExchangePresenter2(ComboView comboView, CoinChangeCourseRepository coinChangeCourseRepository) {
     view = comboView;
        model = coinChangeCourseRepository;

    }

    @Override
    public void onOrderTip(String id, int scoreFlag) {
        model.getCoinChangeCourseByType2(id, scoreFlag, new ScheduleListCallback(this));
    }

    @Override
    public void checkGoldAndScore(String accountId, int type) {
        model.checkCoinGoldAndScore(accountId, type, new GoldScoreCallback(this));
    }

    @Override
    public void onOrderChange(ChangeCourseOrder changeCourseOrder, int type) {
        model.submitCoinChangeCourse(changeCourseOrder, type, new OrderPayCallback2(this, type));
    }

    /**
     * Logs the values, then tracks them as an exchange_gold event. The boolean parameter is stored
     * under click_exchange and the string type under exchange_type.
     */
    @Override
    public void onOrderUpdate(boolean id, long managerGold, long managerCredit, String type) {
        Map<String ,Object> map = new HashMap<>();
        map.put("click_exchange", id);
        map.put("total_gold", managerGold);
        map.put("total_credit", managerCredit);
        map.put("exchange_type", type);
        Logger.logInfo("click_exchange" + id + " ;total_gold" + managerGold + " ;total_credit" + managerCredit + " EXCHANGE_TYPE:" + type);
        trackEvent("track", "exchange_gold", map);
    }

    public static Context getContext(ExchangePresenter2 exchangePresenter) {
        return exchangePresenter.context;
    }
}
