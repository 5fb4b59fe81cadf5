/*
 * Client for comment, question, member-trial, polling and review-state endpoints. Each method
 * builds an HttpApi proxy from a RetrofitFactory instance chosen per endpoint, passes the token
 * from StudentApplication.getToken() and enqueues the call, so every result arrives asynchronously
 * through the caller's callback. Methods that post data first assemble a model object or map, turn
 * it into text with GsonU.string and wrap it in an application/json RequestBody. No state is kept
 * between calls, so the methods can be called in any order.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.AddComment;
import com.alvodex.stu.model.CommentContent;
import com.alvodex.stu.model.CommentData;
import com.alvodex.stu.model.CommentTag;
import com.alvodex.stu.model.CommentTeacherCount;
import com.alvodex.stu.model.PostCommentTeacher;
import com.alvodex.stu.model.Result;
import com.alvodex.stu.model.ReviewStateInfo;

import app.network.RetrofitFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Callback;

/**
 * 评论API
 */

public class CommentApi {


    /**
     * 获取当前评老师数量
     */

    public void fetchCommentAccount(Callback<Result<CommentTeacherCount>> callback) {
        // Calls the same HttpApi method name, getCommentAcount, as fetchCommentPage, but the
        // overload that takes only the token.
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .getCommentAcount(StudentApplication.getToken()).enqueue(callback);

    }

    /**
     * 获取评论老师标签
     *
     * @param callback
     */
    public void fetchCommentTags(Callback<Result<CommentTag>> callback) {
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .getCommentTag(StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 获取新会员信息
     *
     * @param callback
     */
    public void fetchNewMemberInfo(StringCallback callback) {
        // Goes through the plain server-API Retrofit instance rather than the Gson one used by
        // most methods here; OralEnglishApi.fetchMemberInfo makes the same request.
        RetrofitFactory.getServerApiRetrofit()
                .create(HttpApi.class).getNewMemberInfo(StudentApplication.getToken())
                .enqueue(callback);
    }


    /**
     * 会员试用
     *
     * @param callback
     */
    public void tryOutMember(StringCallback callback) {
        // Member-trial requests, here and in checkMemberCanTry, go through the pay Retrofit
        // instance.
        RetrofitFactory.getPayRetrofit()
                .create(HttpApi.class)
                .memberTryOut(StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 查询未读评论
     *
     * @param callback
     */
    public void fetchUnreadComment(StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit().create(HttpApi.class).getUnreadComment(StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 分页获取评论数据
     *
     * @param page
     * @param pageSize
     * @param teacherId
     * @param callback
     */
    public void fetchCommentPage(int page, int pageSize, String teacherId, Callback<Result<CommentData>> callback) {
        // page, pageSize and teacherId are passed through as given; nothing here checks their
        // range.
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class).getCommentAcount(page, pageSize, teacherId, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 检查是否可以试用
     *
     * @param callback
     */
    public void checkMemberCanTry(StringCallback callback) {
        RetrofitFactory.getPayRetrofit()
                .create(HttpApi.class)
                .memberCanTry(StudentApplication.getToken())
                .enqueue(callback);
    }


    /**
     * 提交提问
     */
    public void submitQuestion(int courseType, String id, String questionId, String courseNam, String clazzIds,
                               String sectionName, String cover, String voicePath, String voiceTime,
                               String classType, String classPosition, Callback<Result<CommentContent>> callback) {
        // The setters do not follow the parameter names: clazzIds becomes courseId, sectionName
        // becomes courseName, courseNam becomes questionName, id becomes questionCode, the int
        // courseType becomes questionType, classType becomes courseType and classPosition becomes
        // courseDifficult.
        AddComment comment = new AddComment();
        comment.setCourseId(clazzIds);
        comment.setCourseName(sectionName);
        comment.setQuestionId(questionId);
        comment.setQuestionName(courseNam);
        comment.setCover(cover);
        comment.setAskVoicePath(voicePath);
        comment.setVoiceTime(voiceTime);
        comment.setCourseType(classType);
        comment.setCourseDifficult(classPosition);
        comment.setQuestionCode(id);
        comment.setQuestionType(courseType);
        // OkHttp encodes the string as UTF-8 because the media type names no charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(comment));

        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .postQuestion(requestBody, StudentApplication.getToken())
                .enqueue(callback);

    }


    /**
     * 查询老师信息
     *
     * @param cardId
     * @param callback
     */
    public void fetchTeacherInfo(String cardId, StringCallback callback) {
        // Teacher info is fetched through the host Retrofit instance, not the server-API one used
        // by the other comment calls.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .getTeacherInfo(cardId, StudentApplication.getToken())
                .enqueue(callback);
    }


    /**
     * 提交评论老师
     */
    public void submitTeacherComment(String commentId, String goodReview, String badReview1, String badReview2, String tagId, String studentId, Callback<Result<CommentContent>> callback) {
        PostCommentTeacher teacher = new PostCommentTeacher();
        teacher.setCommentCardId(commentId);

        // Each list field gets an empty list rather than null when its input is null or empty,
        // because StringUtils.isEmpty treats both the same way; a goodReview of "" yields [].
        ArrayList<String> goodReviews = new ArrayList<>();
        if (!StringUtils.isEmpty(goodReview)) {
            goodReviews.add(goodReview);
        }
        teacher.setForGoodReviews(goodReviews);

        ArrayList<String> badReviews = new ArrayList<>();
        // Each bad review is added only when it is non-empty. For example,
        // ("slow", "") gives ["slow"], while ("", "late") gives ["late"].
        if (!StringUtils.isEmpty(badReview1)) {
            badReviews.add(badReview1);
        }
        if (!StringUtils.isEmpty(badReview2)) {
            badReviews.add(badReview2);
        }
        teacher.setForBadReviews(badReviews);

        // tagId follows the same rule: "t1" gives ["t1"] and null gives [].
        ArrayList<String> tags = new ArrayList<>();
        if (!StringUtils.isEmpty(tagId)) {
            tags.add(tagId);
        }
        teacher.setTagCode(tags);
        // studentId is set as given, with no empty check, unlike the review and tag fields.
        teacher.setStudentId(studentId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(teacher));

        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .postStudentToTeacher(requestBody, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 查询老师评论数据
     *
     * @param commentId
     * @param callback
     */
    public void fetchCommentContent(String commentId, Callback<Result<CommentContent>> callback) {
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .getCommentData(commentId, StudentApplication.getToken())
                .enqueue(callback);
    }


    /**
     * 查询伴币能购买的课程
     *
     * @param subjectCode 学科代码
     * @param maxPrice    最大价格
     */
    public void fetchCoinChangeCourses(String subjectCode, int maxPrice, JsonCallback callback) {
        // The call sends the token first, then maxPrice before subjectCode, which reverses this
        // method's parameter order, and it always sends the constant 800 last.
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .getCoinChangeCourseByType(StudentApplication.getToken(), maxPrice, subjectCode, 800).enqueue(callback);
    }


    /**
     * 获取引导视频状态机
     *
     * @param leftUnitCount
     * @param callback
     */
    public void fetchIntroVideoNeed(int leftUnitCount, JsonCallback callback) {
        // This is the only method here that uses RetrofitFactory.getIntroduceVideoRetrofit();
        // leftUnitCount is sent as given.
        RetrofitFactory.getIntroduceVideoRetrofit()
                .create(HttpApi.class)
                .needPlayIntroduceVideo(leftUnitCount, StudentApplication.getToken()).enqueue(callback);
    }


    /**
     * 分享订单成功判断
     *
     * @param callback
     */
    public void reportShareSuccess(RequestBody requestBody, String fragment, StringCallback callback) {
        // Makes the same request as ClaimResultApi.reportShareSuccessBody, with the body and
        // fragment supplied by the caller.
        RetrofitFactory.getHostGsonRetrofit()
                .create(HttpApi.class)
                .shareSuccess(requestBody, fragment, StudentApplication.getToken()).enqueue(callback);
    }


    public void sendPollingTouch(String daClassId, String daClassType, StringCallback callback) {
        // The two values are put into a map under the keys courseId and clazzType, so the body is
        // built from ("c1", "live") as courseId "c1" and clazzType "live"; the daClassId and
        // daClassType names never appear in it.
        Map<String, String> baseParams = new HashMap<>();
        baseParams.put("courseId", daClassId);
        baseParams.put("clazzType", daClassType);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(baseParams));
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .pollingTouch(requestBody, StudentApplication.getToken())
                .enqueue(callback);
    }


    /**
     * Takes no course id, unlike sendPollingTouch; only the token is sent.
     */
    public void cancelPolling(StringCallback callback) {
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .pollingCancel(StudentApplication.getToken())
                .enqueue(callback);
    }


    /**
     * 提交复习课状态
     *
     * @param reviewStateInfo
     * @param callback
     */
    public void submitReviewState(ReviewStateInfo reviewStateInfo, StringCallback callback) {
        // The whole reviewStateInfo object is passed to GsonU.string, so its fields define the
        // request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonU.string(reviewStateInfo));
        RetrofitFactory.getServerApiGsonRetrofit()
                .create(HttpApi.class)
                .stateOfReviewClass(requestBody, StudentApplication.getToken())
                .enqueue(callback);
    }


    public void fetchExpression(String packageCode, StringCallback callback) {
        // Uses the host Retrofit instance, and packageCode comes before the token.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).getExpression(packageCode, StudentApplication.getToken())
                .enqueue(callback);
    }
}
