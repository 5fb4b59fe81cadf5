/*
 * Sends HTTP requests to the back end through HttpApi, with one method per endpoint and no state
 * kept between calls. Each method builds a fresh HttpApi from a Retrofit instance supplied by
 * RetrofitFactory. fetchNewMemberInfo and startMixStream2 use the recommend instance; the rest use
 * the server API instance. Every call passes StudentApplication's token as the last argument.
 * Methods that take a callback enqueue the call and return at once, so results arrive
 * asynchronously through that callback. consumeOrder instead returns an Observable and leaves
 * subscribing to the caller.
 */
package app.api.course;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.Result;
import com.alvodex.stu.model.ReviewStateInfo;

import app.network.RetrofitFactory;
import app.util.RandomUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class OnlineHttpEngine {


    public void freeReviewClass2(GsonCallback<Result<Boolean>> callback) {
        HttpApi httpApi = RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class);
        httpApi.freeReviewClass(StudentApplication.getToken()).enqueue(callback);
    }

    public Observable<Result<Integer>> consumeOrder(String orderId, String productId) {
        // The long millisecond clock and the random int are added as numbers before the empty
        // string turns the sum into text. So 5000000 ms plus 1234 gives "5001234", not the two
        // values placed side by side.
        String identifier = System.currentTimeMillis() + RandomUtil.randomIntBetween(1000, 9999) + "";
        // The arguments go in the order productId, identifier, orderId, fixed literal, token. That
        // differs from this method's own parameter order, so check HttpApi.orderConsume when
        // changing either.
        return RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .orderConsume(productId, identifier, orderId, "sv10", StudentApplication.getToken());
    }


    public void updateReviewState(ReviewStateInfo reviewInfo, StringCallback callback) {
        // Only these seven fields are copied into the map and serialized, unlike
        // sendReviewHeartbeat, which serializes the whole ReviewStateInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", reviewInfo.getUserId());
        map.put("teacherId", reviewInfo.getTeacherId());
        map.put("groupId", reviewInfo.getGroupId());
        map.put("courseId", reviewInfo.getCourseId());
        map.put("state", reviewInfo.getState());
        map.put("note", reviewInfo.getNote());
        map.put("clazzType", reviewInfo.getClazzType());
        String content = GsonU.string(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).stateOfReviewClass(body,StudentApplication.getToken()).enqueue(callback);
    }

    public void sendReviewHeartbeat(ReviewStateInfo reviewInfo, StringCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonU.string(reviewInfo));
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).heartBeatOfReviewClass(body,StudentApplication.getToken()).enqueue(callback);
    }


    public void fetchNewMemberInfo(StringCallback callback) {
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).getNewMemberInfo(StudentApplication.getToken()).enqueue(callback);
    }


    public void startMixStream2(String clientId, long userId, long closeUserId, String clazzType, StringCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // The map renames the arguments: clientId is sent as roomId, userId as teacherId and
        // closeUserId as studentId.
        map.put("roomId", clientId);
        map.put("teacherId", userId);
        map.put("studentId", closeUserId);
        map.put("clazzType", clazzType);
        String content = GsonU.string(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).startMixStream(body,StudentApplication.getToken()).enqueue(callback);
    }


    public void reportClassProblem2(String content, StringCallback callback) {
        // content is sent unchanged under an application/json media type, so the caller must pass
        // text that is already JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).reportClassProblem(body,StudentApplication.getToken()).enqueue(callback);
    }

    public void pollWorking(StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).pollingWorking(StudentApplication.getToken()).enqueue(callback);
    }
}
