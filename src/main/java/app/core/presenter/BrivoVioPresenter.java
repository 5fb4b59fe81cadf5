/*
 * Loads course data for a lesson screen and passes each result or error to a RankView. Network
 * work goes through ClassApi and InteractRepository. Rx-based calls run through ioTransformer, and
 * their subscriptions are collected in one CompositeSubscription that release() clears.
 * Callback-based calls hand the presenter to a callback object instead. Two local course files are
 * turned into fragments by loadFragments and into a word map by loadCourseInfo, and a preference
 * entry caches the scheduled problems for each student. fetchInteractList sends whatever course,
 * unit and source values updateSource last stored, which means null course and unit ids if
 * updateSource has not run.
 */
package app.core.presenter;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import app.api.ClassApi;
import app.api.InteractRepository;
import app.audio.InteractFragmentsCallback;
import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.presenter.CourseOrderView;
import app.ui.contract.RankView;
import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.FilePaths;
import app.util.FileUtil;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.ResultRankHomeworkModel;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeOnlineBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAudioArticleOnlineOneBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAudioNoTextBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAudioOnlineOneBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnGrammarKnowledgeBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnGrammarBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnLeadInBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionOnlineBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnPartCoverBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnPictureExpressionBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnReadingBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnShortDialogImageBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnTitleTipBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoAppreciationBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoExplainBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoNoTextBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoOnlineOneBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoShortDialogListBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoShortDialogBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsBrivoVioFragment;
import com.google.gson.JsonSyntaxException;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each CourseOrderView call starts one load or report. Results never come back as return values;
 * they go to the view or to a callback.
 */
public class BrivoVioPresenter extends BasePresenter implements CourseOrderView {


    /**
     * Receives every result, error and loading-dialog call made by this presenter.
     */
    public RankView view;
    public ClassApi courseRepository;
    /**
     * Holds every Rx subscription started here, so one release() call stops them all.
     */
    public CompositeSubscription subscriptions;
    public InteractRepository dataRepository;
    /**
     * Replaced by a new list on each loadFragments call, and the same list is then passed to the
     * callback.
     */
    public List<BaseCourseBrivoVioFragment> fragments;
    /**
     * Within this class, courseId and unitId are written only by updateSource, which fills
     * courseId from its align argument.
     */
    public String courseId;
    public String unitId;

    public BrivoVioPresenter(RankView view, ClassApi repository) {
        this.view = view;
        this.courseRepository = repository;
        subscriptions = new CompositeSubscription();
        dataRepository = new InteractRepository();
    }

    /**
     * After loadFragments this is the last fragment built from the file, not necessarily the one
     * on screen.
     */
    public BaseCourseBrivoVioFragment currentFragment = null;


    // 课程参数
    public String sourceType = "app";
    /**
     * The defaults "app" and "0" are what fetchInteractList sends until updateSource or the
     * setters replace them.
     */
    public String sourceId = "0";
    /**
     * Rank query keyed by courseId, sourceType, unitId and sourceId, with the result shown through
     * showRankList.
     */
    private void fetchInteractList() {
        Subscription subs = dataRepository.getBrivoVioRank4(courseId, sourceType, unitId, sourceId)
                .compose(ioTransformer())
                .subscribe((list) -> view.showRankList(list),
                        e -> {
                            // After the error, showRankList(null) is still called, so the view
                            // gets a list call on failure as well as on success.
                            view.onError2(e);
                            view.showRankList(null);
                            CrashReporter.reportException(e);
                        });
        // Registering the subscription lets release() unsubscribe it if the screen goes away
        // before the request ends.
        if (subscriptions != null) {
            subscriptions.add(subs);
        }
    }
    /**
     * 启动拉取互动信息
     */
    public static void startFetch(BrivoVioPresenter brivoVioPresenter) {
        // Static entry point that only forwards to the private fetch on the given instance.
        brivoVioPresenter.fetchInteractList();
    }

    /**
     * 拉取课程配置的问题
     * @param currentClassId 当前课程id
     */
    private void requestScheduleCourse(String currentClassId) {
        // When offline this returns silently: no request is made and the view gets no callback.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        // ScheduleProblemCallback is given this presenter and handles the reply outside this
        // class.
        courseRepository.getCourseMicroClass3(currentClassId,
                new ScheduleProblemCallback(this));
    }
    @Override
    public void loadClassData() {
        // As with requestScheduleCourse, a missing network ends the call with no view feedback.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        courseRepository.sendScheduleConfigToday(new OpenTimeCallback(this));
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    @Override
    public void submitAnswer(String currentClassId, String studentId, String courStartTime, String courEndTime, String score) {
        // Logs all five values in one debug line before posting them.
        EventTracker.reportDebug("课程id=" + currentClassId + " 朗读文本=" + studentId + " 课堂id+" + courStartTime + " 当前页面 =" + courEndTime + " 朗读成绩=" + score);
        Subscription subs = courseRepository.postClazzRecordOnlineResult2(currentClassId, studentId, courStartTime, courEndTime, score)
                .compose(ioTransformer())
                .subscribe((map) -> {
                    // On success only a debug line is written and the view is not notified.
                    EventTracker.reportDebug("上报成功");
                }, (e) -> {
                    EventTracker.reportDebug("上报失败" + e.getMessage());
                    // On failure the view, the event log and the crash reporter all get the error.
                    view.onError2(e);
                    CrashReporter.reportException(e);
                });
        if (subscriptions != null) {
            subscriptions.add(subs);
        }
    }


    @Override
    public void refreshProgress() {
        // interval(0, 5, SECONDS) emits 0 at once and then 1, 2, … every five seconds, so
        // TickSubscriber first runs immediately. It keeps ticking until release() clears the
        // subscription, and each call adds another independent timer.
        Subscription subs = Observable.interval(0L, 5L, TimeUnit.SECONDS).subscribe(new TickSubscriber(this), (e) -> {
            EventTracker.reportDebug("轮训出错");
            CrashReporter.reportException(e);
        });
        if (subscriptions != null) {
            subscriptions.add(subs);
        }
    }

    @Override
    public void loadCourseDetail(final String currentClassId) {
        boolean courseMatchFlag = false;
        //shcedule_config_problem
        PreferenceU mPreferenceU = PreferenceU.getInstance(CommApplication.getAppContext());
        // The key is the student id followed by a fixed suffix, so each student has a separate
        // cache entry. An empty string means nothing is cached.
        String throughProblemString = mPreferenceU.getString(StudentApplication.getStudentId() + "shcedule_config_problem", "");
        if (StringUtils.isNotEmpty(throughProblemString)) {
            ThroughProblems throughProblems = null;
            //json转换实体出错
            try {
                // Malformed JSON is only printed and leaves throughProblems null, which the next
                // steps treat as a course mismatch.
                throughProblems = GsonU.convert(throughProblemString, ThroughProblems.class);
            } catch (JsonSyntaxException e1) {
                e1.printStackTrace();
            }
            //本地存储的course_id与当前的course_id一样，则说明是同一门课
            if (throughProblems != null) {
                // For example, if the cache holds course_id "A": a current id of "A" shows the
                // cached problems, and a current id of "B" drops the cache and fetches again.
                if (StringUtils.equals(currentClassId, throughProblems.getCourse_id())) {
                    courseMatchFlag = true;
                }
            }
            //课程已经不同，重新请求课程问题接口
            if (!courseMatchFlag) {
                EventTracker.reportDebug("自主学习  当前学习的课程和缓存的微课的课程不一样，用请求接口");
                // The stale entry is removed before the new request, so a failed request does not
                // leave the old course's problems behind.
                mPreferenceU.clear(StudentApplication.getStudentId() + "shcedule_config_problem");
                requestScheduleCourse(currentClassId);
            } else {
                EventTracker.reportDebug("自主学习  当前学习的课程和缓存的微课的课程一样，不用请求接口");
                // The cache hit is shown directly, with no network check or request.
                view.showThroughProblems(throughProblems);
            }
        } else {
            EventTracker.reportDebug("自主学习 缓存的微课的课程是空");
            // With nothing cached the request is made. It still depends on requestScheduleCourse
            // finding a network.
            requestScheduleCourse(currentClassId);
        }

    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void loadFragments(CourseInfo courseInfo, InteractFragmentsCallback callback) {
        // A null course returns before the loading dialog appears, so the callback is never
        // called.
        if (courseInfo == null) {
            return;
        }
        view.showLoadingDialog("");
        fragments = new ArrayList<>();
        // This local courseId hides the courseId field. Fragments get the id from courseInfo, not
        // the value set by updateSource.
        String courseId = courseInfo.getCourseID();
        String coursePath = FilePaths.getCoursesPath(courseId);
        try {
            // The course path is built from the course id, so every course reads its own question
            // file.
            String data = FileUtil.readDataFromFile(coursePath);
            // An empty or missing file skips parsing, and the callback then receives an empty
            // list.
            if (StringUtils.isNotEmpty(data)) {
                JSONArray rootObject = new JSONArray(data);
                for (int i = 0; i < rootObject.length(); i++) {
                    JSONObject aQuestionJSON = rootObject.getJSONObject(i);
                    // Array elements without a "type" key are skipped. So are type values that no
                    // case below matches.
                    if (aQuestionJSON.has("type")) {
                        int expressionType = aQuestionJSON.getInt("type");
                        switch (expressionType) {
                            case 11:
                                // getString throws if "type_string" is absent. The exception is
                                // caught at the bottom and ends the whole load. A type_string that
                                // matches neither branch adds nothing.
                                if (StringUtils.equals(aQuestionJSON.getString("type_string"), "content_scene")) {
                                    currentFragment = LearnShortDialogImageBrivoVioFragment.newInstance(courseId, aQuestionJSON.toString());
                                    fragments.add(currentFragment);
                                } else if (StringUtils.equals(aQuestionJSON.getString("type_string"), "content_scene_video")) {
                                    // A "list" array with 3 entries gets the list fragment; one
                                    // with 2 or fewer gets the single-dialog fragment.
                                    if (aQuestionJSON.getJSONArray("list").length() > 2) {
                                        currentFragment = LearnVideoShortDialogListBrivoVioFragment.newInstance(courseId, aQuestionJSON.toString());
                                    } else {
                                        currentFragment = LearnVideoShortDialogBrivoVioFragment.newInstance(courseId, aQuestionJSON.toString());
                                    }
                                    fragments.add(currentFragment);
                                }
                                break;
                            case 552:
                                // Only the presence of a "video" key decides between the two
                                // fragments. Its value is not inspected.
                                if (aQuestionJSON.has("video")) {
                                    currentFragment = LearnGrammarKnowledgeBrivoVioFragment.newInstance(courseId, aQuestionJSON.toString());
                                } else {
                                    // The same fragment class serves type 104 below, with false
                                    // instead of true as the last argument.
                                    currentFragment = LearnGrammarBrivoVioFragment.newInstance(courseId, aQuestionJSON.toString(), true);
                                }
                                fragments.add(currentFragment);
                                break;
                            case 104:
                                currentFragment = LearnGrammarBrivoVioFragment.newInstance(courseId, aQuestionJSON.toString(), false);
                                fragments.add(currentFragment);
                                break;
                            case 4:
                                currentFragment = LearnPictureExpressionBrivoVioFragment.newInstance(aQuestionJSON.toString());
                                fragments.add(currentFragment);
                                break;
                            case 1000:
                                currentFragment = LearnVideoExplainBrivoVioFragment.newInstance(aQuestionJSON.toString());
                                fragments.add(currentFragment);
                                break;
                            case 14:
                                currentFragment = LearnOpenQuestionOnlineBrivoVioFragment.newInstance(aQuestionJSON.toString(), courseInfo);
                                fragments.add(currentFragment);
                                break;
                            case 16:
                                currentFragment = LearnVideoAppreciationBrivoVioFragment.newInstance(aQuestionJSON.toString());
                                fragments.add(currentFragment);
                                break;
                            case 202:
                                currentFragment = LearnPartCoverBrivoVioFragment.newInstance(aQuestionJSON.toString());
                                fragments.add(currentFragment);
                                break;
                            case 15:
                                currentFragment = LearnLeadInBrivoVioFragment.newInstance(aQuestionJSON.toString());
                                fragments.add(currentFragment);
                                break;
                            case 200:
                                currentFragment = LearnTitleTipBrivoVioFragment.newInstance(aQuestionJSON.toString());
                                fragments.add(currentFragment);
                                break;
                            case 500:
                                currentFragment = LearnWordsExpressionsBrivoVioFragment.newInstance(courseId, aQuestionJSON.toString());
                                fragments.add(currentFragment);
                                break;
                            case 553:
                                if (aQuestionJSON.has("question_video")) {
                                    // A "question_video" key selects the video form, and both
                                    // forms also receive courseInfo.
                                    currentFragment = LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment.newInstance(courseId, aQuestionJSON.toString(), courseInfo);
                                } else {
                                    currentFragment = LearnAIQuestionKnowledgeOnlineBrivoVioFragment.newInstance(courseId, aQuestionJSON.toString(), courseInfo);
                                }
                                fragments.add(currentFragment);
                                break;
                            case 503:
                                currentFragment = LearnReadingBrivoVioFragment.newInstance(aQuestionJSON.toString());
                                fragments.add(currentFragment);
                                break;
                            case 501:
                                // Whether text or tree content can be extracted from the element
                                // decides between the text and no-text fragments.
                                if (StringUtils.isNotEmpty(CourseHelper.getTreeOrTextFromJson(aQuestionJSON))) {
                                    currentFragment = LearnVideoOnlineOneBrivoVioFragment.newInstance(courseId, aQuestionJSON.toString(), expressionType);
                                    fragments.add(currentFragment);
                                } else {
                                    // i is the element's position in the JSON array. This differs
                                    // from its index in fragments once earlier elements have been
                                    // skipped.
                                    currentFragment = LearnVideoNoTextBrivoVioFragment.newInstance(aQuestionJSON.toString(), i);
                                    fragments.add(currentFragment);
                                }
                                break;
                            case 9:
                                // As in case 11, an unmatched type_string adds no fragment for
                                // this element.
                                if (StringUtils.equals(aQuestionJSON.getString("type_string"), "group_test_item_video")) {
                                    currentFragment = LearnVideoOnlineOneBrivoVioFragment.newInstance(courseId, aQuestionJSON.toString(), expressionType);
                                    fragments.add(currentFragment);
                                } else if (StringUtils.equals(aQuestionJSON.getString("type_string"), "group_test_item_audio")) {
                                    currentFragment = LearnAudioArticleOnlineOneBrivoVioFragment.newInstance(courseId, aQuestionJSON.toString(), expressionType);
                                    fragments.add(currentFragment);
                                }
                                break;
                            case 502:
                                // Same text check as type 501, choosing between the audio fragment
                                // with text and the one without.
                                if (StringUtils.isNotEmpty(CourseHelper.getTreeOrTextFromJson(aQuestionJSON))) {
                                    currentFragment = LearnAudioOnlineOneBrivoVioFragment.newInstance(courseId, aQuestionJSON.toString(), expressionType);
                                    fragments.add(currentFragment);
                                } else {
                                    currentFragment = LearnAudioNoTextBrivoVioFragment.newInstance(aQuestionJSON.toString());
                                    fragments.add(currentFragment);
                                }
                                break;
                        }
                    }
                }
            }
            // Reached only when the whole file parsed without an exception.
            callback.onInteractFragmentsLoaded(fragments);
        } catch (Exception e) {
            // On any exception the callback is not called, and fragments keeps whatever was added
            // before the failure.
            CrashReporter.reportException(e);
            view.showLegend(e.getMessage());
        }
        // Always runs, because the catch above handles every exception, so the dialog opened at
        // the start is always closed.
        view.hideLoadingDialog();
    }

    @Override
    public void uploadSpeakEvent(Map<String, Object> params) {
        // ReportCallback holds this presenter and handles the reply; nothing here tracks the
        // request.
        dataRepository.postStudentRecord3(params, new ReportCallback(this));
    }

    @Override
    public void loadCourseResult(String currentClassId, boolean shouldShowNetworkLoading) {
        Subscription subs = dataRepository.getBrivoVioResult2(currentClassId)
                .compose(ioTransformer())
                .subscribe((model) -> {
                            // A null model is treated like an error: both paths end in
                            // onCourseResultFailed.
                            if (model != null) {
                                view.showInteractResult(model);
                            } else {
                                view.onCourseResultFailed();
                            }
                        },
                        e -> {
                            view.onError2(e);
                            view.onCourseResultFailed();
                        });
        if (subscriptions != null) {
            subscriptions.add(subs);
        }
    }


    @Override
    public void release() {
        if (subscriptions != null) {
            // clear() unsubscribes every current subscription but leaves the composite usable, so
            // later calls can still add new ones.
            subscriptions.clear();
        }
    }

    @Override
    public void loadCourseInfo(CourseInfo courseInfo) {
        if (courseInfo == null) {
            return;
        }
        Map<String, AcceptationWord> acceptationWordMap = new HashMap<>();
        String courseId = courseInfo.getCourseID();
        String path = FilePaths.getAcceptationInfoPath(courseId);
        // If the word file is missing, the method returns and the view is not called.
        if (!FileUtil.isExist(path)) {
            return;
        }
        String data = FileUtil.readDataFromFile(path);
        List<AcceptationWord> acceptationWordList = null;
        try {
            // The TypeToken subclass supplies the generic List<AcceptationWord> type, which Gson
            // needs to parse a typed list.
            Type type = new AcceptationWordListToken(this).getType();
            acceptationWordList = GsonU.convert(data, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // A parse failure (null) or an empty list ends the method without calling the view.
        if (ListU.isEmpty(acceptationWordList)) {
            return;
        }
        List<String> phraseList = new ArrayList<>();
        for (AcceptationWord acceptationWord : acceptationWordList) {
            // Entries are keyed by md5, so a later word with the same md5 replaces the earlier
            // one.
            acceptationWordMap.put(acceptationWord.getMd5(), acceptationWord);
            Map<String, Integer> activeMap = acceptationWord.getPhrases();
            if (activeMap != null) {
                for (Map.Entry<String, Integer> activeNameEntry : activeMap.entrySet()) {
                    String activeName = activeNameEntry.getKey();
                    // The list keeps the first-seen order and drops duplicates. For example, words
                    // with phrases {a, b} and then {b, c} give [a, b, c]. Order within one word
                    // follows its map's iteration order.
                    if (!phraseList.contains(activeName)) {
                        phraseList.add(activeName);
                    }
                }
            }
        }
        view.showAcceptationWords(acceptationWordMap, phraseList);
    }

    @Override
    public void joinClassRoom(String stageId, String courseId, String classId, String status, long longTime) {
        // The arguments are passed in a different order from this method's own: longTime comes
        // before status.
        courseRepository.reportFamousClassStatus(stageId, courseId, classId, longTime, status, new SignInCallback(this));
    }

    @Override
    public void loadClassUnitCourses(long id, String classId, String type) {
        // Logs the three query values before the request.
        EventTracker.reportDebug("线上课获取五星榜：classSmallId " + id + " classId: " + classId + " classUnit: " + type);
        Subscription subs = courseRepository.getBrivoVioRankOnline2(id, classId, type)
                .compose(ioTransformer())
                .subscribe(model -> view.showHomeworkRank(model),
                        e -> {
                            view.onError2(e);
                            // The cast gives the null a static type for method selection. The view
                            // then gets an empty rank after the error.
                            view.showHomeworkRank((ResultRankHomeworkModel) null);
                            CrashReporter.reportException(e);
                        });
        if (subscriptions != null) {
            subscriptions.add(subs);
        }

    }

    @Override
    public void updateSource(String sourceType, String sourceId, String align, String unitId) {
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        // The align argument becomes courseId, which fetchInteractList sends as the course id.
        this.courseId = align;
        this.unitId = unitId;
    }

}
