/*
 * Loads recommendation data: teacher recommendation text, the dates that have recommendations, and
 * each day's course details and training. All calls go through the recommend Retrofit instance
 * with the token held at call time, and all reply through a StringCallback. Some methods send
 * their inputs as parameters of the HttpApi call. Others put them in a map, serialize it with
 * GsonU.string and send it as an application/json body. The service keeps nothing between calls.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecommendService {

    /**
     * 拉取教师推荐语
     */
    public void loadRecommendTeacher(StringCallback callback) {
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .getRecommendTeacher(StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 拉取今日课程详情
     */
    public void loadRecommendDateInfoDetail(Long groupId, Integer page, Integer size,
                                            StringCallback callback) {
        HttpApi httpApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        // The endpoint takes a list of group ids, so the one groupId is wrapped in a single-item
        // list. For example, groupId 42, page 1 and size 20 give the map groupIds [42], page 1,
        // size 20.
        List<Long> longs = new ArrayList<>();
        longs.add(groupId);
        // The map goes into the body as is, so a null page or size is stored under its key rather
        // than skipped here.
        Map<String, Object> params = new HashMap<>();
        params.put("groupIds", longs);
        params.put("page", page);
        params.put("size", size);

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, GsonU.string(params));
        httpApi.getRecommendDateInfoDetail(body, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 拉取推荐日期数据
     */
    public void loadRecommendDateInfo(Long groupId, Integer page, Integer size,
                                      StringCallback stringCallback) {
        // This takes the same groupId, page and size as loadRecommendDateInfoDetail, but passes
        // them as separate call arguments, not as a JSON body.
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .getRecommendDateInfo(groupId, page, size, StudentApplication.getToken())
                .enqueue(stringCallback);
    }

    /**
     * The date string is forwarded unchanged; no formatting or parsing of it happens here.
     */
    public void loadRecommendCourseInfo(Long groupId, String dateFormatStringRequest, Integer page,
                                        Integer size, StringCallback stringCallback) {
        RetrofitFactory.getRecommendRetrofit()
                .create(HttpApi.class)
                .getRecommendCourseInfo(groupId, dateFormatStringRequest, page, size,
                        StudentApplication.getToken())
                .enqueue(stringCallback);
    }

    public void loadRecommendCourseTraining(Long groupId,
                                            String date,
                                            StringCallback stringCallback) {
        HttpApi httpApi = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        // Unlike the detail call, the groupId goes in as a single value under "groupId", not
        // wrapped in a list, and the date string goes in under "date".
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("date", date);

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,
                GsonU.string(params));
        httpApi.getRecommendCourseTraining(body, StudentApplication.getToken())
                .enqueue(stringCallback);

    }
}
