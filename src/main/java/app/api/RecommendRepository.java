/*
 * Fetches the student's recommended learned items from the host Retrofit, with the token read at
 * call time. The parsed list is delivered to a GsonCallback.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.CourseCatalogBean;
import com.alvodex.stu.model.RecommendLearned;

import app.network.RetrofitFactory;

import java.util.List;

public class RecommendRepository {

    public void getRecommendLearned(GsonCallback<List<RecommendLearned>> callback) {
        // Returns right away after enqueuing, and the list reaches the callback when the request
        // completes.
        RetrofitFactory.getHostRetrofit().create(HttpApi.class).getRecommendLearnedInfo(StudentApplication.getToken()).enqueue(callback);
    }

    public void loadCourseCatalog(GsonCallback<List<CourseCatalogBean>> callback){
    }
}
