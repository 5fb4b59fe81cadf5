/*
 * Wraps the cash-out flow's server calls: card lookup by number, the city list, the bank list, and
 * submitting the withdrawal. Each method builds an HttpApi from a Retrofit instance and attaches
 * the current token. Each enqueues the call and hands the outcome to the caller's JsonCallback.
 * The class keeps no state between calls, so its methods can be called in any order.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ExchangeCash;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CashService {

    /**
     * Dagger builds the service through this empty constructor; there are no fields to set.
     */
    @Inject
    public CashService() {
    }

    /**
     * 根据卡号自动查询银行卡信息
     */
    public void searchBankCard(String card_number,
                               JsonCallback bankCardJsonCallback) {
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .searchBankCardInfo(card_number, StudentApplication.getToken())
                .enqueue(bankCardJsonCallback);
    }

    /**
     * 拉取城市列表
     */
    public void loadCityList(JsonCallback cashCityListJsonCallback) {
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .getCityList(StudentApplication.getToken())
                .enqueue(cashCityListJsonCallback);
    }

    /**
     * 拉取提现银行列表
     */
    public void loadBankInfo(JsonCallback cashBankListXosnCallback) {
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .getBankInfo(StudentApplication.getToken())
                .enqueue(cashBankListXosnCallback);
    }

    /**
     * 提交提现信息
     */
    public void exchangeCash2(ExchangeCash exchangeCash,
                             JsonCallback stringCallback) {
        // The withdrawal is sent as a request body made from the ExchangeCash object, not as
        // separate parameters like the lookups above.
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,
                GsonU.string(exchangeCash));
        // Unlike the three lookups, which use the pay Gson instance, the submission goes through
        // the online Retrofit instance and so reaches whatever base URL that instance carries.
        RetrofitFactory.getOnlineRetrofit().create(HttpApi.class)
                .exchangeCash(body, StudentApplication.getToken())
                .enqueue(stringCallback);
    }


}
