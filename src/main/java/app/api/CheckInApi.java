/*
 * Sends a check-in with the given start date. The token goes first and is followed by the current
 * date-time from DateHelper, taken on the device at the moment of the call.
 */
package app.api;

import cn.selvonia.commons.converter.JsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.util.DateHelper;
import app.network.RetrofitFactory;

public class CheckInApi {


    public void checkIn(long startDate,JsonCallback callback){
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .checkin(StudentApplication.getToken(),startDate, DateHelper.getCurrentDateTime())
                .enqueue(callback);
    }

}
