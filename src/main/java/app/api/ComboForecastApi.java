/*
 * Requests a purchase forecast for a product and order type over the long-timeout host client,
 * delivering the reply to a StringCallback.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

public class ComboForecastApi {

    public void getComboForecast(long productId, String orderType, StringCallback callback) {
        HttpApi api = RetrofitFactory.getLongTimeoutHostRetrofit()
                .create(HttpApi.class);

        api.getBuyCombosForecast(productId, orderType, StudentApplication.getToken())
                .enqueue(callback);
    }
}
