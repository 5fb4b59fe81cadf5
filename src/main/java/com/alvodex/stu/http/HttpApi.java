/*
 * Declares the Retrofit contract that the app's network layer turns into HTTP requests against one
 * or more base URLs chosen when the Retrofit instance is built. Each abstract method pairs a verb
 * and a relative path with the way its arguments travel: URL query, form field, path segment,
 * header, multipart part or raw request body. All but a few methods also send a fixed x-be-product
 * header, and some groups add a version header or Accept-Language. Most authenticated calls pass
 * the session token as an access_token query parameter, while the anonymous/ paths and the login,
 * sign-up and verification calls leave it out. Methods returning Call run once per Call object,
 * while Observable methods send their request on subscription through an Rx call adapter. String
 * and ResponseBody results leave parsing to the caller, and typed results depend on the converter
 * registered with the builder.
 */
package com.alvodex.stu.http;

import com.alvodex.stu.model.Achievement;
import com.alvodex.stu.model.AddressListData;
import com.alvodex.stu.model.AiExerciseBook;
import com.alvodex.stu.model.BindSchoolAccountData;
import com.alvodex.stu.model.Books;
import com.alvodex.stu.model.BuyMicroLessonProduct;
import com.alvodex.stu.model.CalendarCourseDetailBean;
import com.alvodex.stu.model.CalendarCourseDetailHistoryBean;
import com.alvodex.stu.model.CatalogHistory;
import com.alvodex.stu.model.CheckFreeExperience;
import com.alvodex.stu.model.Collect;
import com.alvodex.stu.model.ComboIncrease;
import com.alvodex.stu.model.CommentContent;
import com.alvodex.stu.model.CommentData;
import com.alvodex.stu.model.CommentTag;
import com.alvodex.stu.model.CommentTeacherCount;
import com.alvodex.stu.model.CourseCatalogBean;
import com.alvodex.stu.model.CourseDetailBean;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.CourseNewCatalog;
import com.alvodex.stu.model.CoursePlanBean;
import com.alvodex.stu.model.CoursePlanDateBean;
import com.alvodex.stu.model.CourseRecommendItem;
import com.alvodex.stu.model.DeterMineToReview;
import com.alvodex.stu.model.DownVideoTime;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.FourSessionCourse;
import com.alvodex.stu.model.HomeAchievement;
import com.alvodex.stu.model.HomeworkMainData;
import com.alvodex.stu.model.IntelligentCourseBean;
import com.alvodex.stu.model.IntelligentCourseList;
import com.alvodex.stu.model.IntelligentImageBean;
import com.alvodex.stu.model.IntensifyExerciseCourse;
import com.alvodex.stu.model.InternationalCourseStageItem;
import com.alvodex.stu.model.InternationalPlanCourse;
import com.alvodex.stu.model.KeepLearnDay;
import com.alvodex.stu.model.KeepLearnDayStatist;
import com.alvodex.stu.model.KinderGardenStageInfo;
import com.alvodex.stu.model.KindergartenHistory;
import com.alvodex.stu.model.KindergartenResult;
import com.alvodex.stu.model.LanguageSingleItem;
import com.alvodex.stu.model.LanguageSingleItemDetail;
import com.alvodex.stu.model.Learning;
import com.alvodex.stu.model.LearningChannel;
import com.alvodex.stu.model.MainWeekBean;
import com.alvodex.stu.model.MemberNewBean;
import com.alvodex.stu.model.OCRAiCourse;
import com.alvodex.stu.model.OCRCompletResult;
import com.alvodex.stu.model.OCRPaperImgStatus;
import com.alvodex.stu.model.OCRPaperList;
import com.alvodex.stu.model.OCRRecognitionResult;
import com.alvodex.stu.model.OCRResult;
import com.alvodex.stu.model.OralCommitResult;
import com.alvodex.stu.model.OralEnglishBookSelf;
import com.alvodex.stu.model.OralUserCity;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.OssPolicy;
import com.alvodex.stu.model.PayPlatforms;
import com.alvodex.stu.model.PickTimeSuccess;
import com.alvodex.stu.model.RankCourseLevel;
import com.alvodex.stu.model.ReadingQuestionInfoBean;
import com.alvodex.stu.model.RecommendLearned;
import com.alvodex.stu.model.RelationshipBean;
import com.alvodex.stu.model.RelationshipUserBean;
import com.alvodex.stu.model.ResourceImage;
import com.alvodex.stu.model.ResourceVideo;
import com.alvodex.stu.model.Result;
import com.alvodex.stu.model.ResultData;
import com.alvodex.stu.model.ResultRankHomeworkModel;
import com.alvodex.stu.model.ResultRankModel;
import com.alvodex.stu.model.ScanCourseInfo;
import com.alvodex.stu.model.Schedule;
import com.alvodex.stu.model.SchoolClassInfo;
import com.alvodex.stu.model.SchoolMentor;
import com.alvodex.stu.model.SchoolMentorFigure;
import com.alvodex.stu.model.SchoolOpenBoxBean;
import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.SpecialCourseDetailBean;
import com.alvodex.stu.model.SpecialCourseGradeBean;
import com.alvodex.stu.model.SubmitOssUrlToService;
import com.alvodex.stu.model.BrivoVioResultModel;
import com.alvodex.stu.model.TeacherExit;
import com.alvodex.stu.model.TeachingMaterListData;
import com.alvodex.stu.model.TextBookShowData;
import com.alvodex.stu.model.TextBookSummaryList;
import com.alvodex.stu.model.ThreeTeacherFinishBean;
import com.alvodex.stu.model.ThreeTeacherUnfinishBean;
import com.alvodex.stu.model.TodayTask;
import com.alvodex.stu.model.TrainingOnlineAndOfflineScheduleModel;
import com.alvodex.stu.model.TrainingOnlineCourseCheckModel;
import com.alvodex.stu.model.TrainingOnlineScheduleModel;
import com.alvodex.stu.model.TutorNaturalBean;
import com.alvodex.stu.model.TutorSyncBean;
import com.alvodex.stu.model.VipBuyData;
import com.alvodex.stu.model.VipMemberPeriodBeans;
import com.alvodex.stu.model.WeChatSign;
import com.alvodex.stu.model.WeekPaperBean;
import com.alvodex.stu.model.YZS;
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge;
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialUnitPaper;

import app.model.UserProfile;
import app.model.CourseBuy;
import app.model.EMChatUser;
import app.model.LoginInfo;
import app.model.NotificationMessage;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;

public interface HttpApi {

    /**
     * Takes no arguments, sends no token and only requests the path info relative to the base URL.
     * The body comes back as a raw String, which needs a String-capable converter factory on the
     * builder, because Retrofit's built-in converters only yield ResponseBody or Void.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("info")
    Call<String> getMNSInfo();

    /**
     * Unauthenticated GET on ip. Like getMNSInfo, the host it reaches depends entirely on the base
     * URL of the Retrofit instance used to create the proxy, so the same interface built against a
     * different base URL queries a different server.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("ip")
    Call<String> getIPAddress();


    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("login")
    Call<LoginInfo> login(@Field("username") String phone, @Field("password") String password);

    /**
     * 验证码登录
     *
     * @param phone 手机号
     * @param code  验证码code
     * @return 用户信息
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("login")
    Call<LoginInfo> loginByCode(@Field("mobile") String phone, @Field("code") String code);

    /**
     * courseID fills the {courseid} segment and is percent-encoded, so a value such as 12/3
     * becomes 12%2F3 and stays a single path segment. A null courseID makes Retrofit throw
     * IllegalArgumentException before any request is built. The response arrives as an unparsed
     * String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("student/publication/{courseid}")
    Call<String> parseCourseInfo(@Path("courseid") String courseID, @Query("access_token") String access_token);

    /**
     * Same token-and-id shape as parseCourseInfo, but under the paper/ sub-path, so the same
     * course id can return a different document. Callers parse the String themselves.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("student/publication/paper/{courseid}")
    Call<String> parseCourseInfoFourSessions(@Path("courseid") String courseID, @Query("access_token") String access_token);

    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("bebase/lesson/{courseid}/challenge")
    @Streaming
    Call<ResponseBody> parseLessonInfo(@Path("courseid") String courseID, @Query("access_token") String access_token);

    /**
     * GET under teacher/exercise with the course id as a path segment. The raw String result
     * leaves all parsing to the caller, as with the other parse* course fetchers.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("teacher/exercise/{courseid}")
    Call<String> parseTeacherCourseInfo(@Path("courseid") String courseID, @Query("access_token") String access_token);

    /**
     * Fetches the interaction document for a course under omnipotent/interaction.
     * parseReadingTeacherCourse uses the same prefix with an extra expression segment, so the two
     * differ only in that segment.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("omnipotent/interaction/{courseid}")
    Call<String> parseOnlineCourse(@Path("courseid") String courseID, @Query("access_token") String access_token);

    /**
     * The expression segment sits before the id, so the request path becomes
     * omnipotent/interaction/expression/<courseid>. A course id containing a slash is encoded and
     * cannot add further segments.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("omnipotent/interaction/expression/{courseid}")
    Call<String> parseReadingTeacherCourse(@Path("courseid") String courseID, @Query("access_token") String access_token);

    /**
     * GET form of mobile/check that sends mobile and code as query values with no token, so it
     * works before login. checkVerficationCode adds a token to the same GET, and verifyCode POSTs
     * form fields to the same path with an extra type.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("mobile/check")
    Call<String> checkVerificationCode(@Query("mobile") String mobile, @Query("code") String code);

    /**
     * Form POST with four fields. The name parameter is sent under the key english_name. Any null
     * argument is silently left out of the body rather than sent as an empty value.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("signup")
    Call<String> signup(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code, @Field("english_name") String name);


    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("mobile/send")
    Call<String> getVerficationCode(@Query("mobile") String phone, @Query("access_token") String access_token);

    /**
     * Same mobile/send path as getVerficationCode, without a token. A null type is omitted, which
     * reduces the request to a bare mobile query on an empty POST.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("mobile/send")
    Call<String> getVerficationCodeSignUp(@Query("mobile") String phone, @Query("type") String type);

    /**
     * Token-carrying twin of checkVerificationCode. The three query parameters appear in
     * declaration order, e.g. mobile=…&code=…&access_token=….
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("mobile/check")
    Call<String> checkVerficationCode(@Query("mobile") String mobile, @Query("code") String code, @Query("access_token") String access_token);

    /**
     * The email is sent in a form field named q. resetPassword posts to the same
     * accounts/password/reset path with a mobile field instead, so the field name alone selects
     * the reset channel.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("accounts/password/reset")
    Call<String> resetPasswordEmail(@Field("q") String email);

    /**
     * user/profile is also the target of changeRealname, changeAvatar, submitGold and submitGolds.
     * Each sends only its own form fields, so the server sees exactly one profile attribute family
     * per call. The token stays in the query, not in the form.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/profile")
    Call<String> bindEmail(@Field("email") String email, @Query("access_token") String access_token);

    /**
     * Unauthenticated form POST that sends only mobile to the reset path shared with
     * resetPasswordEmail.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("accounts/password/reset")
    Call<String> resetPassword(@Field("mobile") String mobile);

    /**
     * The old password travels under the field name password and the new one under newPassword.
     * Swapping the argument order would send them under the wrong keys, because the names come
     * from the annotations and not from the parameter names.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/changePasswordV2")
    Call<String> changePassword(@Field("password") String oldPassword, @Field("newPassword") String newPassword, @Query("access_token") String access_token);

    /**
     * Needs no token: the request is carried by mobile plus the verification code. The new
     * password goes in the password field.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/mobile/change_password")
    Call<String> changePasswordByPhone(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    /**
     * Single form field name posted to user/changeNickname. changeEnglishName uses the same field
     * key against a different path, so only the path separates nickname from English name.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/changeNickname")
    Call<String> changeNickname(@Field("name") String name, @Query("access_token") String access_token);

    /**
     * Posts the name field to user/englishname. See changeEnglishNameAndGender for the variant
     * that also carries gender.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/englishname")
    Call<String> changeEnglishName(@Field("name") String name, @Query("access_token") String access_token);

    /**
     * Posts to user/extend with name and gender as strings. If gender is null it is dropped, and
     * the request carries only name.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/extend")
    Call<String> changeEnglishNameAndGender(@Field("name") String name, @Field("gender") String gender, @Query("access_token") String access_token);

    /**
     * Form field realname to the shared user/profile path. This is the same endpoint bindEmail and
     * changeAvatar use, with a different field.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/profile")
    Call<String> changeRealname(@Field("realname") String realname, @Query("access_token") String access_token);

    /**
     * GET carrying the current mobile for server-side comparison. The answer is returned as an
     * unparsed String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/mobile/verify")
    Call<String> checkOldPhone(@Query("mobile") String mobile, @Query("access_token") String access_token);

    /**
     * POST with query-only data (mobile, code, token) and therefore an empty body. It differs from
     * the form-encoded profile updates, which put their values in the body.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("user/mobile")
    Call<String> bindPhone(@Query("mobile") String mobile, @Query("code") String code, @Query("access_token") String access_token);

    /**
     * Token-only GET under payment. getBalance narrows the same area to a single order.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("payment/totalBalance")
    Call<String> getTotalBalance(@Query("access_token") String access_token);

    /**
     * orderCode is optional in practice: a null value drops the parameter and the request becomes
     * payment/balance?access_token=….
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("payment/balance")
    Call<String> getBalance(@Query("access_token") String access_token, @Query("orderCode") String orderCode);

    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("book")
    @Streaming
    Observable<List<Books>> getBook(@Query("catalog_id") long catalog_id, @Query("userHasPurchase_speaking") boolean hasSpeaking, @Query("access_token") String access_token);

    /**
     * lastETag becomes an If-None-Match header, and a null value omits the header, forcing an
     * unconditional fetch. When the server answers 304, Retrofit treats the non-2xx code as
     * unsuccessful: the Response reports isSuccessful() false and body() null, so callers must
     * check for code 304 to keep their cached catalog.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("book/{bookId}")
    @Streaming
    Call<Books> getBookCatalog(@Header("If-None-Match") String lastETag, @Path("bookId") String bookId, @Query("userHasPurchase_speaking") boolean hasSpeaking, @Query("access_token") String access_token);

    /**
     * Anonymous variant of getBook: same query pair, no token, under the anonymous/ prefix, for
     * use before sign-in.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("anonymous/book")
    @Streaming
    Observable<List<Books>> getBookUnlogin(@Query("catalog_id") long catalog_id, @Query("userHasPurchase_speaking") boolean hasSpeaking);

    /**
     * The query string follows parameter order, so this produces
     * unit?access_token=…&userHasPurchase_speaking=…&catalog_id=… even though it maps to the same
     * model list as getBook.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("unit")
    @Streaming
    Observable<List<Books>> getKnowledgeBook(@Query("access_token") String access_token, @Query("userHasPurchase_speaking") boolean hasSpeaking, @Query("catalog_id") long catalog_id);

    /**
     * Token-free version of getKnowledgeBook under anonymous/unit. It sends only the purchase flag
     * and the catalog id.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("anonymous/unit")
    @Streaming
    Observable<List<Books>> getKnowledgeBookUnlogin(@Query("userHasPurchase_speaking") boolean hasSpeaking, @Query("catalog_id") long catalog_id);


    /**
     * Token-only GET whose JSON is converted straight into a list of Books, unlike the
     * String-returning fetchers.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("catalog/textbook")
    Call<List<Books>> getTeachingMaterial(@Query("access_token") String access_token);

    /**
     * catalog is a boxed Long used as a path segment, so passing null throws
     * IllegalArgumentException rather than building unit/null. A null unit just drops that query
     * parameter.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("unit/{catalog}")
    Call<TeachingMaterListData> loadTeachingMaterialList(@Path("catalog") Long catalog, @Query("unit") String unit, @Query("access_token") String access_token);

    /**
     * Newer counterpart of loadTeachingMaterialList. It adds the textbook/ prefix and the purchase
     * flag, and maps to TeachingMaterialUnitPaper instead of TeachingMaterListData.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("textbook/unit/{catalog}")
    Call<TeachingMaterialUnitPaper> loadTeachingMaterialListNew(@Path("catalog") Long catalog, @Query("unit") String unit, @Query("userHasPurchase_speaking") boolean hasSpeaking, @Query("access_token") String access_token);

    /**
     * Token-only GET mapped to KeepLearnDay. Being an Observable, nothing is sent until something
     * subscribes.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/task/day")
    Observable<KeepLearnDay> getKeepLearnDay(@Query("access_token") String access_token);


    /**
     * The {courseId} placeholder is filled from the parameter named lesson, and paper is a String
     * here. The overload taking a long work order id reaches a different endpoint:
     * getCourseDetail("12", p, t) hits user/grading/lesson/12/learning, while getCourseDetail(12L,
     * l, t) hits fishcard/service/student/12/beginclass/assign.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/grading/lesson/{courseId}/learning")
    Call<CourseDetailBean> getCourseDetail(@Path("courseId") String lesson, @Query("paper") String paper, @Query("access_token") String access_token);

    /**
     * Same result type as getCourseDetail, but without the grading segment, and paper is a boolean
     * that is always sent as true or false.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/lesson/{courseId}/learning")
    Call<CourseDetailBean> getCourseDetailOld(@Path("courseId") String lesson, @Query("paper") boolean paper, @Query("access_token") String access_token);

    /**
     * Reuses CourseDetailBean, so one parser handles the grading, plain and omnipotent learning
     * paths alike. Only the path prefix differs.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/omnipotent/lesson/{lesson}/learning")
    Call<CourseDetailBean> getBrivoVioAllResult(@Path("lesson") String lesson, @Query("paper") boolean paper, @Query("access_token") String access_token);

    /**
     * Both lesson and finished are sent as strings, so the caller decides how completion is
     * written (for example finished=1 versus finished=true). Null fields are omitted.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/grading/lesson/finished")
    Call<String> gradeLessonFinished(@Field("lesson") String lesson, @Field("finished") String finished, @Query("access_token") String access_token);

    /**
     * Path course/<id>/note, where the id comes from the parameter named lesson.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("course/{courseID}/note")
    Call<String> getCourseMicroClass(@Path("courseID") String lesson, @Query("access_token") String access_token);

    /**
     * Token-only GET returning a raw String. The caller must extract the unread count from it.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/comment_card/count_student_unread")
    Call<String> getUnreadComment(@Query("access_token") String access_token);

    /**
     * Rank view of the kindergarten score data. getScoreListKg reads the matching list, and the
     * non-kindergarten pair is getScoreTodayRank/getScoreTotalList.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("kindergarten/score/rank")
    Call<String> getScoreRankKG(@Query("access_token") String access_token);

    /**
     * List endpoint paired with getScoreRankKG. Both are synchronous-style Calls, unlike the
     * Observable pair used outside the kindergarten area.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("kindergarten/score/list")
    Call<String> getScoreListKg(@Query("access_token") String access_token);

    /**
     * Maps event/statistic/progress/info to HomeAchievement. getAchievement reads a different
     * statistic path into Achievement.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("event/statistic/progress/info")
    Call<HomeAchievement> getAchievementForHome(@Query("access_token") String access_token);

    /**
     * Token-only GET under event/statistic/achievement/progress, converted to Achievement.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("event/statistic/achievement/progress")
    Call<Achievement> getAchievement(@Query("access_token") String access_token);

    /**
     * workOrderId is a String path segment here, whereas most fishcard/service calls take long
     * ids. getCommentMedal hits the same getAppraiseInfo suffix keyed by a comment card id
     * instead.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/appraise/{workOrderId}/getAppraiseInfo")
    Call<String> getMedal(@Path("workOrderId") String workOrderId, @Query("access_token") String access_token);

    /**
     * Logged-in fetch of the systematic book grades. getSpecialCourseUnlogin is the anonymous form
     * keyed by a grading value.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("special/systematic/book")
    Call<SpecialCourseGradeBean> getSpecialCourse(@Query("access_token") String access_token);

    /**
     * Cambridge counterpart of getSpecialCourse, with the same SpecialCourseGradeBean result.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("special/cambridge/book")
    Call<SpecialCourseGradeBean> getSpecialCambridge(@Query("access_token") String access_token);

    /**
     * Sends grading as a query value under the anonymous/ prefix, with no token.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("anonymous/special/systematic/book")
    Call<SpecialCourseGradeBean> getSpecialCourseUnlogin(@Query("grading") String grading);

    /**
     * The parameter is called grading, but the query key is grade, so the request reads
     * …/book?grade=<value>, unlike getSpecialCourseUnlogin, which uses grading=.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("anonymous/special/cambridge/book")
    Call<SpecialCourseGradeBean> getSpecialCambridgeUnlogin(@Query("grade") String grading);

    /**
     * id is a boxed Long in the path, and null throws before sending. The Cambridge detail call
     * follows the same rule.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("special/systematic/book/{id}")
    Call<SpecialCourseDetailBean> getSpecialDetailCourse(@Path("id") Long id, @Query("access_token") String access_token);

    /**
     * Same SpecialCourseDetailBean mapping as getSpecialDetailCourse, under
     * special/cambridge/book/<id>.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("special/cambridge/book/{id}")
    Call<SpecialCourseDetailBean> getSpecialCambridgeDetailCourse(@Path("id") Long id, @Query("access_token") String access_token);

    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/first_login")
    Call<String> getFirstLoginGift(@Field("temp") String temp, @Query("access_token") String access_token);

    /**
     * Observable list of CatalogHistory for one catalog id. The token comes first here, while
     * getKindergartenHistory reverses the order; the query string follows whichever order is
     * declared.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("course/history")
    Observable<List<CatalogHistory>> getCatalogHistory(@Query("access_token") String access_token, @Query("catalog_id") long catalog_id);

    /**
     * Kindergarten twin of getCatalogHistory. The query string starts with catalog_id because of
     * the parameter order.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("kindergarten/course/history")
    Observable<List<KindergartenHistory>> getKindergartenHistory(@Query("catalog_id") long catalog_id, @Query("access_token") String access_token);

    /**
     * DELETE on user/review-class/<lesson>, the same collection that getIntensifyExerciseList
     * reads with GET. The lesson id is percent-encoded into one segment.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @DELETE("user/review-class/{lesson}")
    Call<String> deleteCourse(@Path("lesson") String lesson, @Query("access_token") String access_token);

    /**
     * Token-only GET under ray/schedule/config/today, returning the raw String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("ray/schedule/config/today")
    Call<String> sheduleConfigToday(@Query("access_token") String access_token);

    /**
     * The RequestBody is sent as is, with no converter, so the caller sets both the content type
     * and the serialized payload. A periodic heartbeat needs a fresh Call (or clone()) for each
     * beat, because a Retrofit Call can be executed only once.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("scoreboard/log/class/hearbeat")
    Call<String> heartBeatOfReviewClass(@Body RequestBody user_id_lesson_id, @Query("access_token") String access_token);

    /**
     * Same raw-body contract as heartBeatOfReviewClass, under the state suffix of the scoreboard
     * log path.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("scoreboard/log/class/state")
    Call<String> stateOfReviewClass(@Body RequestBody user_id_lesson_id, @Query("access_token") String access_token);

//    ----------------------------Three Teacher-----------------------------

    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classOvercoatA1/student/scheduleList")
    Call<ThreeTeacherUnfinishBean> getThreeTeacherUnfinished(@Body RequestBody body, @Query("access_token") String access_token);


    /**
     * History counterpart of the scheduleList call above. It posts a caller-built body and
     * converts the reply to ThreeTeacherFinishBean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classOvercoatA1/student/scheduleHistoryV2")
    Call<ThreeTeacherFinishBean> getThreeTeacherFinished(@Body RequestBody body, @Query("access_token") String access_token);


    /**
     * 查询word作业
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classOvercoatA1/student/getHomework")
    Observable<String> getWordData(@Query("access_token") String access_token);

    /**
     * 批量查询word作业
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classOvercoatA1/student/homeworkList")
    Observable<String> getWordDataList(@Body RequestBody body, @Query("access_token") String access_token);


//    ----------------------------Three Teacher-----------------------------


    //    ----------------------------Famous Class Start-----------------------------

    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-online-card/classOpen/student/getAdvertisementSchedule")
    Observable<FamousClassBean> getFamousClassDataSchedule(@Query("access_token") String access_token);


    /**
     * Observable mapped to FamousClassBean. getFamousClassDataNew and
     * getFamousClassDataNewTodayFuture return the same type from the Assemble endpoints.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-online-card/classOpen/student/getScheduleByStudentId")
    Observable<FamousClassBean> getFamousClassData(@Query("access_token") String access_token);


    /**
     * Returns the nested FamousClassBean.ClassSchedule directly, so the server's top-level JSON
     * must have that inner shape rather than the full bean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-online-card/classOpen/student/getScheduleClassOpenUsToday")
    Observable<FamousClassBean.ClassSchedule> getTodayForeignFamousClass(@Query("access_token") String access_token);

    /**
     * Same result type as getFamousClassData, read from getScheduleAssembleByStudentId. The
     * student is identified only by the token.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-online-card/classOpen/student/getScheduleAssembleByStudentId")
    Observable<FamousClassBean> getFamousClassDataNew(@Query("access_token") String access_token);

    /**
     * V2 of the assemble endpoint, still converted into FamousClassBean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-online-card/classOpen/student/getScheduleAssembleV2ByStudentId")
    Observable<FamousClassBean> getFamousClassDataNewTodayFuture(@Query("access_token") String access_token);


    /**
     * POSTs the caller's body to confirmClassInfo and emits the raw reply. The request runs on
     * subscription, so subscribing twice confirms twice.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classOpen/student/confirmClassInfo")
    Observable<String> famousClassCheckIn(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * 心跳
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classOpen/student/submitHeartBeat")
    Call<String> famousClassHeartBeat(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Despite the method name, this posts to submitEvaluation. getComplainList reads the related
     * list back.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classOpen/student/submitEvaluation")
    Call<String> submitComplain(@Body RequestBody body, @Query("access_token") String access_token);


    /**
     * Token-only GET returning the complaint list as an unparsed String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-online-card/classOpen/student/getComplainList")
    Call<String> getComplainList(@Query("access_token") String access_token);

    //    ----------------------------Famous Class End-----------------------------


    //    ----------------------------Interaction Start-----------------------------

    /**
     * 进入互动式
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classOpen/manager/submitClassStatus")
    Observable<String> postInteractEnter(@Body RequestBody body, @Query("access_token") String access_token);


    //    ----------------------------Interaction End-----------------------------


    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/review-class")
    Call<String> getIntensifyExerciseList(@Query("access_token") String access_token);

    /**
     * Observable twin of the Call-based review-class list, but on the v2/ path, so the two can
     * return different shapes.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("v2/user/review-class")
    Observable<String> getIntensifyExerciseListObservable(@Query("access_token") String access_token);

    /**
     * The lesson parameter fills {courseId} in course/<id>/review.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("course/{courseId}/review")
    Call<String> getIntenfisyExerciseCourseDetail(@Path("courseId") String lesson, @Query("access_token") String access_token);

    /**
     * Preview of unfinished review-class items as raw text. getIntensifyExerciseCourse reads
     * unfinished/preview into a typed model.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/review-class/preview")
    Call<String> getUnfinishedIntensifyExercise(@Query("access_token") String access_token);

    /**
     * next_date is optional: null drops it, and the request becomes
     * user/review-class/history?access_token=….
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/review-class/history")
    Call<String> getPracticeCompleted(@Query("next_date") String next_date, @Query("access_token") String access_token);

    /**
     * Posts the caller's raw body to paper/open/image/submit and returns the reply as a String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("paper/open/image/submit")
    Call<String> submitImgToService(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Converts the image status for one paper id into OCRPaperImgStatus.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("paper/student/subjective/paper_image/query")
    Call<OCRPaperImgStatus> getPaperImgQuery(@Query("paper_id") String paper_id, @Query("access_token") String access_token);

    /**
     * Raw body posted to paper/student/objective_score, with no conversion of the request.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("paper/student/objective_score")
    Call<String> submitOCRResult(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * The image URL goes in as a query value. Retrofit percent-encodes characters such as &, =, #
     * and spaces, so the whole address stays one image_url parameter.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("paper/student/question_subjective/query")
    Call<OCRRecognitionResult> ocrCheckRecignitionResult(@Query("image_url") String image_url, @Query("access_token") String access_token);

    /**
     * Token-only paper list mapped to OCRPaperList. ocrHistoryList uses the same type for a
     * group-filtered list.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("paper/student/homework/paper_list")
    Call<OCRPaperList> ocrPaperList(@Query("access_token") String access_token);

    /**
     * A null group_id is dropped, which leaves paper_list?access_token=….
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("paper/student/paper_list")
    Call<OCRPaperList> ocrHistoryList(@Query("group_id") String group_id, @Query("access_token") String access_token);

    /**
     * Maps paper_info for one paper id into CourseInfo.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("paper/student/paper_info")
    Call<CourseInfo> ocrGetCourseInfo(@Query("paper_id") String paper_id, @Query("access_token") String access_token);

    /**
     * Maps paper_detail into OCRResult, using the same paper id key as ocrGetCourseInfo.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("paper/student/paper_detail")
    Call<OCRResult> ocrResult(@Query("paper_id") String paper_id, @Query("access_token") String access_token);

    /**
     * Maps task/summary into OCRCompletResult for one paper id.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("paper/student/task/summary")
    Call<OCRCompletResult> ocrCompletResult(@Query("paper_id") String paper_id, @Query("access_token") String access_token);

    /**
     * Raw body plus a submitType query value, which is dropped if null, posted to submitPaperTask.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("paper/student/submitPaperTask")
    Call<String> ocrUploadImage(@Body RequestBody body, @Query("submitType") String submitType, @Query("access_token") String access_token);

    /**
     * Converts today's learning progress into the Learning model.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("event/statistic/learning/today/progress")
    Call<Learning> getTodayStatistic(@Query("access_token") String access_token);

    /**
     * Same statistic area as getTodayStatistic, without the today/progress suffix, returned
     * unparsed.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("event/statistic/learning")
    Call<String> getStatisticLearning(@Query("access_token") String access_token);

    /**
     * Token-only GET mapped to CoursePlanBean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/plan/course")
    Call<CoursePlanBean> getUserPlanCourse(@Query("access_token") String access_token);

    @GET("share/get_video_url")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getVideoUrl(@Query("file_name") String fileName, @Query("title") String title,
                             @Query("description") String description, @Query("image_name") String imageName,
                             @Query("cover") String cover, @Query("access_token") String access_token);

    /**
     * Hits the same share/get_video_url path as getVideoUrl, with type placed first in the query
     * string.
     */
    @GET("share/get_video_url")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getVideoUrlKG(@Query("type") String type, @Query("file_name") String fileName, @Query("title") String title,
                               @Query("description") String description, @Query("image_name") String imageName,
                               @Query("cover") String cover, @Query("access_token") String access_token);


    /**
     * Form POST of title, description, image_name and resource. The token stays in the query.
     */
    @POST("share/achievement/current")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getAchievementUrl(@Field("title") String title, @Field("description") String description,
                                   @Field("image_name") String imageName, @Field("resource") String resource,
                                   @Query("access_token") String access_token);

    /**
     * Reports a completed share by posting url, platform and resource to the success sub-path of
     * share/achievement/current.
     */
    @POST("share/achievement/current/success")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getAchievementSuccess(@Field("url") String url,
                                       @Field("platform") String platform,
                                       @Field("resource") String resource,
                                       @Query("access_token") String access_token);
    // 在线课的成就页

    @POST("share/achievement/online/course")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getShareOnlineUrl(@Field("share_type") String shareType,
                                   @Field("course_id") String course_id,
                                   @Field("course_name") String courseName,
                                   @Field("cover") String cover,
                                   @Field("title") String title,
                                   @Field("description") String description,
                                   @Field("image_name") String imageName,
                                   @Query("access_token") String access_token);

    //在线课分享成功

    @POST("share/achievement/online/course/success")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> remoteShareSuccess(@Field("url") String url,
                                    @Field("platform") String platform,
                                    @Query("access_token") String access_token);


    /**
     * multiwordNum is a primitive long, so it is always sent, e.g. multiwordNum=0 when nothing was
     * counted. All other fields are omitted when null.
     */
    @POST("share/achievement/today")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getAchievementDailyUrl(@Field("course_name") String course_name,
                                        @Field("title") String title,
                                        @Field("description") String description,
                                        @Field("image_name") String imageName,
                                        @Field("resource") String resource,
                                        @Field("progressNow") String progressNow,
                                        @Field("multiwordNum") long multiwordNum,
                                        @Query("access_token") String access_token);

    //在线课的成就页

    @POST("share/international/achievement/online/course")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getShareOnlineUrlNew(@Field("share_type") String shareType,
                                      @Field("course_id") String course_id,
                                      @Field("course_name") String courseName,
                                      @Field("cover") String cover,
                                      @Field("title") String title,
                                      @Field("description") String description,
                                      @Field("image_name") String imageName,
                                      @Query("access_token") String access_token);

    /**
     * International variant of getAchievementDailyUrl, with an extra completion_grade field.
     */
    @POST("share/international/achievement/today")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getAchievementDailyUrlNew(@Field("course_name") String course_name,
                                           @Field("title") String title,
                                           @Field("description") String description,
                                           @Field("image_name") String imageName,
                                           @Field("resource") String resource,
                                           @Field("progressNow") String progressNow,
                                           @Field("multiwordNum") long multiwordNum,
                                           @Field("completion_grade") String completion_grade,
                                           @Query("access_token") String access_token);

    /**
     * Posts url and platform to share/acquire/award/success.
     */
    @POST("share/acquire/award/success")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> awardShareSuccess(@Field("url") String url,
                                   @Field("platform") String platform,
                                   @Query("access_token") String access_token);

    /**
     * reward is a primitive boolean sent as the text true or false, alongside url, platform and
     * resource.
     */
    @POST("share/achievement/today/success")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getAchievementDailySuccess(@Field("url") String url,
                                            @Field("platform") String platform,
                                            @Field("resource") String resource,
                                            @Field("reward") boolean reward,
                                            @Query("access_token") String access_token);

    /**
     * The three long fields (score, rank, exceed) are always present. The parameter named ranking
     * is sent as rank, and socreExcees as exceed.
     */
    @POST("share/rank")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getShareRankUrl(@Field("course_id") String course_id,
                                 @Field("type") String type,
                                 @Field("image_name") String imageName,
                                 @Field("score") long score,
                                 @Field("rank") long ranking,
                                 @Field("course_cover") String courseCover,
                                 @Field("course_title") String courseName,
                                 @Field("exceed") long socreExcees,
                                 @Field("title") String title,
                                 @Field("description") String descriptin,
                                 @Query("access_token") String access_token);


    /**
     * share/success also receives getVideoSuccessCoin and getVideoSuccessKG. The server separates
     * them only by which fields arrive, here resource and platform.
     */
    @POST("share/success")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getShareCoin(@Field("resource") String resource,
                              @Field("platform") String platform,
                              @Query("access_token") String access_token);

    /**
     * The parameter fineName is sent as file_name. Compared with getShareCoin, it sends file_name
     * and url instead of resource.
     */
    @POST("share/success")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getVideoSuccessCoin(@Field("file_name") String fineName,
                                     @Field("url") String url,
                                     @Field("platform") String platform,
                                     @Query("access_token") String access_token);

    /**
     * Same as getVideoSuccessCoin, with a leading type field.
     */
    @POST("share/success")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getVideoSuccessKG(@Field("type") String type,
                                   @Field("file_name") String fineName,
                                   @Field("url") String url,
                                   @Field("platform") String platform,
                                   @Query("access_token") String access_token);

    /**
     * The figure field carries the new avatar URL to the shared user/profile endpoint.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("user/profile")
    @FormUrlEncoded
    Call<String> changeAvatar(@Field("figure") String url, @Query("access_token") String access_token);

    /**
     * gold, increment and message are all strings, so formatting numbers is left to the caller.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("user/profile")
    @FormUrlEncoded
    Call<String> submitGold(@Field("gold") String gold, @Field("increment") String increment, @Field("message") String message, @Query("access_token") String access_token);

    /**
     * Produces exactly the same request as submitGold: same path, same fields, same order.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("user/profile")
    @FormUrlEncoded
    Call<String> submitGolds(@Field("gold") String gold, @Field("increment") String increment, @Field("message") String message, @Query("access_token") String access_token);

    /**
     * Observable of KeepLearnDayStatist for the lesson given.
     */
    @GET("course/statistic/info")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Observable<KeepLearnDayStatist> getKeepLearnDayStatics(@Query("lesson") String lesson, @Query("access_token") String access_token);

    /**
     * The parameter schedule_id is sent as work_order_id. Being a primitive long, it is always
     * present.
     */
    @GET("teaching-service/teaching/course/status")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> checkCourseStatsu(@Query("work_order_id") long schedule_id, @Query("access_token") String access_token);

    /**
     * Two long path segments, student and work order, with the reply read through the
     * Result<Boolean> wrapper.
     */
    @GET("fishcard/service/student/{studentId}/{workOrderId}/experience/check")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<Result<Boolean>> checkExperience(@Path("studentId") long studentId, @Path("workOrderId") long workOrderId, @Query("access_token") String access_token);

    /**
     * Adds a fixed Accept-Language header, which Retrofit sends next to the product header. page
     * and size are primitives and always sent.
     */
    @GET("fishcard/service/student/{student_id}/complete/schedule/page")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "Accept-Language:zh-CN"})
    Call<String> getFinishedSchedule(@Path("student_id") long studentId, @Query("page") int page, @Query("size") int size, @Query("access_token") String access_token);

    /**
     * Overloaded with the token-only getCommentAcount below. Java picks this one when page, size
     * and sort are passed, and it reaches query_all with a Result<CommentData> body.
     */
    @GET("fishcard/comment_card/query_all")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<Result<CommentData>> getCommentAcount(@Query("page") int page, @Query("size") int size, @Query("sort") String sort, @Query("access_token") String access_token);

    /**
     * Token-only overload hitting comment_card/count and returning Result<CommentTeacherCount>.
     */
    @GET("fishcard/comment_card/count")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<Result<CommentTeacherCount>> getCommentAcount(@Query("access_token") String access_token);

    /**
     * Fetches a single comment card by id, wrapped in Result<CommentContent>.
     */
    @GET("fishcard/comment_card/query_one")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<Result<CommentContent>> getCommentData(@Query("id") String id, @Query("access_token") String access_token);


    /**
     * Token-only GET mapped to Result<CommentTag>.
     */
    @GET("teacher/f_teacher_review/get_f_review_tags")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<Result<CommentTag>> getCommentTag(@Query("access_token") String access_token);

    /**
     * The earthshaker group carries a second static version header next to the product header.
     * Each K variant adds appRuleType, and a null appRuleType makes the K request identical to the
     * plain one.
     */
    @GET("earthshaker/user/directClaimResult.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> directClaimResult(@Query("access_token") String access_token);

    /**
     * directClaimResult with appRuleType appended after the token.
     */
    @GET("earthshaker/user/directClaimResult.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> directClaimResultK(@Query("access_token") String access_token,
                                    @Query("appRuleType") String appRuleType);

    /**
     * Token-only GET of claimAwardResult.do, sent with both static headers.
     */
    @GET("earthshaker/user/claimAwardResult.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> claimAwardResult(@Query("access_token") String access_token);

    /**
     * K form of claimAwardResult, with appRuleType appended.
     */
    @GET("earthshaker/user/claimAwardResult.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> claimAwardResultK(@Query("access_token") String access_token,
                                   @Query("appRuleType") String appRuleType);

    /**
     * limitClaimResult is overloaded. This single-String version sends only the token, while the
     * two-String version puts limitActivityCode first.
     */
    @GET("earthshaker/user/limitClaimResult.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> limitClaimResult(@Query("access_token") String access_token);

    /**
     * Two-String overload of limitClaimResultK. It sends token then appRuleType and no activity
     * code.
     */
    @GET("earthshaker/user/limitClaimResult.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> limitClaimResultK(@Query("access_token") String access_token,
                                   @Query("appRuleType") String appRuleType);

    /**
     * With two String arguments, Java picks this overload over the K variant by name, not by
     * meaning. Here the first argument is limitActivityCode, so swapping arguments sends the token
     * under the wrong key.
     */
    @GET("earthshaker/user/limitClaimResult.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> limitClaimResult(@Query("limitActivityCode") String limitActivityCode, @Query("access_token") String access_token);

    /**
     * Three-String K overload sending limitActivityCode, access_token and appRuleType in that
     * order.
     */
    @GET("earthshaker/user/limitClaimResult.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> limitClaimResultK(@Query("limitActivityCode") String limitActivityCode,
                                   @Query("access_token") String access_token,
                                   @Query("appRuleType") String appRuleType);

    /**
     * Despite the name, this reads earthshaker/user/getUserInfo.do and returns it as a String.
     */
    @GET("earthshaker/user/getUserInfo.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> checkAwardState(@Query("access_token") String access_token);

    /**
     * getUserInfo.do with appRuleType added.
     */
    @GET("earthshaker/user/getUserInfo.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> checkAwardStateK(@Query("access_token") String access_token,
                                  @Query("appRuleType") String appRuleType);

    /**
     * Token-only GET of earthshaker/user/getConfig.do.
     */
    @GET("earthshaker/user/getConfig.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> getBoxConfig(@Query("access_token") String access_token);

    /**
     * getConfig.do with appRuleType appended. It behaves exactly like getBoxConfig when the
     * argument is null.
     */
    @GET("earthshaker/user/getConfig.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> getBoxConfigK(@Query("access_token") String access_token,
                               @Query("appRuleType") String appRuleType);

    /**
     * Sends only the caller-built body, with no access_token query, so any credentials must be
     * inside that body. alipay posts to the same toPay.do path but reads the reply as a String
     * instead of a WeChatSign.
     */
    @POST("payment/gateway/toPay.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<WeChatSign> getWeiChat(@Body RequestBody order);

    /**
     * Same endpoint and body contract as getWeiChat. Only the result type differs, so the server's
     * choice of payment path depends on the body content.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("payment/gateway/toPay.do")
    Call<String> alipay(@Body RequestBody order);

    /**
     * The studentId path segment is a primitive long, e.g. 42 gives
     * fishcard/service/student/42/instant/first/page/info.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/{studentId}/instant/first/page/info")
    Observable<String> getCourseInfo(@Path("studentId") long studentId, @Query("access_token") String access_token);

    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/combos/{comboType}/{tutorType}")
    @Streaming
    Call<String> getCombosData(@Path("comboType") String comboType,
                               @Path("tutorType") String tutorType,
                               @Query("access_token") String accessToken,
                               @Query("product_code") int product_code);

    /**
     * Same getAppraiseInfo suffix as getMedal, but keyed by comment card id under commentCard/.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/appraise/commentCard/{comment_card_id}/getAppraiseInfo")
    Call<String> getCommentMedal(@Path("comment_card_id") String cardId, @Query("access_token") String access_token);

    /**
     * type fills the middle segment, e.g. a gives share/kindergarten/a/rank. score, rank and
     * exceed are longs and always present.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("share/kindergarten/{type}/rank")
    Call<String> getShareRankUrlKG(@Path("type") String type,
                                   @Field("title") String title,
                                   @Field("description") String description,
                                   @Field("image_name") String image_name,
                                   @Field("score") long score,
                                   @Field("rank") long rank,
                                   @Field("exceed") long exceed,
                                   @Query("access_token") String access_token);

    /**
     * Medal info for a long student id, returned as a String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/appraise/user/{student_id}/unreadMedalInfo")
    Call<String> getUnreadMedal(@Path("student_id") long studentId, @Query("access_token") String access_token);

    /**
     * Observable rank and list pair outside kindergarten. Each subscription issues its own GET.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("event/statistic/score/rank")
    Observable<String> getScoreTodayRank(@Query("access_token") String access_token);

    /**
     * Observable list counterpart of getScoreTodayRank.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("event/statistic/score/list")
    Observable<String> getScoreTotalList(@Query("access_token") String access_token);

    /**
     * The group id is a long path segment, and the reply maps to RankCourseLevel.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/level/group/{group_id}/top")
    Observable<RankCourseLevel> getRankClassUserForLevel(@Path("group_id") long groupId, @Query("access_token") String access_token);


    /**
     * Token-only list of history dates. A date from it can feed getCourseHistoryInfoList.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("course_history/date")
    Call<String> getCourseHistoryDateList(@Query("access_token") String access_token);

    /**
     * date is a query value, so a null date drops the parameter instead of failing.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("course_history/get_history")
    Call<String> getCourseHistoryInfoList(@Query("date") String date, @Query("access_token") String access_token);

    /**
     * PUT with all data in the query, so Retrofit sends an empty body. nikeName is omitted when
     * null, while the two long ids are always present.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @PUT("fishcard/service/student/{studentId}/enter/publicClassRoom")
    Call<String> checkInPublicClass(@Path("studentId") long studentId, @Query("smallClassId") long smallClassId,
                                    @Query("nikeName") String nikeName, @Query("access_token") String access_token);

    /**
     * Same PUT as checkInPublicClass, with an origin query added before the token.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @PUT("fishcard/service/student/{studentId}/enter/publicClassRoom")
    Call<String> checkInPublicClassKG(@Path("studentId") long studentId, @Query("smallClassId") long smallClassId,
                                      @Query("nikeName") String nikeName, @Query("origin") String origin,
                                      @Query("access_token") String access_token);

    /**
     * Form POST of id, finished, type and channel. It runs when the Observable is subscribed.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("kindergarten/user/lesson/finished")
    Observable<String> finishKindergartenCourse(@Field("id") String id, @Field("finished") String finished,
                                        @Field("type") String type, @Field("channel") String channel,
                                        @Query("access_token") String access_token);

    /**
     * Token-only GET to callcenter/app/callService. The returned String is parsed by the caller.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("callcenter/app/callService")
    Call<String> callServicePhone(@Query("access_token") String access_token);

    /**
     * callSid fills the last path segment. The same identifier is used by cancelcallStudent.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("callcenter/app/callState/{callSid}")
    Call<String> checkCallStudentState(@Path("callSid") String callSid, @Query("access_token") String access_token);


    /**
     * Cancels via a GET on callCancel/<callSid>, with the same id as checkCallStudentState.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("callcenter/app/callCancel/{callSid}")
    Call<String> cancelcallStudent(@Path("callSid") String callSid, @Query("access_token") String access_token);


    /**
     * Seven query values in declaration order, all primitives except the token, so zeros are sent
     * rather than omitted. getSelectTeacherCourseList hits the page path without orderId.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/assign/teacher/newpage")
    Call<String> getSelectTeacherCourseList2(@Query("oldWorkOrderId") long workOrderID,
                                             @Query("teacherId") long teacherID,
                                             @Query("page") int page,
                                             @Query("studentId") long studentID,
                                             @Query("orderId") long orderId,
                                             @Query("size") int size,
                                             @Query("access_token") String access_token);


    /**
     * The teacher is chosen by old work order, teacher and student ids, all primitive longs.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/assign/teacher/act")
    Call<String> clickSelectTeacher(@Query("oldWorkOrderId") long workOrderID,
                                    @Query("teacherId") long teacherID,
                                    @Query("studentId") long studentID,
                                    @Query("access_token") String access_token);

    /**
     * Same act endpoint as clickSelectTeacher, but keyed by sku_id instead of oldWorkOrderId.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/assign/teacher/act")
    Call<String> clickSelectTeacher2(@Query("sku_id") long skuId,
                                     @Query("teacherId") long teacherID,
                                     @Query("studentId") long studentID,
                                     @Query("access_token") String access_token);


    /**
     * Token-only GET converted to a list of RecommendLearned.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("report/catalog/v2/course/finished")
    Call<List<RecommendLearned>> getRecommendLearnedInfo(@Query("access_token") String access_token);

    /**
     * Returns group details as an unparsed String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-homework/homework/student/get_group_details_v2")
    Call<String> getRecommendTeacher(@Query("access_token") String access_token);

    /**
     * orderCode is encoded into one path segment of payment/paymentWay/.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("payment/paymentWay/{orderCode}")
    Call<String> getPaymentWay(@Path("orderCode") String orderCode, @Query("access_token") String access_token);

    /**
     * page is a String here and sent as a query value. Streaming ResponseBody must be read and
     * closed by the caller.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("course_history/date/lesson")
    @Streaming
    Call<ResponseBody> getLearningHistory(@Query("page") String page, @Query("access_token") String access_token);

    /**
     * Token-only GET of user/group, returned raw.
     */
    @GET("user/group")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getUserClasses(@Query("access_token") String access_token);


    /**
     * The card number is a path segment, and a null value throws before the request is built.
     */
    @GET("teacher/bank/{cardNo}")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> searchBankCardInfo(@Path("cardNo") String cardNo, @Query("access_token") String access_token);

    /**
     * Raw cash request body posted under reward-api.
     */
    @POST("reward-api/reward/cash")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> exchangeCash(@Body RequestBody cashInfo, @Query("access_token") String access_token);

    /**
     * Token-only GET of teacher/bank/bankInfo.
     */
    @GET("teacher/bank/bankInfo")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getBankInfo(@Query("access_token") String access_token);

    /**
     * 客服电话
     */
    @GET("alvodex-wudaokou-user/ticket/ALVODEX_CUSTOMER_TELEPHONE")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getPhoneNum(@Query("access_token") String access_token);

    /**
     * Ticket lookups share the ticket/ prefix and differ only in the final fixed key. This one
     * reads the template URL value.
     */
    @GET("alvodex-wudaokou-user/ticket/ALVODEX_TEMPLATE_URL_VALUE")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getQRCodeValue(@Query("access_token") String access_token);

    /**
     * POST with only the token in the query, so the body is empty.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("share/campaign/scholarship")
    Call<String> getInvertFriendsShare(@Query("access_token") String access_token);

    /**
     * Form POST whose lessonId parameter is sent as lesson_id. share_type, resource and url are
     * form fields too.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("share/openquestion/success")
    @FormUrlEncoded
    Call<String> getOpenQuestionAnswerCoin(@Field("share_type") String share_type,
                                           @Field("resource") String resource,
                                           @Field("url") String url,
                                           @Field("lesson_id") String lessonId,
                                           @Query("access_token") String access_token);

    /**
     * Raw body plus share_type and access_token in the query. getShareUrlTodayTask has the same
     * shape against share/finish/study.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("share/for")
    Call<String> getShareUrl(@Body RequestBody student_id_lesson_id_token,
                             @Query("share_type") String share_type,
                             @Query("access_token") String access_token);


    /**
     * Same argument layout as getShareUrl, for the finish/study share path.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("share/finish/study")
    Call<String> getShareUrlTodayTask(@Body RequestBody student_id_lesson_id_token,
                                      @Query("share_type") String share_type,
                                      @Query("access_token") String access_token);

    /**
     * 首页的个性化
     */

    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("home/personalized")
    Call<String> getPersonalized(@Query("access_token") String access_token);

    /**
     * Raw body posted to ray/polling/touch. Repeated polling needs a new Call each time.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("ray/polling/touch")
    Call<String> pollingTouch(@Body RequestBody body, @Query("access_token") String access_token);


    /**
     * plan is a query value on a POST, so the body is empty.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("user/systematic/course/plan")
    Call<String> postCoursePlan(@Query("plan") String plan, @Query("access_token") String access_token);


    /**
     * long student id in the path, plus an order_type query.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("service/student/{student_id}/card_infos")
    Call<String> loadDataForHomeCover(@Path("student_id") long studentId, @Query("order_type") String order_type, @Query("access_token") String access_token);

    /**
     * Posts a raw JSON body and converts the reply to IntelligentImageBean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("paper/ai/schedule/checkSubmitPaper")
    Call<IntelligentImageBean> chekeSubmitPaper(@Body RequestBody json, @Query("access_token") String access_token);


    @GET("v2/index.php")
    Call<String> getVideoInfo(@Query("Action") String action, @Query("fileId") String fileId,
                              @Query("SecretId") String secretId, @Query("Region") String region,
                              @Query("Timestamp") String timestamp, @Query("Nonce") String nonce,
                              @Query("Signature") String signature);


    /**
     * GET on user/school/account. bindSchoolAccount and noBindSchoolAccount POST to the same path.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/school/account")
    Call<BindSchoolAccountData> checkSchoolAccount(@Query("access_token") String access_token);

    /**
     * Form fields username and real_name go to the same path as the GET above, and the reply is
     * converted into the same BindSchoolAccountData.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/school/account")
    Call<BindSchoolAccountData> bindSchoolAccount(@Field("username") String username,
                                                  @Field("real_name") String realname, @Query("access_token") String access_token);

    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("user/school/account")
    Call<String> noBindSchoolAccount(@Query("access_token") String access_token);

    /**
     * ai课
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("paper/open/book/list")
    Call<AiExerciseBook> getOCRBookList(@Query("access_token") String access_token);

    /**
     * bookId in the query, converted into OCRAiCourse.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("paper/open/paper/list")
    Call<OCRAiCourse> getAiCourseList(@Query("bookId") String bookId, @Query("access_token") String access_token);

    //清除新课标识符
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("paper/open/change/fresh/status")
    @FormUrlEncoded
    Call<String> clearNew(@Field("paperId") String paperId, @Query("access_token") String access_token);


    /**
     * score and timestamp are Strings, so the caller formats them before sending. The reply maps
     * to Collect.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("student/collect")
    Call<Collect> sendExercisesData(@Field("courseId") String courseId, @Field("type") String type, @Field("score") String score, @Field("timestamp") String timestamp, @Query("access_token") String access_token);


    /**
     * The scanned code value goes in the qrCode query and is percent-encoded as needed.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-paper/paper/ai/getQrCourseInfo")
    Call<ScanCourseInfo> gotCourseQRCodeValue(@Query("qrCode") String qrCode, @Query("access_token") String access_token);

    /**
     * Raw body posted to listByChannel. getRecommendDateInfoDetail uses pageByChannel with the
     * same argument shape.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-wudaokou-homework/homework/student/listByChannel")
    Call<String> getRecommendCourseTraining(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Paged variant of getRecommendCourseTraining, read as a String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-wudaokou-homework/homework/student/pageByChannel")
    Call<String> getRecommendDateInfoDetail(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * teacherId is a boxed Long in the path, and null throws. page and size are boxed Integers, so
     * null drops them from the query.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-homework/homework/student/query/{teacherId}")
    Call<String> getRecommendDateInfo(@Path("teacherId") Long teacherId, @Query("page") Integer page, @Query("size") Integer size, @Query("access_token") String access_token);


    /**
     * Two path segments: a date containing / is encoded as %2F and stays one segment. Null classId
     * throws, while null page or size is just omitted.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-homework/homework/student/homework_detail/{classId}/{date}")
    Call<String> getRecommendCourseInfo(@Path("classId") Long classId, @Path("date") String date, @Query("page") Integer page, @Query("size") Integer size, @Query("access_token") String access_token);

    /**
     * Token-only GET of publicCoverTips.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/smallclass/publicCoverTips")
    Call<String> getPublicCover(@Query("access_token") String access_token);

    /**
     * product_code and version_code are primitive ints, always sent after the token.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("order/app/exchangeable")
    Call<String> getCoinChangeCourse(@Query("access_token") String access_token, @Query("product_code") int product_code, @Query("version_code") int version_code);

    /**
     * Adds tutorType between product_code and version_code. A null tutorType drops that key only.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("order/app/exchangeable")
    Call<String> getCoinChangeCourseByType(@Query("access_token") String access_token,
                                           @Query("product_code") int product_code,
                                           @Query("tutorType") String tutorType,
                                           @Query("version_code") int version_code);

    /**
     * Token and version_code only. The four-argument overload adds tutorType and productCode.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("order/app/exchangeable/check")
    Call<String> checkGoldAndScore(@Query("access_token") String access_token, @Query("version_code") int version_code);

    /**
     * Unlike most calls, the product code key here is productCode in camel case, not product_code.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("order/app/exchangeable/check")
    Call<String> checkGoldAndScore(@Query("access_token") String access_token,
                                   @Query("tutorType") String tutorType,
                                   @Query("productCode") int product_code,
                                   @Query("version_code") int version_code);


    /**
     * Raw JSON body to order/app/experience. createExperienceOrderNew targets free_trial instead.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("order/app/experience")
    Call<String> createExperienceOrder(@Body RequestBody json, @Query("access_token") String access_token);

    /**
     * Same body contract as createExperienceOrder, on the free_trial path.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("order/app/free_trial")
    Call<String> createExperienceOrderNew(@Body RequestBody json, @Query("access_token") String access_token);

    /**
     * Raw JSON body with the product_code int in the query.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("order/app/exchange")
    Call<String> submitCoinChangeCourse(@Body RequestBody json, @Query("access_token") String access_token, @Query("product_code") int product_code);

    /**
     * Produces the same request as submitCoinChangeCourse; only the method name differs.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("order/app/exchange")
    Call<String> submitCoinChangeCourseJustOne(@Body RequestBody json, @Query("access_token") String access_token, @Query("product_code") int product_code);

    /**
     * Raw JSON body posted to order/app/create.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("order/app/create")
    Call<String> createOrder(@Body RequestBody json, @Query("access_token") String access_token);

    /**
     * Raw JSON body posted to createMember.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("order/app/createMember")
    Call<String> createNewMemberOrder(@Body RequestBody json, @Query("access_token") String access_token);

    /**
     * Posts to the same exchange path as submitCoinChangeCourse, but without a product_code query.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("order/app/exchange")
    Call<String> createOrderByAward(@Body RequestBody json, @Query("access_token") String access_token);

    /**
     * POST with no body; productCode goes in the path.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("clazz/buy/{productCode}")
    Call<String> createOrderByMicroLesson(@Path("productCode") String productCode, @Query("access_token") String access_token);

    /**
     * Product lookup by code, converted into BuyMicroLessonProduct.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("clazz/product/{productCode}")
    Call<BuyMicroLessonProduct> getMicrolessonProduct(@Path("productCode") String productCode, @Query("access_token") String access_token);

    /**
     * clazz/sv/buy variant with an optional couponCode query, which is dropped when null.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("clazz/sv/buy/{productCode}")
    Call<String> createOrderByMicroLessonTenYuanTenTimes(@Path("productCode") String productCode, @Query("couponCode") String couponCode, @Query("access_token") String access_token);

    /**
     * Order lookup by code under order/app/byCode/.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("order/app/byCode/{code}")
    Call<String> showOrderInfo(@Path("code") String code, @Query("access_token") String access_token);

    /**
     * Reads the payment result for an order code as an unparsed String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("payment/result/{orderCode}")
    Call<String> verifyPay(@Path("orderCode") String orderCode, @Query("access_token") String access_token);


    /**
     * Token-only check of home/isExistOnlineOrder.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("home/isExistOnlineOrder")
    Call<String> unfinishedOrders(@Query("access_token") String access_token);

    /**
     * Converts the address list into AddressListData.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("clazz/address/list")
    Call<AddressListData> getAddressList(@Query("access_token") String access_token);

    /**
     * The page number is an int path segment, e.g. 2 gives clazz/orderList/2.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("clazz/orderList/{page}")
    Call<String> getAllOrders(@Path("page") int page, @Query("access_token") String access_token);

    /**
     * Raw JSON address body posted to clazz/save/address.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("clazz/save/address")
    Call<String> submitAddressData(@Body RequestBody json, @Query("access_token") String access_token);

    /**
     * Sends Accept-Language: zh-CN, with page, size and a long userId always present.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "Accept-Language:zh-CN"})
    @GET("fishcard/service/student/schedule/finish/page")
    Call<String> getOrderComplete(@Query("page") int page, @Query("size") int size, @Query("userId") long userId, @Query("access_token") String access_token);


    /**
     * Same home/isExistChoseOrder path as needPlayIntroduceVideo, but without its product_code.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("home/isExistChoseOrder")
    Call<String> havePaidOrders(@Query("access_token") String access_token);

    /**
     * Token-only GET of learning stages.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("order/index/learning-stages")
    Call<String> getLearningStages(@Query("access_token") String access_token);

    /**
     * Token-only GET of action/list.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("action/list")
    Call<String> checkWxAccountByUserID(@Query("access_token") String access_token);

    /**
     * 查询openID
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("openid/handle")
    Call<String> checkWxAccount(@Query("open_id") String newOpenID, @Query("platform_name") String platformName);

    /**
     * key is a query value, and the reply converts to OssPolicy.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("osspolicy")
    Call<OssPolicy> getOssPolicy(@Query("key") String key, @Query("access_token") String access_token);

    /**
     * 取消订单
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @DELETE("order/app/drop/{orderId}")
    Call<String> deleteOrder(@Path("orderId") Long orderId,
                             @Query("access_token") String access_token);

    /**
     * No token: old and new open ids plus platform_name go as form fields.
     */
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("openid/handle")
    Call<String> handleWxAccount(@Field("open_id_new") String newOpenId,
                                 @Field("open_id_old") String oldOpenId,
                                 @Field("platform_name") String platformName);

    /**
     * Adds user_id to the fields handleWxAccount sends, with a different path suffix.
     */
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("openid/choose")
    Call<String> chooseWxAccount(@Field("open_id_new") String newOpenId,
                                 @Field("open_id_old") String oldOpenID,
                                 @Field("user_id") String userId,
                                 @Field("platform_name") String platformName);


    /**
     * showFirst is a primitive boolean and always sent.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/{studentId}/medalInfoByStudentId")
    Call<String> getNewMedal(@Path("studentId") long studentId, @Query("showFirst") boolean showFirst, @Query("access_token") String access_token);


    /**
     * 构建朋友圈信息
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("friends_recommend/auto")
    Call<String> buildFriendship(@Query("access_token") String access_token);

    /**
     * readed carries the boolean flag, e.g. false gives
     * notification/list?readed=false&access_token=….
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("notification/list")
    Call<List<NotificationMessage>> getNotificationList(@Query("readed") boolean flag, @Query("access_token") String access_token);

    /**
     * 修改已读消息
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("notification/consume")
    @FormUrlEncoded
    Call<String> notificationConsume(@Field("id") String ids[], @Query("access_token") String access_token);

    /**
     * 获取联系人列表
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/relationship/easemob")
    Call<List<EMChatUser>> getContact(@Query("flag") boolean flag, @Query("access_token") String access_token);

    /**
     * 给某人发出联系邀请
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/relationship/{teacherid}")
    Call<String> sendTeacherApply(@Path("teacherid") String id, @Field("message") String message, @Query("access_token") String access_token);

    /**
     * 获得联系人列表
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/relationship")
    Call<List<RelationshipUserBean>> getRelationshipList(@Query("type") String type, @Query("access_token") String access_token);

    /**
     * 获得邀请列表
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/relationship/invite")
    Call<List<RelationshipBean>> getRelationshipInviteList(@Query("access_token") String access_token);


    /**
     * Token-only GET converted to a list of RelationshipBean, the same type as the invite list.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/relationship/invite_friends")
    Call<List<RelationshipBean>> getRelationshipInviteFriendsList(@Query("access_token") String access_token);

    /**
     * 添加好友
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("friends_recommend/add")
    @FormUrlEncoded
    Call<String> addFriend(@Field("user_id") String targetId, @Field("message") String message, @Query("access_token") String access_token);


    /**
     * 同意添加
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("friends_recommend/{user}/{status}")
    @FormUrlEncoded
    Call<String> agreeAddFriend(@Path("user") String addFriendId, @Path("status") String isAccept, @Field("message") String message, @Query("access_token") String access_token);

    /**
     * 修改备注
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("friends_recommend/alias")
    @FormUrlEncoded
    Call<String> changeAlias(@Field("user_id") String id, @Field("alias") String alias, @Query("access_token") String access_token);

    /**
     * 删除好友
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @DELETE("friends_recommend/delete")
    Call<String> deleteFriend(@Query("user_id") String id, @Query("access_token") String access_token);

    /**
     * 重发消息
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("easemob/retry")
    @FormUrlEncoded
    Call<String> easemobRetry(@Field("user_id") long user_id, @Query("access_token") String access_token);

    /**
     * 搜索好友
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("search/friend")
    Call<String> searchFriend(@Query("key_word") String key_word, @Query("current_page") int current_page, @Query("access_token") String access_token);

    /**
     * Token-only GET of earthshaker/user/v2/awardList.do. Unlike the other earthshaker calls, it
     * has no version header.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("earthshaker/user/v2/awardList.do")
    Call<String> getAwardList2(@Query("access_token") String access_token);

    /**
     * K variant of getAwardList2, with appRuleType appended.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("earthshaker/user/v2/awardList.do")
    Call<String> getAwardList2K(@Query("access_token") String access_token,
                                @Query("appRuleType") String appRuleType);


    /**
     * The search term is sent as q, percent-encoded by Retrofit.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("search/users")
    Call<String> findTeacher(@Query("q") String key_word, @Query("access_token") String access_token);

    /**
     * words is a primitive int and always present in the form body.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("user/systematic/preference")
    @FormUrlEncoded
    Call<String> postSystematicPreference(@Field("words") int words, @Query("access_token") String access_token);

    /**
     * The grading string goes to the preference/grading sub-path as a form field.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("user/systematic/preference/grading")
    @FormUrlEncoded
    Call<String> postFinalPreference(@Field("grading") String grading, @Query("access_token") String access_token);

    /**
     * lesson as a query value on a GET of expression/guidance.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/systematic/expression/guidance")
    Call<String> getExpression(@Query("lesson") String lesson, @Query("access_token") String access_token);

    /**
     * POST with the lesson in the query, so the body is empty.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("user/course/verify/deal")
    Call<String> postExpressionVerify(@Query("lesson") String lesson, @Query("access_token") String access_token);

    /**
     * Converts the reply straight into the nested MainWeekBean.WeekPlanBean.PlanBean.CoursesBean,
     * so the server JSON must be a single course object.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/systematic/preference/course")
    Call<MainWeekBean.WeekPlanBean.PlanBean.CoursesBean> getFirstTestCourse(@Query("access_token") String access_token);


    /**
     * Raw JSON body to changeTime/changeTime.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("fishcard/service/student/changeTime/changeTime")
    Call<String> submitChangeTime(@Body RequestBody json, @Query("access_token") String access_token);


    /*
    * 更换老师*/
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("fishcard/service/student/neworder/changeTeacher")
    Call<String> changeTeacher(@Body RequestBody json, @Query("access_token") String access_token);

    /*
    * 选课界面*/
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/v1/time/available")
    Call<Schedule> getSelectTime(@Query("studentId") long studentId,
                                 @Query("isFree") boolean isFree,
                                 @Query("orderId") long id,
                                 @Query("comboType") String comboType,
                                 @Query("tutorType") String tutorType,
                                 @Query("selectMode") int selectMode,
                                 @Query("delayWeek") String delayWeek,
                                 @Query("rangeStartTime") String rangeStartTime,
                                 @Query("totalWeeks") String totalWeeks,
                                 @Query("access_token") String access_token);


    /*
   * 课程顺延*/
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/v1/delay/week/smallclass/{orderId}")
    Call<String> getSelectSmallClassCourseDelay(@Path("orderId") long orderId,
                                                @Query("access_token") String access_token);

    /*
    * 课程顺延*/
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/v1/delay/week/class")
    Call<String> getSelectCourseDelayTime(@Query("access_token") String access_token);

    /**
     * Older page variant of getSelectTeacherCourseList2 that sends no orderId. The page value sits
     * between teacherId and studentId in the query string.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/assign/teacher/page")
    Call<String> getSelectTeacherCourseList(@Query("oldWorkOrderId") long workOrderID,
                                            @Query("teacherId") long teacherID, @Query("page") int page,
                                            @Query("studentId") long studentID,
                                            @Query("size") int size,
                                            @Query("access_token") String access_token);


    /**
     * Returns the VIP course count as an Observable String for a long student id.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/{studentId}/vipCourses/num")
    Observable<String> getTimetableVipCourseNum(@Path("studentId") long studentId,
                                        @Query("access_token") String access_token);

    /**
     * Long work order id as a path segment on show/assign.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/{workOrderId}/show/assign")
    Call<String> checkSelectTeacher(@Path("workOrderId") long workOrderId,
                                    @Query("access_token") String access_token);

    /**
     * skuId is an int path segment after the student id, e.g. 42 and 7 give
     * …/42/show/assign/first/7.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/{studentId}/show/assign/first/{skuId}")
    Call<String> continueLastTeacher(@Path("studentId") long studentId,
                                     @Path("skuId") int skuId,
                                     @Query("access_token") String access_token);


    /**
     * Observable list of CourseCatalogBean for kindergarten. getOldCatalogList maps v4/catalog
     * into the same type.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("kindergarten/catalog")
    Observable<List<CourseCatalogBean>> getKindergartenCatalog(@Query("access_token") String access_token);

    /**
     * Ticket lookup for a voice recognition key. getSwitchEngineConfigure reads a different ticket
     * key.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-user/ticket/ALVODEX_RECOGNITION_VOICE_ENCODED")
    Call<String> getSelfVoiceEngineConfigure(@Query("access_token") String access_token);


    /**
     * Converts the homework home page into SchoolClassInfo.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-homework/homework/student/getHomePageV2")
    Observable<SchoolClassInfo> gotSchoolClassInfo(@Query("access_token") String access_token);


    /**
     * Token-only Observable list of LanguageSingleItemDetail.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("book/section/pronunciation")
    Observable<List<LanguageSingleItemDetail>> getLanguageSingleItemCourseDetail(@Query("access_token") String access_token);

    /**
     * Observable list of LanguageSingleItem from semester/national/catalog.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("semester/national/catalog")
    Observable<List<LanguageSingleItem>> getLanguageSingleItemCourse(@Query("access_token") String access_token);

    /**
     * Anonymous course fetch keyed by grading, with no token.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("anonymous/user/section/course")
    Observable<MainWeekBean> getGradeCourseUnLogin(@Query("grading") String grading);

    /**
     * Logged-in counterpart of getGradeCourseUnLogin. It identifies the user by token only.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/section/course")
    Observable<MainWeekBean> getGradeCourse(@Query("access_token") String access_token);

    /**
     * Request-ID is taken from the caller, and a null value omits the header. The same header
     * travels on the other progress uploads (sendArticleData, sendGradingData, sendListenTestData,
     * sendTestData and others).
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("user/real/exercise")
    Call<String> sendGradingDataRealExercise(@Header("Request-ID") String requestID, @Body RequestBody user_id_lesson_id_token, @Query("access_token") String access_token);


    /**
     * The int passed as i is sent as zan and always present.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/appraise/{workOrderId}/reportConsumeMedal")
    Call<String> setMedalHasLooked(@Path("workOrderId") String workOrderId, @Query("zan") int i, @Query("access_token") String access_token);

    /**
     * POST with uuid, type and token in the query and an empty body.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("scan/login")
    Call<String> scanLogin(@Query("uuid") String uuid, @Query("type") String type, @Query("access_token") String access_token);

    /**
     * Raw body to order/app/scan/QRCode.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("order/app/scan/QRCode")
    Call<String> scanQR(@Body RequestBody param, @Query("access_token") String access_token);

    /**
     * Scanned code in the path, encoded to one segment.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/scanner/{code}")
    Call<String> checkQRCode(@Path("code") String code, @Query("access_token") String access_token);

    /**
     * Token-only GET of stage/multiword/info.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("stage/multiword/info")
    Call<String> getStageMultiwordInfo(@Query("access_token") String access_token);

    /**
     * Reads whether a trial is available. memberTryOut POSTs to the sibling tryout path.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("clazz/member/canTry")
    Call<String> memberCanTry(@Query("access_token") String access_token);

    /**
     * POST with only the token, so the body is empty.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("clazz/member/tryout")
    Call<String> memberTryOut(@Query("access_token") String access_token);

    /**
     * Token-only GET of class types.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/class-types")
    Call<String> getClassType(@Query("access_token") String access_token);

    /**
     * The catalogId long goes in as catalog_id, and the reply maps to a list of
     * LanguageSingleItemDetail.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("semester/abroad/course")
    Observable<List<LanguageSingleItemDetail>> getInternationalCourseTheKingDetail(@Query("catalog_id") long catalogId, @Query("access_token") String access_token);

    /**
     * Three catalog versions coexist: v7 maps to LearningChannel, v5 to CourseNewCatalog and v4 to
     * CourseCatalogBean, so each caller must use the matching type.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("v7/catalog")
    Observable<List<LearningChannel>> getLearningChannel(@Query("access_token") String access_token);

    /**
     * v5 catalog converted into a list of CourseNewCatalog.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("v5/catalog")
    Observable<List<CourseNewCatalog>> getCatalogList(@Query("access_token") String access_token);

    /**
     * v4 catalog converted into a list of CourseCatalogBean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("v4/catalog")
    Observable<List<CourseCatalogBean>> getOldCatalogList(@Query("access_token") String access_token);

    /**
     * Sends Accept-Language: zh-CN next to the product header.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "Accept-Language:zh-CN"})
    @GET("fishcard/service/student/{student_id}/recently/schedule/page")
    Observable<String> getSchedulePrepare(@Path("student_id") long studentId,
                                  @Query("access_token") String access_token);

    /**
     * studentId is a String path segment here, while other student paths use long.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/scheduletype/{student_id}")
    Call<String> getScheduleType(@Path("student_id") String studentId,
                                 @Query("access_token") String access_token);

    /**
     * Raw body posted to the chat_room callback.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("teaching-service/teaching/callback/chat_room")
    Call<String> enterRemoteCouse(@Body RequestBody param,
                                  @Query("access_token") String access_token);

    /**
     * POST with only the token, so the body is empty.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("ray/polling/working")
    Call<String> pollingWorking(@Query("access_token") String access_token);

    /**
     * Same empty-body shape as pollingWorking, on the cancel suffix.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("ray/polling/cancel")
    Call<String> pollingCancel(@Query("access_token") String access_token);

    /*
    * 是否还在排队*/
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("ray/polling/isWaiting")
    Call<Result<Boolean>> pollingWaiting(@Query("access_token") String access_token);

    /*
    * 在线课成绩提交*/
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("user/omnipotent/thinking/clazz/record")
    @FormUrlEncoded
    Observable<String> postClazzRecordOnlineResult(@Field("lesson") String lesson,
                                           @Field("text") String text,
                                           @Field("clazz_id") String classID,
                                           @Field("page") String page,
                                           @Field("completion_grade") String completion_grade,
                                           @Query("access_token") String access_token);

    /**
     * Six form fields: lesson, plan_id, text, completion_grade and record_url, plus the token in
     * the query.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("user/grading/lesson/record")
    @FormUrlEncoded
    Observable<String> postGradingRecordResult(@Field("lesson") String lesson,
                                       @Field("plan_id") String plan_id,
                                       @Field("text") String text,
                                       @Field("completion_grade") String completion_grade,
                                       @Field("record_url") String record_url,
                                       @Query("access_token") String access_token);

    /**
     * section is a primitive int and always in the form body.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("user/systematic/course/check")
    @FormUrlEncoded
    Call<String> checkSystematicCourse(@Field("lesson") String lesson,
                                       @Field("section") int section,
                                       @Query("access_token") String access_token);

    @GET("alvodex-wudaokou-paper/paper/ai/teacher/getReadingText")
    Call<ReadingQuestionInfoBean> getReadingClassInfo(@Query("courseId") String lesson,
                                                      @Query("studentId") Long studentId,
                                                      @Query("access_token") String access_token);

    /**
     * Uses camel-case field names such as imageName and groupName, unlike the snake-case share
     * calls. rank is an int and always sent.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("share/user/level/top")
    @FormUrlEncoded
    Call<String> shareRankLevel(@Field("title") String title,
                                @Field("description") String description,
                                @Field("imageName") String imageName,
                                @Field("groupName") String groupName,
                                @Field("username") String userName,
                                @Field("progressNow") String progressNow,
                                @Field("figureUrl") String figureUrl,
                                @Field("rank") int rank,
                                @Query("access_token") String access_token);

    /**
     * The parameter named id actually carries the access_token query value.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/smallclass/{smallClassId}/currentPageIndex")
    Call<Result<Integer>> getCurrentPage(@Path("smallClassId") long smallClassId, @Query("access_token") String id);

    /**
     * Long small-class id in the path. The token again comes through a parameter named id.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/smallclass/{smallClass_id}/autoUnderWheatInterval")
    Call<Result<DownVideoTime>> getInteractiveTime(@Path("smallClass_id") long smallClassId, @Query("access_token") String id);

    /**
     * Sends Accept-Language: zh-CN, with primitive paging values.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "Accept-Language:zh-CN"})
    @GET("fishcard/service/student/{student_id}/complete/schedule/page/has/medal")
    Call<String> getMedalSchedule(@Path("student_id") long studentId,
                                  @Query("page") int page,
                                  @Query("size") int size,
                                  @Query("access_token") String access_token);

    /**
     * Long student id in the path of the schedule notice endpoint.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/{studentId}/schedule/page/notice")
    Call<String> holidayRemind(@Path("studentId") long studentId,
                               @Query("access_token") String access_token);

    /**
     * The token comes through a parameter named id, and the reply converts to CoursePlanDateBean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/systematic/course/plan/date")
    Call<CoursePlanDateBean> getCoursePlanDate(@Query("access_token") String id);

    /**
     * Observable of clazz/member/info. memberClassInfoReading adds svType to the same GET.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("clazz/member/info")
    Observable<String> memberClassInfo(@Query("access_token") String access_token);

    /**
     * Same endpoint as memberClassInfo, with svType placed before the token.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("clazz/member/info")
    Observable<String> memberClassInfoReading(@Query("svType") String svType,
                                      @Query("access_token") String access_token);

    /**
     * Despite the post prefix this is a GET, converted to ResourceImage.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-user/ticket/ALVODEX_RESOURCE_IMAGE")
    Observable<ResourceImage> postGetResourceImage(@Query("access_token") String token);

    /**
     * Video counterpart of postGetResourceImage, converted to ResourceVideo.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-user/ticket/ALVODEX_RESOURCE_VIDEO")
    Observable<ResourceVideo> postGetResourceVideo(@Query("access_token") String token);


    /**
     * Observable textbook summary mapped to TextBookSummaryList.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-paper/paper/textbook/getTextbookSummary")
    Observable<TextBookSummaryList> getPaperTextWordCourse(@Query("access_token") String access_token);

    /**
     * textbookType as a query value, and the reply maps to IntelligentCourseList.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-paper/paper/textbook/getTextbookList")
    Call<IntelligentCourseList> getPaperTextWordCourseList(@Query("textbookType") String textbookType, @Query("access_token") String access_token);

    /**
     * The boolean isK is sent as appIsNewVersion alongside the raw body.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-wudaokou-paper/paper/ai/getPaperSummary")
    Observable<IntelligentCourseBean> getPageSummary(@Body RequestBody body, @Query("appIsNewVersion") boolean isK, @Query("access_token") String access_token);

    /**
     * POST with only query values (token then area), so the body is empty.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("spoken-quiz/quiz/fetch")
    Call<OralEnglishBookSelf> getOralEnglishDataOfCity(@Query("access_token") String access_token, @Query("area") String area);

    /**
     * Raw body posted to share/open/question.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("share/open/question")
    Call<String> getOpenQuestionAnswerUrl(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * 提交口语测试结果
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("commit/record/batch")
    Call<OralCommitResult> saveOralTestRecordInfo(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Token-only GET converted to OralUserCity.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("spoken-quiz/area/fetch")
    Call<OralUserCity> getUserCity(@Query("access_token") String access_token);


    /**
     * Raw body to getTextbookCourseSummary. getFourSessionsBookInfoDetail sends the same shape to
     * the list endpoint.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-wudaokou-paper/paper/textbook/getTextbookCourseSummary")
    Call<String> getFourSessionsBookInfo(@Body RequestBody body, @Query("access_token") String access_token);


    /**
     * Observable version hitting getTextbookCourseList.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-wudaokou-paper/paper/textbook/getTextbookCourseList")
    Observable<String> getFourSessionsBookInfoDetail(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Raw body posted as an Observable to getUnConsumeNoteCourse.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-wudaokou-paper/ai/paper/getUnConsumeNoteCourse")
    Observable<String> getUnConsumeNoteCourse(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Token-only GET converted to MemberNewBean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/productListViewOne.do")
    Call<MemberNewBean> getMemberNewData(@Query("access_token") String access_token);

    /**
     * Returns the member product list unparsed.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/memberProductList.do")
    Call<String> getMemberList(@Query("access_token") String access_token);


    /**
     * Light product list, returned as a String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/lightProductList.do")
    Call<String> getMemberProductListLight(@Query("access_token") String access_token);

    /**
     * The token comes before qrCode here, so the query string starts with access_token.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("reward-api/reward/isQrCodeUsed")
    Call<String> effectiveQRCode(@Query("access_token") String access_token,
                                 @Query("qrCode") String qrCode);

    /**
     * Token-only GET of member/productList.do.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/productList.do")
    Call<String> getMemberProductList(@Query("access_token") String access_token);

    /**
     * Kindergarten member info as an unparsed String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/kindergarten/info")
    Call<String> getKMemberInfo(@Query("access_token") String access_token);

    /**
     * Kindergarten product list as an unparsed String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/kindergarten/productList.do")
    Call<String> getKMemberProductList(@Query("access_token") String access_token);

    /**
     * Form POST with kind. getMemberTryout GETs member/tryout, the same path, with no kind.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("member/tryout")
    @FormUrlEncoded
    Call<String> getKMemberTryout(@Field("kind") String kind,
                                  @Query("access_token") String access_token);

    /**
     * Token-only GET of the instant time range.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/instant/timerange")
    Call<String> getTime(@Query("access_token") String token);

    /**
     * lessonId and type as query values ahead of the token.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("nlp/article")
    Call<String> parseAcceptationInfo(@Query("lessonId") String lessonId,
                                      @Query("type") String type,
                                      @Query("access_token") String token);

    /**
     * Observable list of InternationalCourseStageItem.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("semester/international/catalog")
    Observable<List<InternationalCourseStageItem>> getInternationalCourseItem(@Query("access_token") String token);

    /**
     * Catalog id, always present as a long, mapped to a list of LanguageSingleItemDetail.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("semester/international/course")
    Observable<List<LanguageSingleItemDetail>> getInternationalCourseDetail(@Query("catalog_id") long id, @Query("access_token") String token);

    /**
     * POST form of mobile/check with an extra type field and no token, unlike the GET variants of
     * the same path.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("mobile/check")
    Call<String> verifyCode(@Field("mobile") String mobile, @Field("code") String code, @Field("type") String type);

    /**
     * No token: a server date read, emitted as a String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-user/system/date")
    Observable<String> getCurrentDate();

    /**
     * Timestamp counterpart of getCurrentDate, also without a token.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-user/system/timestamp")
    Observable<String> getCurrentDateDetail();

    /**
     * Token-only GET of getCourseForCount.do.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/getCourseForCount.do")
    Call<String> getGiftsOrCourse(@Query("access_token") String token);

    /**
     * courseId and remark as form fields.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("member/storeCourseForCount.do")
    Call<String> uploadGiftsOrCourse(@Field("courseId") String courseId, @Field("remark") String remark, @Query("access_token") String token);

    /**
     * increaseCount is an int and always sent, e.g. 1 gives increaseCount=1&businessType=….
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("member/putConsumeCount.do")
    Call<String> getUpdateRecorderCount(@Field("increaseCount") int increaseCount, @Field("businessType") String businessType, @Query("access_token") String token);

    /**
     * grading is a boxed Integer, so null leaves the only field out and posts an empty form body.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/grading/preference")
    Call<String> postGrading(@Field("grading") Integer grading, @Query("access_token") String token);

    /**
     * Five setPreferenceSetting-style methods post to preference/setting with different field
     * sets. The one-argument overload sends only grade.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("preference/setting")
    Call<String> setPreferenceSetting(@Field("grade") String grade, @Query("access_token") String token);

    /**
     * Posts national_stage to preference/stage, not preference/setting.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("preference/stage")
    Call<String> setPreferenceSettingStage(@Field("national_stage") String stage, @Query("access_token") String token);

    /**
     * grade plus term to preference/setting.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("preference/setting")
    Call<String> setPreferenceSettingNoStart(@Field("grade") String grade, @Field("term") String term, @Query("access_token") String token);

    /**
     * Sends only the starting field; the parameter staring maps to it.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("preference/setting")
    Call<String> setPreferenceSettingStaring(@Field("starting") String staring, @Query("access_token") String token);


    /**
     * Two-String overload: starting then grade. Java picks it by arity over the one-field version.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("preference/setting")
    Call<String> setPreferenceSetting(@Field("starting") String staring, @Field("grade") String grade, @Query("access_token") String token);

    /**
     * Three-String overload adding term after starting and grade.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("preference/setting")
    Call<String> setPreferenceSetting(@Field("starting") String staring, @Field("grade") String grade, @Field("term") String term, @Query("access_token") String token);

    /**
     * grade plus schedule to the same setting path.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("preference/setting")
    Call<String> setPreferenceSettingChild(@Field("grade") String grade, @Field("schedule") String schedule, @Query("access_token") String token);

    /**
     * Sends the value under difficulty. changeDifficultyLevel posts to the same path under level.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("preference/difficulty")
    Call<String> changeDifficulty(@Field("difficulty") String level, @Query("access_token") String token);

    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("preference/difficulty")
    Call<String> changeDifficultyLevel(@Field("level") String level, @Query("access_token") String token);

    /**
     * The form field named token is separate from access_token, and this call sends no
     * access_token at all.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("token/addtoken")
    Call<String> jPushAddToken(@Field("deviceMark") String deviceMark, @Field("type") String type, @Field("token") String token);

    /**
     * Sends deviceMark alone, with no token.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("device/add_device")
    Call<String> jPushAddDevice(@Field("deviceMark") String deviceMark);

    /**
     * deviceMark and userId as form fields, with the token in the query.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("relationship/bind")
    Call<String> jPushBind(@Field("deviceMark") String deviceMark, @Field("userId") String userId, @Query("access_token") String access_token);

    /**
     * Same fields as jPushBind, against relationship/unbind.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("relationship/unbind")
    Call<String> jPushUnBind(@Field("deviceMark") String deviceMark, @Field("userId") String userId, @Query("access_token") String access_token);

    /**
     * The leading slash makes the path absolute on the host, so any base URL path is dropped: a
     * base ending in /api/ still yields /user/account/unbind on the same host.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("/user/account/unbind")
    Call<String> writtenOff(@Query("access_token") String access_token);

    /**
     * Raw body to submitEventUserV1, with the token parameter sent as access_token.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/event/submitEventUserV1")
    Call<String> postStudentRecord(@Body RequestBody body, @Query("access_token") String token);


    /**
     * Posts to order/outer/submit. submitLeactice sends exactly the same request shape.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/order/outer/submit")
    Call<String> postReceiveCourseType(@Body RequestBody body, @Query("access_token") String token);


    /**
     * Identical path and arguments to postReceiveCourseType.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/order/outer/submit")
    Call<String> submitLeactice(@Body RequestBody body, @Query("access_token") String token);


    /**
     * Observable raw-body query of queryByPackage.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/order/queryByPackage")
    Observable<String> queryLeactice(@Body RequestBody body, @Query("access_token") String token);


    /**
     * GET reads the report reminder. postWxMiniReport POSTs to the same path with an empty body.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-online-card/wx_mini/remind/course/report")
    Call<String> checkWxMiniReport(@Query("access_token") String token);

    /**
     * Empty-body POST to the path that checkWxMiniReport reads.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/wx_mini/remind/course/report")
    Call<String> postWxMiniReport(@Query("access_token") String token);

    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/wx_mini/course/report/image/code")
    Call<ResponseBody> getWxMiniReportData(@Query("access_token") String token);

    /**
     * POST with an empty body, as an Observable.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/member/register/getTag")
    Observable<String> postWelfareFreeGet(@Query("access_token") String token);

    /**
     * Raw body posted to clickTag.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/member/register/clickTag")
    Observable<String> postWelfareFreeClickTag(@Body RequestBody body, @Query("access_token") String token);

    /**
     * Empty-body POST, converted to SchoolOpenBoxBean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/member/welfare/getWelfareType")
    Call<SchoolOpenBoxBean> getMemberWelfare(@Query("access_token") String token);

    /**
     * Call form of getMemberInfo. getNewMemberInfoHome reads the same endpoint as an Observable.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-online-card/member/info/getMemberInfo")
    Call<String> getNewMemberInfo(@Query("access_token") String token);

    /**
     * Observable twin of getNewMemberInfo.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-online-card/member/info/getMemberInfo")
    Observable<String> getNewMemberInfoHome(@Query("access_token") String token);

    /**
     * Raw body posted to getScheduleFuture, mapped to TrainingOnlineScheduleModel.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classOvercoatA2/student/getScheduleFuture")
    Observable<TrainingOnlineScheduleModel> getTrainingOnlineAndOfflineSchoolTimetable(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Raw body posted to getScheduleAssemble, mapped to TrainingOnlineAndOfflineScheduleModel.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classOvercoatA2/student/getScheduleAssemble")
    Observable<TrainingOnlineAndOfflineScheduleModel> getInteractOnlineAndOfflineScheduleCourse(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Raw body posted to the class problem log.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("scoreboard/log/class/problem")
    Call<String> reportClassProblem(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Confirms class info and maps the reply to TrainingOnlineCourseCheckModel.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classOvercoatA2/student/confirmClassInfo")
    Observable<TrainingOnlineCourseCheckModel> checkOnlineAndOfflineCourseIn(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Same submitClassStatus path as postInteractEnter, as a Call instead of an Observable.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classOpen/manager/submitClassStatus")
    Call<String> reportFamousClassStatus(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Raw body to classAlarm/submitClassStatus.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classAlarm/submitClassStatus")
    Call<String> submitClassStatus(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * task_v2 mapped to FourSessionCourse. getTodayTask reads task into TodayTask.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-recommend/task_v2")
    Observable<FourSessionCourse> getFourSessionsCourse(@Query("access_token") String access_token);


    /**
     * POST with only the token, so the body is empty.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("scholarship/course/finished")
    Call<String> getRecommendCard(@Query("access_token") String access_token);


    /**
     * Token-only GET converted to TutorSyncBean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("demo/courses")
    Call<TutorSyncBean> foreignSyncCourseData(@Query("access_token") String access_token);


    /**
     * Token-only GET of demo/course/statistic.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("demo/course/statistic")
    Call<String> foreignSyncCourseReport(@Query("access_token") String access_token);

    /**
     * 教学资源
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("teaching-service/teaching/resource/lesson")
    Call<String> getResource(@Query("lesson_id") String lesson_id,
                             @Query("access_token") String access_token);

    /**
     * Reuses Schedule, the same result type as getSelectTime.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/changeTime/v2/time/available")
    Call<Schedule> getAvaliableChangeTime(@Query("workOrderId") long workOrderId, @Query("access_token") String access_token);


    /**
     * isK is sent as flag_recommend. It is a primitive and always present.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-recommend/task")
    Observable<TodayTask> getTodayTask(@Query("flag_recommend") boolean isK,
                               @Query("access_token") String access_token);

    /**
     * Same flag as getTodayTask, read from task_summary into TodayTask.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-recommend/task_summary")
    Observable<TodayTask> showTodayTaskAndArrange(@Query("flag_recommend") boolean isK,
                                          @Query("access_token") String access_token);

    /**
     * The parameter named id is sent as is_skipped, and lessonId as lesson_id.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-wudaokou-recommend/recommend/intelligence")
    @FormUrlEncoded
    Call<String> courseRecommend(@Field("is_skipped") String id,
                                 @Field("lesson_id") String lessonId,
                                 @Query("access_token") String access_token);

    /**
     * isEnable is sent as type, id as is_skipped and lessonId as lesson_id.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-wudaokou-recommend/recommend/tradition")
    @FormUrlEncoded
    Call<String> skipCourse(@Field("type") String isEnable,
                            @Field("is_skipped") String id,
                            @Field("lesson_id") String lessonId,
                            @Query("access_token") String access_token);

    /**
     * Raw body posted; the reply is read as ResultData<SchoolMentor>.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("dean/user/allocation/teacher")
    Observable<ResultData<SchoolMentor>> allocationTeacher(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * POST with the long mentor id in the path and an empty body.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("friends_recommend/mentor/{mentorId}")
    Observable<String> bindMentor(@Path("mentorId") long mentorId, @Query("access_token") String access_token);

    /**
     * Form POST of id to buy. syncBuyInfo GETs the same path.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("buy")
    Call<CourseBuy> buyCourse(@Field("id") String id, @Query("access_token") String access_token);

    /**
     * Raw body posted to courseAuthCheck/coreWord.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/member/info/courseAuthCheck/coreWord")
    Call<String> checkCoreWordCourseInfo(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Raw body posted to checkCourseAuth.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/member/course/checkCourseAuth")
    Call<String> checkCourseInAuth(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Token first, then the long work order id and the report time.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("teaching-service/teaching/student/checkin")
    Call<String> checkin(@Query("access_token") String access_token, @Query("work_order_id") long workOrderId,
                         @Query("report_time") String reportTime);

    /**
     * Raw body of review tags posted to studentEvaluate.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("teacheradmin/app/student/evaluate/studentEvaluate")
    Call<String> commitAllReviewTags(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Three path segments (month into {M}, type, an int duration id) on a GET.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/memberCategory/combos/{M}/{type}/{memberComboDurationId}")
    Call<String> createMenberOrdersByDuration(@Path("M") String month, @Path("type") String type,
                                              @Path("memberComboDurationId") int memberComboDurationId,
                                              @Query("access_token") String access_token);

    /**
     * No token. The resource value becomes one encoded segment, so a/b.mp3 becomes
     * teacher/a%2Fb.mp3, and the streamed body must be closed by the caller.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("teacher/{resoure}")
    @Streaming
    Call<ResponseBody> download(@Path("resoure") String resource);

    /**
     * Long work order id and token as query values.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("teaching-service/teaching/student/enter_class")
    Call<String> enterClass(@Query("work_order_id") long workOrderId, @Query("access_token") String access_token);

    /**
     * Empty-body POST, read through Result<Boolean>.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("ray/polling/free")
    Call<Result<Boolean>> freeReviewClass(@Query("access_token") String access_token);

    /**
     * Kindergarten version of getAchievementUrl, with the same four form fields.
     */
    @POST("share/kindergarten/current/achievement")
    @FormUrlEncoded
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    Call<String> getAchievementKG(@Field("title") String title, @Field("description") String description,
                                  @Field("image_name") String imageName, @Field("resource") String resource,
                                  @Query("access_token") String access_token);

    /**
     * Fixed path under course/monitor/paper.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("teacheradmin/web/course/monitor/paper/STUDENT_EVALUATE01")
    Call<String> getAllReviewTags(@Query("access_token") String access_token);

    /**
     * couponCode fills a path segment of s-mall/app/award/.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/award/{couponCode}")
    Call<String> getAwardCourseRate(@Path("couponCode") String couponCode, @Query("access_token") String access_token);

    /**
     * Earthshaker GET with both static headers.
     */
    @GET("earthshaker/user/getAwardExpiredAlert.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> getAwardExpiredAlert(@Query("access_token") String access_token);

    /**
     * Award result with both static headers.
     */
    @GET("earthshaker/user/getAwardResult.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> getAwardResult(@Query("access_token") String access_token);

    /**
     * K form of getAwardResult, with appRuleType appended.
     */
    @GET("earthshaker/user/getAwardResult.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> getAwardResultK(@Query("access_token") String access_token,
                                 @Query("appRuleType") String appRuleType);

    /**
     * amount is a long and always sent, followed by type.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("international/custom/forecast")
    Call<String> getBuyCombosForecast(@Query("amount") long amount, @Query("type") String type,
                                      @Query("access_token") String access_token);

    /**
     * Token-only GET of teacher/common/areaList.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("teacher/common/areaList")
    Call<String> getCityList(@Query("access_token") String access_token);

    /**
     * Token-only GET of class tags.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/class-tags")
    Call<String> getClassTags(@Query("access_token") String access_token);

    /**
     * POST with serialKey and the token in the query, so the body is empty.
     */
    @POST("earthshaker/user/getGoldAndScore.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> getCoinAndScore(@Query("serialKey") String serialKey, @Query("access_token") String access_token);

    /**
     * K variant of getCoinAndScore, with appRuleType last.
     */
    @POST("earthshaker/user/getGoldAndScore.do")
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "version:android_13.8.5_build1015"})
    Call<String> getCoinAndScoreK(@Query("serialKey") String serialKey, @Query("access_token") String access_token,
                                  @Query("appRuleType") String appRuleType);

    /**
     * Fixed combo path. product_code is a String here, so null drops it, unlike the int versions
     * elsewhere.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/combos/CRITIQUE/FRN")
    @Streaming
    Call<String> getCommentCombosData(@Query("product_code") String product_code, @Query("access_token") String access_token);

    /**
     * Long overload of getCourseDetail: passing a long id reaches beginclass/assign with an extra
     * level query.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("fishcard/service/student/{workOrderId}/beginclass/assign")
    Call<String> getCourseDetail(@Path("workOrderId") long workOrderId, @Query("level") String level,
                                 @Query("access_token") String access_token);

    /**
     * work_order_id is a primitive long in the form body, and class_type a String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("teaching-service/teaching/student/score")
    Call<String> getCourseScore(@Field("work_order_id") long workOrderId, @Field("class_type") String classType,
                                @Query("access_token") String access_token);

    /**
     * flagIsNewExam is a primitive boolean, always sent.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-recommend/assessment/qualification/query")
    Observable<DeterMineToReview> getDeterMineToReviewQualification(@Query("flagIsNewExam") boolean flagIsNewExam,
                                                            @Query("access_token") String access_token);

    /**
     * Empty-body POST of getEvaluationText.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/classOpen/evaluation/getEvaluationText")
    Call<String> getEvaluationText(@Query("access_token") String access_token);

    /**
     * examLevel as a form field.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("alvodex-wudaokou-recommend/assessment/exam/level/save")
    Call<String> getExamLevel(@Field("examLevel") String examLevel, @Query("access_token") String access_token);

    /**
     * orderCode is optional, and null drops it.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/freeMemberInfo")
    Call<String> getFreeMemberInfo(@Query("orderCode") String orderCode, @Query("access_token") String access_token);

    /**
     * History variant of getGradeCourse, also mapped to MainWeekBean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/section/course/history")
    Observable<MainWeekBean> getGradeCourseHistory(@Query("access_token") String access_token);

    /**
     * section and level are ints and always sent. grading and type are dropped if null.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/section/course/paper")
    Observable<WeekPaperBean> getGradePaperCourse(@Query("grading") String grading, @Query("section") int section,
                                          @Query("level") int level, @Query("type") String type,
                                          @Query("access_token") String access_token);

    /**
     * Maps recent homework amounts to HomeworkMainData.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-homework/homework/amount/recent")
    Observable<HomeworkMainData> getHomeworkMainData(@Query("access_token") String access_token);

    /**
     * Raw body posted to paper/ai/getPaperList, mapped to IntelligentCourseList.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("paper/ai/getPaperList")
    Call<IntelligentCourseList> getIntelligentCourseList(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Typed Observable of unfinished/preview, mapped to IntensifyExerciseCourse.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/review-class/unfinished/preview")
    Observable<IntensifyExerciseCourse> getIntensifyExerciseCourse(@Query("access_token") String access_token);

    /**
     * Token-only GET of the international course history.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/semester/international/course")
    Call<String> getInternationalHistoryCourse(@Query("access_token") String access_token);

    /**
     * Kindergarten book shelf for one catalog id, streamed into the converter.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("kindergarten/book")
    @Streaming
    Observable<List<Books>> getKBookSelf(@Query("catalog_id") long catalog_id, @Query("access_token") String access_token);

    /**
     * Token-only Observable of getPageUrl.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-recommend/kindergarten/resource/getPageUrl")
    Observable<String> getKgAlvoDexNew(@Query("access_token") String access_token);

    /**
     * Maps the stage info to KinderGardenStageInfo.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("kindergarten/stage/info")
    Call<KinderGardenStageInfo> getKinderGardenStageInfo(@Query("access_token") String access_token);

    /**
     * International report. The abroad and national reports follow with the same shape.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/semester/international/report")
    Call<String> getLearnPeportInternationalData(@Query("access_token") String access_token);

    /**
     * Abroad report, returned as a String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/semester/abroad/report")
    Call<String> getLearnPeportInternationalDataAbroad(@Query("access_token") String access_token);

    /**
     * National report, returned as a String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/semester/national/report")
    Call<String> getLearnPeportOutlineData(@Query("access_token") String access_token);

    /**
     * GET on member/buy/<code>. getMemberDiscountBuy POSTs the same path with a coupon.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/buy/{productCode}")
    Call<String> getMemberBuy(@Path("productCode") String productCode, @Query("access_token") String access_token);

    /**
     * POST on the same path as getMemberBuy, with an optional couponCode query.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("member/buy/{productCode}")
    Call<String> getMemberDiscountBuy(@Path("productCode") String productCode, @Query("couponCode") String couponCode,
                                      @Query("access_token") String access_token);

    /**
     * Token-only GET of member/info.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/info")
    Call<String> getMemberInfo(@Query("access_token") String access_token);

    /**
     * GET of member/tryout. getKMemberTryout POSTs the same path with a kind field.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/tryout")
    Call<String> getMemberTryout(@Query("access_token") String access_token);

    /**
     * online/figure/<id> mapped to SchoolMentorFigure. getTeacherInfo reads the same template as a
     * String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("online/figure/{mentorId}")
    Observable<SchoolMentorFigure> getMentorFigure(@Path("mentorId") long mentorId, @Query("access_token") String access_token);

    /**
     * Token-only GET of the national course history.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/semester/national/course")
    Call<String> getNationalHistoryCourse(@Query("access_token") String access_token);

    /**
     * Paper id as a query value, returned unparsed.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("paper/student/question_objective/query")
    Call<String> getOCRObjectiveData(@Query("paper_id") String paper_id, @Query("access_token") String access_token);

    /**
     * Token then classId as query values.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-online-card/member/oral/exam/getOralExamStatus")
    Call<String> getOralExamStatus(@Query("access_token") String access_token, @Query("classId") String classId);

    /**
     * The page number fills a path segment of order/app/list/.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("order/app/list/{pageNum}")
    Call<String> getOrderAll(@Path("pageNum") int pageNum, @Query("access_token") String access_token);

    /**
     * Call<String> form of order detail. getOrderDetailConfirmRx reads the same path into
     * Result<OrderData>.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("order/app/detail/{order_id}")
    Call<String> getOrderDetailConfirm(@Path("order_id") String orderId, @Query("access_token") String access_token);

    /**
     * Observable typed twin of getOrderDetailConfirm.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("order/app/detail/{order_id}")
    Observable<Result<OrderData>> getOrderDetailConfirmRx(@Path("order_id") String orderId, @Query("access_token") String access_token);

    /**
     * Raw body posted to getPaperV1BookInfo.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/member/info/getPaperV1BookInfo")
    Call<String> getPaperV1BookInfo(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Observable raw-body detail call.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/member/info/getPaperV1BookDetail")
    Observable<String> getPaperV1BookInfoDetail(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Token-only GET mapped to PayPlatforms.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("payment/gateway/getPaymentConfig.do")
    Call<PayPlatforms> getPayPlatforms(@Query("access_token") String access_token);

    /**
     * Token-only GET of order/app/experienced.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("order/app/experienced")
    Call<String> getQualification(@Query("access_token") String access_token);

    /**
     * Lesson id in the path of the reading summary.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("course/{lessonId}/reading/summary")
    Call<String> getReadingSummary(@Path("lessonId") String lessonId, @Query("access_token") String access_token);

    /**
     * Raw body posted to reward-api/reward/course.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("reward-api/reward/course")
    Call<String> getReward(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Sends Accept-Language: zh-CN, with paging primitives.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5", "Accept-Language:zh-CN"})
    @GET("fishcard/service/student/{student_id}/schedule/page")
    Call<String> getSchedule(@Path("student_id") long studentId, @Query("page") int page, @Query("size") int size,
                             @Query("access_token") String access_token);

    /**
     * Maps history to CalendarCourseDetailHistoryBean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-online-card/member/schedule/getHistorySchedule")
    Call<CalendarCourseDetailHistoryBean> getSchoolClassHistorySchedule(@Query("access_token") String access_token);

    /**
     * Maps future schedule to CalendarCourseDetailBean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-online-card/member/schedule/getFutureSchedule")
    Call<CalendarCourseDetailBean> getSchoolClassSchedule(@Query("access_token") String access_token);

    /**
     * combosId is an int path segment.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-recommend/recommend/forecast/{combosId}")
    Call<ComboIncrease> getSelectCombosIncrease(@Path("combosId") int combosId, @Query("access_token") String access_token);

    /**
     * Token-only GET of user/semester/plan/v2.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/semester/plan/v2")
    Call<String> getSemesterPlan(@Query("access_token") String access_token);

    /**
     * Three path segments: award, couponCode and level.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/member/{award}/{couponCode}/{level}")
    Call<String> getSeniorMemberAward(@Path("award") String award, @Path("couponCode") String couponCode,
                                      @Path("level") String level, @Query("access_token") String access_token);

    /**
     * type, month into {M} and level as path segments. product_code is an int and always present.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/memberCategory/{type}/{M}/{level}")
    Call<String> getSeniorMemberCombo(@Path("type") String type, @Path("M") String month, @Path("level") String level,
                                      @Query("access_token") String access_token, @Query("product_code") int product_code);

    /**
     * Token-only GET of user/me, converted to UserProfile.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/me")
    Call<UserProfile> getStudentInfo(@Query("access_token") String access_token);

    /**
     * Ticket read under a different fixed key from getSelfVoiceEngineConfigure.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-user/ticket/UNISOUND_RECOGNITION_VOICE_ENCODED")
    Call<String> getSwitchEngineConfigure(@Query("access_token") String access_token);

    /**
     * Two path segments, with clazz_id and page as optional query values.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("omnipotent/thinking/clazz/lesson/{courseId}/{type}/completion")
    Observable<List<ResultRankModel>> getBrivoVioRank(@Path("courseId") String courseId, @Path("type") String type,
                                                  @Query("clazz_id") String clazzId, @Query("page") String page,
                                                  @Query("access_token") String access_token);

    /**
     * Long groupId in the path, with class_id and class_unit as query values.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("omnipotent/thinking/clazz/group/{groupId}/last/total/completion")
    Observable<ResultRankHomeworkModel> getBrivoVioRankOnline(@Path("groupId") long groupId, @Query("class_id") String classId,
                                                          @Query("class_unit") String classUnit,
                                                          @Query("access_token") String access_token);

    /**
     * Lesson summary mapped to BrivoVioResultModel.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("course/{lesson}/summary")
    Observable<BrivoVioResultModel> getBrivoVioResult(@Path("lesson") String lesson, @Query("access_token") String access_token);

    /**
     * Lesson id into course/<id>/data.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("course/{lesson_id}/data")
    Call<String> getTaskResource(@Path("lesson_id") String lessonId, @Query("access_token") String access_token);

    /**
     * Maps course/recommend/exist to TeacherExit.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("course/recommend/exist")
    Observable<TeacherExit> getTeacherExit(@Query("access_token") String access_token);

    /**
     * Same online/figure template as getMentorFigure, returned as a String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("online/figure/{teacherid}")
    Call<String> getTeacherInfo(@Path("teacherid") String teacherId, @Query("access_token") String access_token);

    /**
     * month as a query value on the forecast.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("international/semester/forecast")
    Call<String> getTermForecastForCombosNew(@Query("month") String month, @Query("access_token") String access_token);

    /**
     * Maps the textbook catalog to TextBookShowData.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("semester/textbook/catalog")
    Observable<TextBookShowData> getTextBook(@Query("access_token") String access_token);

    /**
     * Anonymous catalog using grade, publication, publication_value and term, with no token.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("anonymous/user/textbook/catalog")
    Observable<TextBookShowData> getTextBookUnlogin(@Query("grade") String grade, @Query("publication") String publication,
                                            @Query("publication_value") String publicationValue,
                                            @Query("term") String term);

    /**
     * Observable list of TutorNaturalBean.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("foreign/teacher/info")
    Observable<List<TutorNaturalBean>> getTutorNatural(@Query("access_token") String access_token);

    /**
     * Page number as a path segment of topPaidOrder.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("order/app/topPaidOrder/{pageNum}")
    Call<String> getUnSelectTimeOrder(@Path("pageNum") int pageNum, @Query("access_token") String access_token);

    /**
     * s-mall/app/orderPage is read three ways: here into VipBuyData, by getVipMemberPrice into
     * VipMemberPeriodBeans, and by refVipMemberPrice with period filters.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/orderPage")
    Call<VipBuyData> getVipAllItem(@Query("access_token") String access_token);

    /**
     * level fills the last path segment.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/memberCategory/combos/{level}")
    Call<String> getVipMemberCombo(@Path("level") String level, @Query("access_token") String access_token);

    /**
     * Same orderPage path as getVipAllItem, with an optional version query and a different result
     * type.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/orderPage")
    Call<VipMemberPeriodBeans> getVipMemberPrice(@Query("version") String version, @Query("access_token") String access_token);

    /**
     * Token-only Observable of word/series.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("word/series")
    Observable<String> getWordAllBookShelf(@Query("access_token") String access_token);

    /**
     * grade as a query value on word/series/books.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("word/series/books")
    Observable<String> getWordByGrade(@Query("grade") String grade, @Query("access_token") String access_token);

    @POST("http://edu.hivoice.cn:8085/eval/mp3")
    Observable<YZS> getYZSOralResult(@Body RequestBody body, @Header("appkey") String appKey,
                             @Header("session-id") String sessionId, @Header("device-id") long deviceId);

    /**
     * International course statistic, returned as a String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("semester/international/course/statistic")
    Call<String> internationalCourseReport(@Query("access_token") String access_token);

    /**
     * Abroad counterpart of internationalCourseReport.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("semester/abroad/course/statistic")
    Call<String> internationalCourseReportAbroad(@Query("access_token") String access_token);

    /**
     * Typed Call read of s-mall/app/is_free. isFreeExperienceCourse reads the same path as an
     * Observable String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/is_free")
    Call<Result<CheckFreeExperience>> isFreeExperience(@Query("access_token") String access_token);

    /**
     * Observable raw twin of isFreeExperience.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/is_free")
    Observable<String> isFreeExperienceCourse(@Query("access_token") String access_token);

    /**
     * user/lesson/finished is posted by four methods with different field sets. This one sends id,
     * finished, channel and paper_type.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/lesson/finished")
    Call<String> lessonFinished(@Field("id") String id, @Field("finished") String finished, @Field("channel") String channel,
                                @Field("paper_type") String paperType, @Query("access_token") String access_token);

    /**
     * Same path, with channel_type instead of paper_type.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/lesson/finished")
    Call<String> lessonFinishedOnline(@Field("id") String id, @Field("finished") String finished, @Field("channel") String channel,
                                      @Field("channel_type") String channelType, @Query("access_token") String access_token);

    /**
     * Same path, with channel_type and no channel.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/lesson/finished")
    Call<String> lessonFinishedWeek(@Field("id") String id, @Field("finished") String finished,
                                    @Field("channel_type") String channelType, @Query("access_token") String access_token);

    /**
     * preview path, and finished is a primitive boolean sent as true or false.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("user/preview/lesson/finished")
    Call<String> lessonPrepareFinished(@Field("id") String id, @Field("finished") boolean finished,
                                       @Query("access_token") String access_token);

    /**
     * Maps homework home to CourseRecommendItem.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-wudaokou-homework/homework/student/home")
    Observable<CourseRecommendItem> loadHomeCourseLearn(@Query("access_token") String access_token);

    /**
     * catalogId is a long and always sent, after the token.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("international/course")
    Observable<InternationalPlanCourse> loadInternationalCourse(@Query("access_token") String access_token, @Query("catalogId") long catalogId);

    /**
     * Same path as havePaidOrders, with product_code added first.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("home/isExistChoseOrder")
    Call<String> needPlayIntroduceVideo(@Query("product_code") int product_code, @Query("access_token") String access_token);

    /**
     * page and size primitives on ray/order/clazz/list.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("ray/order/clazz/list")
    Call<String> orderClazzList(@Query("page") int page, @Query("size") int size, @Query("access_token") String access_token);

    /**
     * Adds clazzType before paging on the same list path.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("ray/order/clazz/list")
    Call<String> orderClazzListReading(@Query("clazzType") String clazzType, @Query("page") int page, @Query("size") int size,
                                       @Query("access_token") String access_token);

    /**
     * businessType fills the path. recordId, groupId and clazzType go as form fields, and the
     * reply is Result<Integer>.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("ray/order/consume/{businessType}")
    Observable<Result<Integer>> orderConsume(@Path("businessType") String businessType, @Field("recordId") String recordId,
                                     @Field("groupId") String groupId, @Field("clazzType") String clazzType,
                                     @Query("access_token") String access_token);

    /**
     * The coupon code is one encoded path segment.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/parseMemberCouponCode/{code}")
    Call<String> parseMemberCouponCode(@Path("code") String code, @Query("access_token") String access_token);

    /**
     * The leading slash ignores any base URL path. couponNo and action fill two segments.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("/earthshaker/user/coupon/{couponNo}/{action}")
    Call<String> parseScholarCouponCode(@Path("couponNo") String couponNo, @Path("action") String action,
                                        @Query("access_token") String access_token);

    /**
     * Call form of the member payment result. payMemberSuccess2 reads the same path into
     * Result<OrderData>.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/paymentResult/{memberOrderCode}")
    Call<String> payMemberSuccess(@Path("memberOrderCode") String memberOrderCode, @Query("access_token") String access_token);

    /**
     * Observable typed twin of payMemberSuccess.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("member/paymentResult/{memberOrderCode}")
    Observable<Result<OrderData>> payMemberSuccess2(@Path("memberOrderCode") String memberOrderCode, @Query("access_token") String access_token);

    /**
     * No token; a bare GET of ping.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("ping")
    Call<String> ping();

    /**
     * Raw body posted to recoverFreshFlag.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-wudaokou-paper/paper/ai/subjective/recoverFreshFlag")
    Call<String> postAiIntelligentCourseStatus(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Raw body posted to claim/add/score.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("claim/add/score")
    Call<String> postCourseOnlineScore(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Raw body posted to assessment/result/save.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-wudaokou-recommend/assessment/result/save")
    Call<String> postDeterMineToReviewAnswer(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Raw body, with the reply read into Result<CommentContent>.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("fishcard/comment_card/add")
    Call<Result<CommentContent>> postQuestion(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * No token: oss_name and text as form fields.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("bxf_sound_v1")
    Call<String> postSelfVoiceEvaluating(@Field("oss_name") String ossName, @Field("text") String text);

    /**
     * Raw body, with the same Result<CommentContent> reply as postQuestion.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("fishcard/comment/foreign/student_to_teacher")
    Call<Result<CommentContent>> postStudentToTeacher(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Despite the post prefix this is a GET returning an Observable String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("alvodex-online-card/member/textbook/getTextbookTag")
    Observable<String> postTextBookFreeGet(@Query("access_token") String access_token);

    /**
     * orderPage with three optional filters, each dropped when null, mapped to VipBuyData.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("s-mall/app/orderPage")
    Call<VipBuyData> refVipMemberPrice(@Query("access_token") String access_token, @Query("memberPeriodCode") String memberPeriodCode,
                                       @Query("courseTypeCode") String courseTypeCode,
                                       @Query("courseFrequencyForWeek") String courseFrequencyForWeek);

    /**
     * The raw Result type has no type argument. The body comes first, then the long path id, and
     * argument order does not affect the request.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("fishcard/service/teacher/smallclass/{smallCardId}/status")
    Call<Result> reportPublicStatus(@Body RequestBody body, @Path("smallCardId") long smallCardId,
                                    @Query("access_token") String access_token);

    /**
     * grade as a query value, mapped to TeachingMaterialKnowledge.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/paper/lesson/statistic")
    Observable<TeachingMaterialKnowledge> requestKnowledgeIntelligent(@Query("grade") String grade,
                                                              @Query("access_token") String access_token);

    /**
     * catalog_id is a long and always sent, mapped to the same knowledge type.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("v2/user/knowledge/report")
    Observable<TeachingMaterialKnowledge> requestKnowledgeV2(@Query("catalog_id") long catalog_id, @Query("access_token") String access_token);

    /**
     * PUT with the coupon serial in the path and an empty body.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @PUT("s-mall/app/coupon/save/{couponSN}")
    Call<String> saveCoupon(@Path("couponSN") String couponSN, @Query("access_token") String access_token);

    /**
     * National course statistic, returned as a String.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("semester/national/course/statistic")
    Call<String> semesterCourseReport(@Query("access_token") String access_token);

    /**
     * Raw body plus a report_time query value.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("teaching-service/teaching/callback/absent")
    Call<String> sendAbsent(@Body RequestBody body, @Query("report_time") String reportTime, @Query("access_token") String access_token);

    /**
     * Request-ID header, raw body and token posted to article/progress.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("event/statistic/article/progress")
    Call<String> sendArticleData(@Header("Request-ID") String requestID, @Body RequestBody body,
                                 @Query("access_token") String access_token);

    /**
     * Same shape as sendArticleData, posted to exam/progress.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("event/statistic/exam/progress")
    Call<String> sendArticleDataToExam(@Header("Request-ID") String requestID, @Body RequestBody body,
                                       @Query("access_token") String access_token);

    /**
     * Same shape, posted to systematic/article/progress.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("event/statistic/systematic/article/progress")
    Call<String> sendGradingData(@Header("Request-ID") String requestID, @Body RequestBody body,
                                 @Query("access_token") String access_token);

    /**
     * Same shape, converted to KindergartenResult.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("kindergarten/statistic/article")
    Observable<KindergartenResult> sendKindergartenArticleData(@Header("Request-ID") String requestID, @Body RequestBody body,
                                                       @Query("access_token") String access_token);

    /**
     * Streaming ResponseBody for listening_report, which the caller must read and close.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("bebase/lesson/{courseId}/listening_report")
    @Streaming
    Call<ResponseBody> sendListenTestData(@Header("Request-ID") String requestID, @Body RequestBody body,
                                          @Path("courseId") String courseId, @Query("access_token") String access_token);

    /**
     * Raw body posted to v11/workorders, converted to PickTimeSuccess.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("fishcard/service/student/v11/workorders")
    Call<PickTimeSuccess> sendPickTime(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * POST counterpart of parseLessonInfo on the same challenge path template.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("bebase/lesson/{courseId}/challenge")
    @Streaming
    Call<ResponseBody> sendTestData(@Header("Request-ID") String requestID, @Body RequestBody body,
                                    @Path("courseId") String courseId, @Query("access_token") String access_token);

    /**
     * Raw body posted, converted to SubmitOssUrlToService.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("paper/open/check/recognition/images")
    Call<SubmitOssUrlToService> serviceHasIdentify(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * Kindergarten today achievement, sent as five form fields.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("share/kindergarten/today/achievement")
    Call<String> shareKGTodayAchievement(@Field("title") String title, @Field("description") String description,
                                         @Field("image_name") String imageName, @Field("course_name") String courseName,
                                         @Field("resource") String resource, @Query("access_token") String access_token);

    /**
     * Same fields as shareKGTodayAchievement, sent to finish/study.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("share/kindergarten/finish/study")
    Call<String> shareKGTodayTask(@Field("title") String title, @Field("description") String description,
                                  @Field("image_name") String imageName, @Field("course_name") String courseName,
                                  @Field("resource") String resource, @Query("access_token") String access_token);

    /**
     * Raw body posted to share/lesson/medal.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("share/lesson/medal")
    Call<String> shareMedal(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * user_id is a long and always sent in the form body.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("teaching-service/teaching/student/score/constant")
    Call<String> sharePublicClass(@Field("lesson_id") String lessonId, @Field("user_id") long userId,
                                  @Field("class_type") String classType, @Query("access_token") String access_token);

    /**
     * Raw body plus a share_type query value.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("successful/share")
    Call<String> shareSuccess(@Body RequestBody body, @Query("share_type") String share_type, @Query("access_token") String access_token);

    /**
     * original and revised form fields, converted to Similarity.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("similarity")
    Call<Similarity> similarity(@Field("original") String original, @Field("revised") String revised,
                                @Query("access_token") String access_token);

    /**
     * Raw body posted to doVideoMixStream.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-service/online/video/doVideoMixStream")
    Call<String> startMixStream(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * POST with four query values and an empty body.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("teaching-service/teaching/callback/student_status")
    Call<String> studentCourseStatus(@Query("work_order_id") long workOrderId, @Query("report_time") String reportTime,
                                     @Query("status_type") String statusType, @Query("access_token") String access_token);

    /**
     * Raw body posted to student_online.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("teaching-service/teaching/callback/student_online")
    Call<String> studentOnline(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * POST with token and classId in the query and an empty body.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-online-card/member/info/subUserExamOral")
    Call<String> subUserOralExam(@Query("access_token") String access_token, @Query("classId") String classId);

    /**
     * Raw body posted to submitUserInfoWx.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("alvodex-data-market/market/submitUserInfoWx")
    Call<String> submitWeiXinNum(@Body RequestBody body, @Query("access_token") String access_token);

    /**
     * GET of buy, the same path buyCourse POSTs to, streamed as a ResponseBody that must be
     * closed.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("buy")
    @Streaming
    Observable<ResponseBody> syncBuyInfo(@Query("access_token") String access_token, @Query("version") String version);

    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @GET("user/lesson/finished")
    Observable<ResponseBody> syncFinishedCourse(@Query("version") String version, @Query("access_token") String access_token);

    /**
     * Streaming body plus last_update_time and identifier query values.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @POST("event/statistic/synchronize/word")
    @Streaming
    Observable<ResponseBody> syncWord(@Body RequestBody body, @Query("last_update_time") String lastUpdateTime,
                              @Query("identifier") String identifier, @Query("access_token") String access_token);

    /**
     * Form version of preference/setting carrying grade, publication, publication_value and term.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @FormUrlEncoded
    @POST("preference/setting")
    Observable<String> teachingMaterialPreference(@Field("grade") String grade, @Field("publication") String publication,
                                          @Field("publication_value") String publicationValue, @Field("term") String term,
                                          @Query("access_token") String access_token);

    /**
     * Multipart POST to the host root because of the leading slash. The MultipartBody.Part has no
     * name in its annotation, as Retrofit requires, while the text and ifly_text parts are named
     * by their annotations.
     */
    @Headers({"x-be-product: cn.alvodex.android.school.student:13.8.5"})
    @Multipart
    @POST("/")
    Call<ResponseBody> uploadWavToServer(@Part MultipartBody.Part file, @Part("text") RequestBody text,
                                         @Part("ifly_text") RequestBody iflyText);


}
