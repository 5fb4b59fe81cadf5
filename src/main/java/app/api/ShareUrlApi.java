/*
 * Fetches share links, achievement data and coin rewards from the host Gson Retrofit instance,
 * which every method here uses. Each method appends StudentApplication.getToken() as the last
 * argument and enqueues with a StringCallback, so replies arrive asynchronously as strings.
 * fetchVideoUrlKG and fetchVideoSuccessKG pass the literal "kindergarten" first.
 * fetchAchievementByType picks one of three endpoints from a type string, and any other string
 * sends nothing.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ShareBean;
import com.alvodex.stu.model.ShareSuccessInfo;

import app.network.RetrofitFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShareUrlApi {
    /**
     * 获取视频分享链接
     */
    public void fetchVideoUrl(String type, String cardId, String orderId, String extendId, String studentId, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getVideoUrl(type, cardId, orderId, extendId, studentId, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void fetchVideoUrlKG(String type, String cardId, String orderId, String extendId, String studentId, StringCallback callback) {
        // Same as fetchVideoUrl, with "kindergarten" inserted ahead of the caller's arguments.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getVideoUrlKG("kindergarten", type, cardId, orderId, extendId, studentId, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 获取成就接
     */
    public void fetchAchievementKG(String cardId, String studentId, String orderId, StringCallback callback) {
        // Differs from fetchAchievementUrl only in the HttpApi method it calls; both send the
        // constant "0" before the token.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getAchievementKG(cardId, studentId, orderId, "0", StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 获取开放问答获得的伴币
     *
     * @param cardId
     * @param studentId
     * @param orderId
     * @param callback
     */
    public void fetchOpenQuestionCoin(String cardId, String studentId, String orderId, StringCallback callback) {
        // The literal "openquestion" is sent first, and the ids are passed through unchanged.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getOpenQuestionAnswerCoin("openquestion", cardId, studentId, orderId, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 视频分享获得的伴币数量
     */
    public void fetchVideoSuccessCoin(String type, String cardId, String orderId, StringCallback callback) {
        // The type and ids are forwarded as given, with no kindergarten marker, unlike
        // fetchVideoSuccessKG.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getVideoSuccessCoin(type, cardId, orderId, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 视频分享获得的伴币数量
     */
    public void fetchVideoSuccessKG(String type, String cardId, String orderId, StringCallback callback) {
        // Kindergarten variant of fetchVideoSuccessCoin, with "kindergarten" put first.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getVideoSuccessKG("kindergarten", type, cardId, orderId, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 上报分享出去
     */
    public void reportShareInfoSuccess(String type, String cardId, String shareId, StringCallback callback) {
        // Only type and cardId go into the body; shareId is passed as the separate second argument
        // of shareSuccess.
        ShareSuccessInfo shareSuccessInfo = new ShareSuccessInfo(type, cardId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(shareSuccessInfo));
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .shareSuccess(requestBody, shareId, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 获取成就分享链接
     */
    public void fetchAchievementUrl(String cardId, String studentId, String orderId, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getAchievementUrl(cardId, studentId, orderId, "0", StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 随机问答分享链接
     *
     * @param shareBean
     * @param callback
     */
    public void fetchOpenQuestionUrl(ShareBean shareBean, StringCallback callback) {
        // The whole ShareBean is serialized as the body, so no ids are passed separately.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(shareBean));
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getOpenQuestionAnswerUrl(requestBody, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void fetchShareRankUrl(String shareType, String cardId, String orderId, long coin, long brainCell
            , String requestUrl, String studentId, long subjectCoin, String topicName, String clazzName, StringCallback callback) {
        // Arguments are forwarded in the order they are received, ending with the token; coin,
        // brainCell and subjectCoin are long values sent without conversion.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getShareRankUrl(shareType, cardId, orderId, coin, brainCell, requestUrl, studentId, subjectCoin, topicName, clazzName, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void fetchShareRankUrlKG(String shareType, String cardId, String orderId, String requestUrl, long coin, long subjectCoin, long brainCell, StringCallback callback) {
        // This KG variant takes requestUrl before the numbers and orders them coin, subjectCoin,
        // brainCell, unlike fetchShareRankUrl; it sends no studentId, topicName or clazzName.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .getShareRankUrlKG(shareType, cardId, orderId, requestUrl, coin, subjectCoin, brainCell, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * Only the "achievement_today" branch uses todayTrackInfo, and "achievement_current" sends an
     * empty string where the other branches send orderId.
     */
    public void fetchAchievementByType(String cardId, String studentId, String orderId, String type, boolean todayTrackInfo, StringCallback callback) {
        // Any type other than the four listed, including null, enqueues nothing, so the callback
        // is never invoked.
        HttpApi http = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        // StringUtils.equals is null-safe, so a null type matches no branch; for example,
        // "achievement_today" calls getAchievementDailySuccess, while "today" or "total" call
        // getShareCoin with only orderId and studentId.
        if (StringUtils.equals(type, "achievement_today"))
            http.getAchievementDailySuccess(cardId, studentId, orderId, todayTrackInfo, StudentApplication.getToken())
                    .enqueue(callback);
        else if (StringUtils.equals(type, "today") || StringUtils.equals(type, "total"))
            http.getShareCoin(orderId, studentId, StudentApplication.getToken()).enqueue(callback);
        else if (StringUtils.equals(type, "achievement_current"))
            http.getAchievementSuccess(cardId, studentId, "", StudentApplication.getToken())
                    .enqueue(callback);
    }
}
