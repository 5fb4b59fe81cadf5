/*
 * Fetches the children's single-sentence training details as an RxJava Observable of
 * LanguageSingleItemDetail items. It uses the host Gson Retrofit instance and the token held at
 * call time. The class has no state.
 */
package app.api;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.LanguageSingleItemDetail;

import app.network.RetrofitFactory;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LanguageService {

    @Inject
    public LanguageService() {
    }

    /**
     * 拉取幼儿单句训练列表
     */
    public Observable<List<LanguageSingleItemDetail>> loadLanguageSingleItemDetail() {
        // Nothing is sent here; the request goes out when the returned Observable is subscribed,
        // and it reads the token at this point.
        return RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getLanguageSingleItemCourseDetail(StudentApplication.getToken());
    }

}
