/*
 * Turns a course's saved exercise JSON into a list of page fragments and reports learning results
 * to the server. loadCourse reads the file for the course, gives each array item a CourseJson with
 * a model type picked from the keys it holds, and passes the list to buildFragments.
 * buildFragments maps type, subtype, type string and model type to fragments on a worker thread
 * and returns them with a question total to the UI thread. submitLearningCount builds a statistics
 * bean off the main thread, saves it locally and uploads it; other methods upload grading, reading
 * records and gold. Result callbacks receive this presenter.
 */
package app.presenter2;

import android.app.Activity;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ArticleResultBean;
import com.alvodex.stu.model.CountAllBean;
import com.alvodex.stu.model.CountClazzExerciseBean;
import com.alvodex.stu.model.CountPhraseBean;
import com.alvodex.stu.model.CountSummaryBean;
import com.alvodex.stu.model.CountWordsBean;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.DifficultyBean;
import com.alvodex.stu.model.UploadRecordBean;
import com.alvodex.stu.model.WordBean;
import com.alvodex.stu.ui.activity.BLearning1500Fragment;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.AppTargetFragment;
import com.alvodex.stu.ui.fragment.BLearningGrammarFragment;
import com.alvodex.stu.ui.fragment.BLearningOpenQuestionFragment;
import com.alvodex.stu.ui.fragment.BLearningPictureDialogFragment;
import com.alvodex.stu.ui.fragment.BLearningReadingFrgment;
import com.alvodex.stu.ui.fragment.BLearningTipLeadInCourseFragment;
import com.alvodex.stu.ui.fragment.BLearningVideoCourseFragment;
import com.alvodex.stu.ui.fragment.BLearningVideoDialogFragment;
import com.alvodex.stu.ui.fragment.BLearningVideoLeadInFragment;
import com.alvodex.stu.ui.fragment.BLearningVideoLongDialogFragment;
import com.alvodex.stu.ui.fragment.BLearningWordCourseFragment;
import com.alvodex.stu.ui.fragment.LearnVideoExplainFragment;
import com.google.gson.reflect.TypeToken;

import app.core.speech.BasePresenter;
import app.core.speech.LearningStatistics;
import app.ui.contract.ArticleView2;
import app.presenter.UploadRecordView;
import app.audio.CourseProgressCallback;
import app.model.UserProfile;
import app.config.WordCache;
import app.config.StatisticCache;
import app.config.LearningRecordManager;
import app.config.SentenceStore;
import app.api.StudentRemoteApi;
import app.api.LessonCourseRepository;
import app.api.ClassApi;
import app.util.EventTracker;
import app.util.FileUtil;
import app.util.FilePaths;
import app.util.StudentInfoHelper;
import app.util.ReadingOfflineCache;
import app.util.StudentIdentityChecker;
import app.log.CrashReporter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class CoursePresenter10 extends BasePresenter implements UploadRecordView {

    /**
     * Holds the subscription of every uploadRecord call so cancelRequests can drop them together.
     */
    public CompositeSubscription subscriptions;

    public CourseInfo courseInfo;
    /**
     * Page list for the course; loadCourse resets it and each buildFragments run replaces it on
     * its worker thread under buildLock.
     */
    public List<BaseCourseFragment> fragments;
    /**
     * The view cast to Activity; buildFragments posts its result through its runOnUiThread.
     */
    public final Activity activity;
    /**
     * Last fragment added by buildFragments; a contrastInfoKey item attaches its lesson id to this
     * fragment instead of adding a page.
     */
    public BaseCourseFragment currentFragment = null;
    /**
     * Each buildFragments call starts its own single-thread executor, so this lock is what keeps
     * two builds from filling the fragments field at the same time.
     */
    private final Object buildLock = new Object();

    public ClassApi recordUploader;
    public StudentRemoteApi countRequester;
    public String courseId;
    public long timestamp;
    /**
     * Set by loadCourse; when true, buildFragments keeps only type "0" items with subtype 1100 or
     * 1500.
     */
    public boolean exerciseMode;
    /**
     * Set by loadCourse and passed to BLearningOpenQuestionFragment for subtype 14 items.
     */
    public boolean openQuestionFlag;
    public long newWordCount = 0;//新标记的单词数
    public StatisticCache statisticsRecorder;
    public LearningRecordManager wordStore;
    public WordCache wordDataManager;
    public SentenceStore phraseManager;
    public UserProfile studentInfo;
    public ArticleResultBean articleResult;


    public ArticleView2 view;
    /**
     * Total gold increment sent by updateGoldIncrement: the profile's stored increment plus the
     * session's; lastGoldIncrement keeps a copy of the same value.
     */
    public long goldIncrement = 0;
    public long lastGoldIncrement = 0;


    public CoursePresenter10(ArticleView2 view, CourseInfo courseInfo) {
        this.view = view;
        // The view must also be an Activity; any other ArticleView2 makes this cast throw
        // ClassCastException.
        activity = (Activity) view;
        subscriptions = new CompositeSubscription();
        this.courseInfo = courseInfo;
        recordUploader = new ClassApi();
        countRequester = new StudentRemoteApi();
        // The caches come from getInstance accessors; buildWordCountList and submitLearningCount
        // read word data from them when building uploads.
        statisticsRecorder = StatisticCache.getInstance();
        wordStore = LearningRecordManager.getInstance();
        wordDataManager = WordCache.getInstance();
        phraseManager = SentenceStore.getInstance();
        studentInfo = StudentInfoHelper.getCurrentStudent();
        articleResult = new ArticleResultBean();
        subscriptions = new CompositeSubscription();
    }


    /**
     * 发送评测数据到后台
     *
     * @param json 评测统计数据
     */
    private void uploadCounts(String recordReqId, String json, boolean complete) {
        // The same request id goes to the server call and to ArticleResultCallback2, matching the
        // local record saved under that id in submitLearningCount.
        countRequester.sendGradingData2(recordReqId, json, complete, new ArticleResultCallback2(this, recordReqId));

    }

    /**
     * Builds one CountWordsBean per non-blank word key held by WordCache: the key is parsed as a
     * long template id and the five rows of its count matrix become the summary. For keys ["12",
     * "", "30"] the result holds two beans, templates 12 and 30.
     */
    private List<CountWordsBean> buildWordCountList() {
        List<CountWordsBean> list = new ArrayList<>();

        // Re-fetches the singleton if the field was set to null.
        if (wordDataManager == null)
            wordDataManager = WordCache.getInstance();
        List<String> listWord = wordDataManager.getAllWords();
        // When the word list is reported empty, an empty list rather than null is returned.
        if (!ListU.notEmpty(listWord))
            return list;

        for (String word : listWord) {
            CountWordsBean wordCountBean = new CountWordsBean();

            // Blank keys are skipped because Long.parseLong would throw on them; a non-numeric key
            // still throws NumberFormatException, which inside submitLearningCount reaches its
            // error handler.
            if (word == null || word.equals(""))
                continue;

            wordCountBean.setTemplate(Long.parseLong(word));
            // Rows are mapped by index: 0 other, 1 primary, 2 senior high, 3 junior high, 4 TOEFL,
            // so the matrix needs at least five rows.
            long[][] countmatix = wordDataManager.countMatrix(word);
            CountSummaryBean summaryBean = new CountSummaryBean();
            summaryBean.setOther(countmatix[0]);
            summaryBean.setPrimary(countmatix[1]);
            summaryBean.setSeniorHigh(countmatix[2]);
            summaryBean.setJuniorHigh(countmatix[3]);
            summaryBean.setToefl(countmatix[4]);
            wordCountBean.setSummary(summaryBean);

            list.add(wordCountBean);
        }
        return list;
    }

    @Override
    public void cancelRequests() {
        // clear() unsubscribes the held uploads but leaves the composite open, so later
        // uploadRecord calls can still add to it; unsubscribe() would make it reject them.
        if (subscriptions != null)
            subscriptions.clear();
    }

    @Override
    public void submitCourseGrading(final String recordId, String courseGrading) {
        // The grading is sent under the course id of the constructor's courseInfo with a fixed
        // interaction tag; ReportInteractionCallback receives the grading string to act on the
        // response.
        LessonCourseRepository apiDataFetcher = new LessonCourseRepository();
        apiDataFetcher.lessonFinishedWeek2(courseInfo.getCourseID(), courseGrading, "COURSE_GRADING_INTERACTION",
                new ReportInteractionCallback(this, courseGrading));
    }


    /**
     * Returns the first element of the "list" array in the given JSON as a WordBean. It returns
     * null when the array is empty, when getJsonArray gives null, or after a JSONException has
     * been reported. For {"list":[A,B]} only A is converted.
     */
    public WordBean parseWordBean(String string) {
        WordBean data = null;
        JSONArray array = null;
        try {
            array = BaseJson.getJsonArray(string, "list");
            if (array != null) {
                if (array.length() <= 0 || array.length() < 1) {
                    return null;
                } else {
                    data = (WordBean) GsonU.convert(array.getString(0), WordBean.class);
                }
            }
        } catch (JSONException e) {
            CrashReporter.reportException(e);
        }
        return data;
    }

    @Override
    public void loadCourse(CourseInfo courseInfo, boolean isExerciseMode, boolean openQuestion,
                           CourseProgressCallback callback) {
        // A null courseInfo does nothing: no dialog, no fragments and no callback.
        if (null != courseInfo) {
            this.exerciseMode = isExerciseMode;
            this.openQuestionFlag = openQuestion;

            // The dialog is hidden at the end of this method, which runs as soon as buildFragments
            // has queued its worker task, not after the fragments exist.
            view.showLoadingDialog("");

            fragments = new ArrayList<>();
            courseId = courseInfo.getCourseID();
            // The exercises are read from a per-course file path; nothing is fetched from the
            // network here.
            String path = FilePaths.getExercisesPath(courseId);
            List<CourseJson> courseJsons = new ArrayList<>();
            try {
                String exerciseJson = FileUtil.readDataFromFile(path);
                // A missing or empty file leaves courseJsons empty, and buildFragments still runs,
                // so the callback gets an empty list and a total of 0.
                if (StringUtils.isNotEmpty(exerciseJson)) {
                    JSONArray array = new JSONArray(exerciseJson);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemObj = array.getJSONObject(i);
                        CourseJson courseJson = new CourseJson();

                        if (itemObj.has("type")) {
                            courseJson.setType(itemObj.getString("type"));
                        }
                        // The model type is set only for items that have a subtype, picked by the
                        // first match in this order: audio, video, contrastInfoKey, list, subtype
                        // 115, then text. An item holding both "video" and "list" keys gets
                        // "video".
                        if (itemObj.has("subtype")) {
                            courseJson.setSubType(itemObj.getString("subtype"));

                            // subtype must be a JSON integer here: a string value makes this cast
                            // throw, and the catch below then skips buildFragments for the whole
                            // course.
                            int subType = (int) itemObj.get("subtype");
                            if (itemObj.has("audio")) {
                                courseJson.setModelType("audio");
                            } else if (itemObj.has("video")) {
                                courseJson.setModelType("video");
                            } else if (itemObj.has("contrastInfoKey")) {
                                courseJson.setModelType("contrastInfoKey");
                            } else if (itemObj.has("list")) {
                                courseJson.setModelType("list");
                            } else if (StringUtils.equals(String.valueOf(subType), "115")) {
                                courseJson.setModelType("grammer");
                            } else {
                                courseJson.setModelType("text");
                            }
                        }
                        if (itemObj.has("type_string")) {
                            courseJson.setTypeString(itemObj.getString("type_string"));
                        }
                        if (itemObj.has("sentence_replacement")) {
                            courseJson.setSentence_replacement(itemObj.getString("sentence_replacement"));
                        }
                        if (itemObj.has("actors")) {
                            courseJson.setActors(itemObj.getString("actors"));
                        }

                        // The full item is kept as a string; the fragments read their own fields
                        // from it.
                        courseJson.setTestJsonStr(itemObj.toString());

                        courseJsons.add(courseJson);
                    }
                }
                buildFragments(courseJsons, callback);
            } catch (Exception e) {
                CrashReporter.reportException(e);
                view.showTip(e.getMessage());
            }
            view.hideLoadingDialog();
        }
    }

    private void skipUnknownCourse() {
    }

    /**
     * Maps each CourseJson to zero or one fragment on a worker thread and hands the list and the
     * summed question count to callback on the UI thread. A contrastInfoKey item adds no page and
     * only sets the lesson id of the fragment built before it.
     */
    public void buildFragments(final List<CourseJson> createDatas, final CourseProgressCallback callback) {
        EventTracker.reportDebug("解析数据,添加模板数:" + createDatas.size());
        // A new single-thread executor per call; the shutdown below lets the queued task finish
        // and then ends the thread.
        ExecutorService buildExecutor = Executors.newSingleThreadExecutor();
        buildExecutor.execute(() -> {
          synchronized (buildLock) {
            fragments = new ArrayList<>();
            // Counts the questions of subtype 1500 items only; for two such items with 3 and 4
            // questions the callback gets 7.
            int totalQuestionNum = 0;
            for (int position = 0; position < createDatas.size(); position++) {
                CourseJson courseJson = createDatas.get(position);
                String mjsondata = courseJson.getTestJsonStr();
                String mtype = courseJson.getType();
                String msubType = courseJson.getSubType();
                String mtypeString = courseJson.getTypeString();
                String mModelType = courseJson.getModelType();
                String tempstring;

                // Exercise mode keeps only type "0" items with subtype 1100, built with the
                // exercise flag true, or 1500; every other item is dropped.
                if (exerciseMode) {
                    if ("0".equals(mtype)) {
                        // A switch on a null String throws NullPointerException, so an item
                        // without subtype (or, below, without type) stops the worker task and
                        // callback is never called.
                        switch (msubType) {
                            case "1100":
                                currentFragment = AppTargetFragment.newInstance(mjsondata, courseInfo, true);
                                fragments.add(currentFragment);
                                break;
                            case "1500":
                                // The "questions" array is parsed only to count its entries; the
                                // fragment parses the full item itself.
                                tempstring = BaseJson.getString(mjsondata, "questions");
                                Type listType = new TypeToken<List<DifficultyBean>>() {
                                }.getType();
                                List<DifficultyBean> diffbeans = (List<DifficultyBean>) GsonU.convert(tempstring, listType);
                                totalQuestionNum += diffbeans.size();

                                currentFragment = BLearning1500Fragment.buildDiffBeans(mjsondata);
                                fragments.add(currentFragment);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    switch (mtype) {
                        case "0":
                            switch (msubType) {
                                case "1100":
                                    currentFragment = AppTargetFragment.newInstance(mjsondata, courseInfo, false);
                                    fragments.add(currentFragment);
                                    break;
                                case "1000":
                                    currentFragment = LearnVideoExplainFragment.buildDiffBeans(mjsondata);
                                    fragments.add(currentFragment);
                                    break;
                                case "9":
                                    // Only video items make a page here: with model type video and
                                    // actors present they get a long dialog page, video without
                                    // actors a video course page, and any other model type a
                                    // reading page; audio and picture items add nothing.
                                    switch (mtypeString) {
                                        case "group_test_item_audio":
                                            break;
                                        case "group_test_item_video":
                                            if ("video".hashCode() == mModelType.hashCode() && "video".equals(mModelType)) {
                                                if (StringUtils.isNotEmpty(courseJson.getActors())) {
                                                    currentFragment = BLearningVideoLongDialogFragment.buildDiffBeans(GsonU.string(courseJson));
                                                    fragments.add(currentFragment);
                                                } else {
                                                    currentFragment = BLearningVideoCourseFragment.newInstance(GsonU.string(courseJson), true);
                                                    fragments.add(currentFragment);
                                                }
                                            } else {
                                                currentFragment = BLearningReadingFrgment.buildDiffBeans(GsonU.string(courseJson));
                                                fragments.add(currentFragment);
                                            }
                                            break;
                                        case "group_test_item_picture":
                                            break;
                                        default:
                                            skipUnknownCourse();
                                            break;
                                    }
                                    break;
                                case "100":
                                    switch (mModelType) {
                                        // A list item becomes a word page built from the first
                                        // WordBean of its "list" array, which is null when that
                                        // array is empty.
                                        case "list":
                                            WordBean singleWord = parseWordBean(mjsondata);
                                            currentFragment = BLearningWordCourseFragment.newInstance(GsonU.string(courseJson),
                                                    GsonU.string(singleWord));
                                            fragments.add(currentFragment);
                                            break;
                                        // Adds no page: the item's JSON is set as the lesson id of
                                        // the last built fragment, and the item is ignored if
                                        // there is none.
                                        case "contrastInfoKey":
                                            if (null != currentFragment) {
                                                currentFragment.setCurrentLessonId(mjsondata);
                                            }
                                            break;
                                        default:
                                            skipUnknownCourse();
                                            break;
                                    }
                                    break;
                                case "115":
                                    // The whole item JSON is converted to a WordBean for the
                                    // grammar page.
                                    WordBean wordBean = GsonU.convert(courseJson.getTestJsonStr(), WordBean.class);
                                    currentFragment = BLearningGrammarFragment.newInstance(GsonU.string(courseJson), GsonU.string(wordBean));
                                    fragments.add(currentFragment);
                                    break;
                                case "202":
                                    currentFragment = BLearningTipLeadInCourseFragment.newInstance(mjsondata);
                                    fragments.add(currentFragment);
                                    break;
                                case "1500":
                                    tempstring = BaseJson.getString(mjsondata, "questions");
                                    Type listType1500 = new TypeToken<List<DifficultyBean>>() {
                                    }.getType();
                                    List<DifficultyBean> diffbeans1500 = (List<DifficultyBean>) GsonU.convert(tempstring, listType1500);
                                    totalQuestionNum += diffbeans1500.size();

                                    currentFragment = BLearning1500Fragment.buildDiffBeans(mjsondata);
                                    fragments.add(currentFragment);
                                    break;
                                case "15":
                                    currentFragment = BLearningVideoLeadInFragment.buildDiffBeans(GsonU.string(courseJson));
                                    fragments.add(currentFragment);
                                    break;
                                case "113":
                                    // Audio items add no page; video and text items become a video
                                    // course page (flag false) or a reading page.
                                    switch (mModelType) {
                                        case "audio":
                                            break;
                                        case "video":
                                            currentFragment = BLearningVideoCourseFragment.newInstance(GsonU.string(courseJson), false);
                                            fragments.add(currentFragment);
                                            break;
                                        case "text":
                                            currentFragment = BLearningReadingFrgment.buildDiffBeans(GsonU.string(courseJson));
                                            fragments.add(currentFragment);
                                            break;
                                        default:
                                            skipUnknownCourse();
                                            break;
                                    }
                                    break;
                                case "11":
                                    // content_scene_video becomes a video dialog page and
                                    // content_scene a picture dialog page; other type strings add
                                    // nothing.
                                    switch (mtypeString) {
                                        case "content_scene_video":
                                            currentFragment = BLearningVideoDialogFragment.buildDiffBeans(GsonU.string(courseJson));
                                            fragments.add(currentFragment);
                                            break;
                                        case "content_scene":
                                            currentFragment = BLearningPictureDialogFragment.buildDiffBeans(GsonU.string(courseJson));
                                            fragments.add(currentFragment);
                                            break;
                                        default:
                                            skipUnknownCourse();
                                            break;
                                    }
                                    break;
                                case "14":
                                    // Open question pages also get the course id set by loadCourse
                                    // and the openQuestion flag.
                                    currentFragment = BLearningOpenQuestionFragment.newInstance(GsonU.string(courseJson), courseId, openQuestionFlag);
                                    fragments.add(currentFragment);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            skipUnknownCourse();
                            break;
                    }
                }
            }
            // Copied into a final local so the UI-thread lambda can capture it.
            int finalTotalQuestionNum = totalQuestionNum;
            // The callback receives the list built by this call, even if a later buildFragments
            // call replaces what the fragments field points to.
            List<BaseCourseFragment> builtFragments = fragments;
            // The second argument is always null from this method.
            activity.runOnUiThread(() -> callback.onCourseProgress(builtFragments, null, finalTotalQuestionNum));
          }
        });
        buildExecutor.shutdown();

    }

    /**
     * Builds a CountAllBean from ra, the caches and preferences on an IO thread, serializes it,
     * and on the main thread saves it locally and then uploads it under a fresh request id. The
     * response path goes through uploadCounts and ArticleResultCallback2.
     */
    @Override
    public void submitLearningCount(String materialType, String lessonId, boolean complete, final boolean goBack,
                                    LearningStatistics ra) {
        // Within this method only the error handler below hides this dialog.
        view.showLoadingDialog("");

        String recordReqId = UUID.randomUUID().toString();

        // One-element array so the IO-thread lambda can set the record type that the main-thread
        // subscriber later reads.
        String[] articleType = new String[1];
        Observable.just(ra).subscribeOn(Schedulers.io())
                .map(ar -> {
                    CountAllBean cab = new CountAllBean();
                    // Learning and exercise materials are saved as statistis_article with read,
                    // record and listening beans; listening and test as statistic_exam without
                    // them; any other type, null included, maps to null, which the filter drops,
                    // so nothing is saved or uploaded.
                    if (StringUtils.equals(materialType, "learning") || StringUtils.equals(materialType, "exercise")) {
                        articleType[0] = "statistis_article";
                        cab.setRead(ra.getReadBeans());
                        cab.setRecord(ra.getRecordBeans());
                        cab.setListening(ra.getListenBeans());
                    } else if (StringUtils.equals(materialType, "listening") || StringUtils.equals(materialType, "test")) {

                        articleType[0] = "statistic_exam";

                    } else {
                        return null;
                    }

                    //详细句子监听记录 json
                    CountPhraseBean phrase = new CountPhraseBean();
                    phrase.setPhraseListeningDuration(ra.getPhraseListen());
                    phrase.setPhraseListening(ra.getPhraseListeningBeans());

                    cab.setLessonId(lessonId);
                    cab.setCr_list(ra.getOralTestRecordBeen());
                    cab.setUserId(StudentApplication.getStudentId());
                    // Word totals and per-word matrices come from WordCache, read on the IO
                    // thread.
                    cab.setWordCount(wordDataManager.count2());
                    cab.setNewWord(newWordCount);
                    cab.setPhrase(phrase);
                    cab.setWords(buildWordCountList());
                    cab.setQuestions(ra.getQuestionBeans());
                    cab.setMultiwordList(ra.getAcceptationMultiDetails());
                    cab.setPhraseList(ra.getAcceptationPhrasesDetails());
                    cab.setChineseComment(ra.isChineseComment());
                    cab.setForeignComment(ra.isForeignComment());
                    cab.setFirstFastMode(ra.isFirstFastMode());

                    cab.setExamScore(ra.getExamScore());
                    cab.setReviewClass(ra.getReviewClass());
                    cab.setOnlyReviewClass(ra.isOnlyReviewClass());
                    cab.setChannel(ra.getChannelFrom());
                    // The completion grade is set only when ra gives a non-empty one.
                    if (StringUtils.isNotEmpty(ra.getCompletionGrade())) {
                        cab.setCompletionGrade(ra.getCompletionGrade());
                    }
                    cab.setGold(ra.getGoldIncrement());
                    // When leaving the course, the initial weekly grading is read from preferences
                    // under a key suffixed with the student id.
                    if (goBack) {
                        String week_init_grading = PreferenceU.getInstance(context)
                                .getString("week_init_grading" + StudentApplication.getStudentId());
                        cab.setGrading(week_init_grading);
                    }
                    cab.setClientCompletionGrade(true);
                    cab.setOpen_question(ra.getQuestionBean());
                    // The offline reading bean gets the offline grammar score and is attached,
                    // then the cache is cleared right after.
                    CountClazzExerciseBean exercise = ReadingOfflineCache.getInstance().getBean();
                    exercise.setScore(ar.getGrammarReadingScoreOffline());
                    cab.setReal_exercise(exercise);
                    ReadingOfflineCache.getInstance().clearCache();

                    // Membership is sent as a boolean taken from StudentIdentityChecker.
                    if (StudentIdentityChecker.INSTANCE.isPaidMember(null)) {
                        cab.setUserIsMembership(true);
                    } else {
                        cab.setUserIsMembership(false);
                    }

                    return GsonU.string(cab);
                }).filter(StringUtils::isNotEmpty).observeOn(AndroidSchedulers.mainThread()).subscribe(json -> {
            statisticsRecorder.saveTokenRecord(articleType[0], json, "", recordReqId);
            uploadCounts(recordReqId, json, complete);
        }, throwable -> {
            throwable.printStackTrace();
            view.hideLoadingDialog();
            view.onError2(throwable);
        });
    }


    @Override
    public void uploadRecord(UploadRecordBean recordData) {
        EventTracker.reportDebug(recordData.toString());
        Subscription subscription = recordUploader.postGradingRecordResult2(recordData).compose(ioTransformer())
                .subscribe(it -> EventTracker.reportDebug("朗读上报成功"), throwable -> {
                    EventTracker.reportDebug("朗读上报失败" + throwable.getMessage());
                    view.onError2(throwable);
                    CrashReporter.reportException(throwable);
                });
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void updateGoldIncrement(LearningStatistics ra, String courseId) {
        UserProfile studentInfo = StudentInfoHelper.getCurrentStudent();
        if (studentInfo != null) {
            long gold = 0;
            if (studentInfo.getGold() != null) {
                gold = studentInfo.getGold();
            }
            if (studentInfo.getGold_increment() != null) {
                goldIncrement = studentInfo.getGold_increment() + ra.getGoldIncrement();
            } else {
                goldIncrement = ra.getGoldIncrement();
            }
            lastGoldIncrement = goldIncrement;
            uploadGold(courseId, gold, studentInfo);
        }
    }

    private void uploadGold(String courseId, long gold, UserProfile user) {
        // Both numbers go out as decimal strings; GoldUpdateCallback receives the profile read by
        // updateGoldIncrement.
        countRequester.submitGold2(gold + "", goldIncrement + "", courseId, new GoldUpdateCallback(this, user));
    }

}
