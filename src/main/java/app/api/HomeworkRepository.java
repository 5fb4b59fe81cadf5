/*
 * Returns Observables for the homework main data and for the textbook display data. The two
 * requests use different Retrofit instances, server-API Gson and host, and both send the current
 * token.
 */
package app.api;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.HomeworkMainData;
import com.alvodex.stu.model.TextBookShowData;

import app.network.RetrofitFactory;

public class HomeworkRepository {

    public rx.Observable<HomeworkMainData> getHomeworkMainData2() {
        HttpApi api = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        return api.getHomeworkMainData(StudentApplication.getToken());
    }

    public rx.Observable<TextBookShowData> getTextBook3() {
        // The same host textbook request as TodayTaskRepository.getTextBook4.
        HttpApi api = RetrofitFactory.getHostRetrofit().create(HttpApi.class);
        return api.getTextBook(StudentApplication.getToken());
    }
}
