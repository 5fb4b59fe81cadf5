/*
 * Presenter for an article or lesson result screen. It submits review-class results, practice,
 * lesson completion and QR-code requests, each through StudentRemoteApi or LessonCourseRepository
 * with a dedicated callback. It holds singleton caches, the current student and an
 * ArticleResultBean that callbacks read and replace through static accessors. submitReviewClass
 * builds and serializes a CountAllBean on the io scheduler and uploads it on the main thread.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ArticleResultBean;
import com.alvodex.stu.model.AwardResult;
import com.alvodex.stu.model.CountAllBean;
import com.alvodex.stu.model.ReviewClass;

import java.util.UUID;

import rx.schedulers.Schedulers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import app.api.LessonCourseRepository;
import app.api.StudentRemoteApi;
import app.config.LearningRecordManager;
import app.config.SentenceStore;
import app.config.StatisticCache;
import app.config.WordCache;
import app.core.speech.BasePresenter;
import app.model.UserProfile;
import app.presenter.ReviewClassView;
import app.ui.contract.ArticleView;
import app.util.StudentIdentityChecker;
import app.util.StudentInfoHelper;

public class AwardPresenter extends BasePresenter implements ReviewClassView {
    public AwardResult awardResult = null;
    public ArticleView view;
    public StudentRemoteApi model;

    public StatisticCache statisticCache;
    public LearningRecordManager learningRecordManager;
    public WordCache wordCache;
    public SentenceStore sentenceStore;
    /**
     * Starts as an empty bean, so it stays non-null until a callback replaces it through the
     * static setters.
     */
    public ArticleResultBean articleResult;
    public CompositeSubscription compositeSubscription;
    public UserProfile userProfile;


    public AwardPresenter(ArticleView view, StudentRemoteApi model) {
        this.view = view;
        this.model = model;
        // The caches and the record manager are shared singletons captured once here; the student
        // profile is also read only once, so later profile changes do not reach this field.
        this.statisticCache = StatisticCache.getInstance();
        this.learningRecordManager = LearningRecordManager.getInstance();
        this.wordCache = WordCache.getInstance();
        this.sentenceStore = SentenceStore.getInstance();
        this.userProfile = StudentInfoHelper.getCurrentStudent();
        articleResult = new ArticleResultBean();
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * These static accessors give callbacks in this package access to the view and the result.
     * setArticleResult returns its argument so it can be used inline.
     */
    public static ArticleView getView(AwardPresenter presenter) {
        return presenter.view;
    }

    public static ArticleResultBean getArticleResult(AwardPresenter presenter) {
        return presenter.articleResult;
    }

    public static ArticleResultBean setArticleResult(AwardPresenter presenter, ArticleResultBean articleResult) {
        presenter.articleResult = articleResult;
        return articleResult;
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes and removes the held subscriptions but leaves the composite usable
        // afterwards.
        if (compositeSubscription != null) {
            compositeSubscription.clear();
        }
    }


    @Override
    public void submitPractice() {
        // All handling of the result, including view updates, happens in ReceiveExerciseCallback.
        model.submitLeactice(
                new ReceiveExerciseCallback(AwardPresenter.this));
    }


    @Override
    public void submitReviewClass(String token, String userId, ReviewClass reviewClass) {
        // The dialog is shown with no message, before the JSON is built off the main thread.
        view.showLoadingDialog("");
        // Each submission generates a new random UUID, which is sent as the upload's id and also
        // handed to the callback.
        final String fakeId = UUID.randomUUID().toString();
        Observable.just(reviewClass)
                .subscribeOn(Schedulers.io())
                .map(reviewClass1 -> {
                    CountAllBean object = new CountAllBean();
                    object.setOnlyReviewClass(true);
                    object.setUserId(StudentApplication.getStudentId());
                    object.setLessonId(userId);
                    object.setClientCompletionGrade(true);
                    object.setReviewClass(reviewClass);
                    object.setUserIsMembership(StudentIdentityChecker.instance.isPaidMember(null));
                    return GsonU.string(object);
                }).filter(StringUtils::isNotEmpty)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> uploadArticle(token, fakeId, s),
                        (Action1<Throwable>) Throwable::printStackTrace);


    }


    /**
     * Runs on the main thread and passes the token and the generated id to both the request and
     * ArticleResultCallback3.
     */
    private void uploadArticle(final String sessionToken, final String i, final String currentSession1) {
        model.sendArticleData(sessionToken, i, currentSession1,
                new ArticleResultCallback3(AwardPresenter.this, sessionToken, i));
    }

    @Override
    public void loadShareQrCode() {
        this.model.getQRCodeValue2(new ShareQrCodeCallback(AwardPresenter.this));

    }

    @Override
    public void finishLesson(String proposalName, String qqNumber) {
        // Without a network connection this returns silently, showing no tip and making no
        // request.
        if (!StudentApplication.checkNetwork()) {
            return;
        }

        // Creates a new repository for each call instead of using model. The literal "1" and the
        // value true are fixed arguments sent on every call.
        new LessonCourseRepository().lessonFinishedByMode(
                proposalName,
                "1",
                true,
                qqNumber,
                new SelfStudyUploadCallback(AwardPresenter.this));


    }

    /**
     * Package-private versions of getArticleResult and setArticleResult; unlike setArticleResult,
     * setResult returns nothing.
     */
    static ArticleResultBean getResult(AwardPresenter p) {
        return p.articleResult;
    }

    static void setResult(AwardPresenter p, ArticleResultBean result) {
        p.articleResult = result;
    }
}
