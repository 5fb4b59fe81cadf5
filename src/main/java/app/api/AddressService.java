/*
 * Sends the user's addresses to the server and reads them back. One method posts a new address as
 * a request body, the other fetches the stored address list. Both use the pay Gson Retrofit
 * instance and pass the token that StudentApplication holds at call time. They return at once, and
 * Retrofit's asynchronous enqueue delivers the result to the given callback.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.AddressInfo;
import com.alvodex.stu.model.AddressListData;

import app.network.RetrofitFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddressService {

    /**
     * 提交新建云端的地址
     */
    public void submitAddress(AddressInfo addressInfo, StringCallback stringCallback) {
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        // The body is whatever text GsonU.string makes from the address, labelled
        // application/json, so the address object's shape is what the server receives.
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,
                GsonU.string(addressInfo));
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .submitAddressData(body, StudentApplication.getToken())
                .enqueue(stringCallback);
    }

    /**
     * 拉取云端地址列表
     */
    public void loadAddressList(GsonCallback<AddressListData> addressListCallback) {
        RetrofitFactory.getPayGsonRetrofit()
                .create(HttpApi.class)
                .getAddressList(StudentApplication.getToken())
                .enqueue(addressListCallback);
    }
}
