/*
 * Turns the server's JSON reply for a finished short-text lesson into an ArticleResultBean and
 * hands it to the presenter's view. success hides the loading dialog, drops the pending entry
 * under cacheKey from the presenter's recordCache, then copies each key that is present into the
 * bean and its nested Learning, LearningResultCompletion, CourseToPractice and
 * UserStageUpgradeInfo objects. It also adds theScore to the locally saved student, then stores
 * the bean on the presenter and shows it. A parse error jumps to the catch, which hides loading
 * without showing a result; failure hides both loading indicators and reports the network error.
 */
package app.core.presenter;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.model.ArticleResultBean;
import com.alvodex.stu.model.CourseToPractice;
import com.alvodex.stu.model.GoalBean;
import com.alvodex.stu.model.Learning;
import com.alvodex.stu.model.LearningResultCompletion;
import com.alvodex.stu.model.UserStageUpgradeInfo;

import app.model.UserProfile;
import app.util.EventTracker;
import app.util.Logger;
import app.util.StudentInfoHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 短文(课)结果页面返回的回调
 */
public class ArticleResultCallback extends StringCallback {
    /**
     * Presenter whose recordCache this callback edits directly; its view and result state are
     * reached through LearnPresenter's static accessors.
     */
    public final LearnPresenter presenter;
    /**
     * Key of the pending entry in presenter.recordCache that success removes.
     */
    public final String cacheKey;
    /**
     * Read only for the debug log text in success.
     */
    public final String dataType;

    /**
     * @param cacheKey 缓存的KEY
     * @param dataType 页面数据的类型
     */
    public ArticleResultCallback(LearnPresenter presenter, String dataType, String cacheKey) {
        this.presenter = presenter;
        this.dataType = dataType;
        this.cacheKey = cacheKey;
    }

    /**
     * Receives the raw response body. Every key is guarded by has(), so an absent key leaves the
     * bean's default, but a present key of the wrong type, such as a "score" that getLong cannot
     * read, throws and ends parsing in the outer catch.
     */
    @Override
    public void success(String result) {
        EventTracker.reportDebug("自主学习  结果页面数据返回成功 页面数据类型 " + dataType);
        LearnPresenter.getView(presenter).hideLoadingDialog();
        try {
            // The entry is removed before parsing starts, so it is gone even when the reply later
            // fails to parse.
            presenter.recordCache.remove(cacheKey);
            JSONObject jsonObject = new JSONObject(result);
            final ArticleResultBean articleResultBean = new ArticleResultBean();
            // Only theScore, not score, feeds the local student total and the presenter's acquired
            // credit.
            if (jsonObject.has("score"))
                articleResultBean.setScore(jsonObject.getLong("score"));
            if (jsonObject.has("theScore")) {
                long theScore = jsonObject.getLong("theScore");
                articleResultBean.setTheScore(theScore);
                // 将本次得分累加到本地保存的学生总分
                UserProfile student = StudentInfoHelper.getCurrentStudent();
                if (null != student) {
                    // Worked example: a saved score of 120 and a theScore of 30 saves 150. This is
                    // written as soon as theScore parses, so a later parse error still leaves the
                    // added score saved; with no current student the total is left alone.
                    student.setScore(theScore + student.getScore());
                    StudentInfoHelper.saveStudent(student);
                }
            }
            if (jsonObject.has("level"))
                articleResultBean.setLevel(jsonObject.getString("level"));
            if (jsonObject.has("levelUp"))
                articleResultBean.setLevelUp(jsonObject.getBoolean("levelUp"));
            if (jsonObject.has("levelUpMessage"))
                articleResultBean.setLevelUpMessage(jsonObject.getString("levelUpMessage"));
            if (jsonObject.has("levelName"))
                articleResultBean.setLevelName(jsonObject.getString("levelName"));
            if (jsonObject.has("levelNumber"))
                articleResultBean.setLevelNumber(jsonObject.getLong("levelNumber"));
            // The Learning object is built and set only when the key exists, and each of its
            // fields is again optional.
            if (jsonObject.has("learning")) {
                JSONObject learning = jsonObject.getJSONObject("learning");
                Learning learn = new Learning();
                if (learning.has("listeningDuration"))
                    learn.setListeningDuration(learning.getLong("listeningDuration"));
                if (learning.has("readWordCount"))
                    learn.setReadWordCount(learning.getLong("readWordCount"));
                if (learning.has("recordScore"))
                    learn.setRecordScore(learning.getLong("recordScore"));
                if (learning.has("todayScore"))
                    learn.setTodayScore(learning.getLong("todayScore"));
                if (learning.has("wordCount"))
                    learn.setWordCount(learning.getLong("wordCount"));
                if (learning.has("progressTodayStart"))
                    learn.setProgressTodayStart(learning.getString("progressTodayStart"));
                if (learning.has("progressTodayNow"))
                    learn.setProgressTodayNow(learning.getString("progressTodayNow"));
                if (learning.has("multiwordNum"))
                    learn.setMultiwordNum(learning.getLong("multiwordNum"));
                articleResultBean.setLearning(learn);
            }
            if (jsonObject.has("progressOld"))
                articleResultBean.setProgressOld(jsonObject.getString("progressOld"));
            if (jsonObject.has("progressNow"))
                articleResultBean.setProgressNow(jsonObject.getString("progressNow"));
            if (jsonObject.has("completion")) {
                LearningResultCompletion completion = new LearningResultCompletion();
                JSONObject completionJO = jsonObject.getJSONObject("completion");
                if (completionJO.has("grade"))
                    completion.setGrade(completionJO.getString("grade"));
                // A "multiword" value that is not an array is caught here, logged, and yields an
                // empty list instead of aborting the whole reply; elements read in the loop below
                // are outside this local try, so an error there reaches the outer catch.
                if (completionJO.has("multiword")) {
                    List<String> multiwords = new ArrayList<>();
                    JSONArray multiArr = null;
                    try {
                        multiArr = completionJO.getJSONArray("multiword");
                    } catch (Exception e) {
                        EventTracker.reportDebug("自主学习 结果页面返回单词错误 " + e.getMessage());
                        e.printStackTrace();
                    }
                    // An unreadable or empty array still gives the completion an empty, non-null
                    // list.
                    if (multiArr != null && multiArr.length() > 0) {
                        for (int i = 0; i < multiArr.length(); i++) {
                            multiwords.add(multiArr.getString(i));
                        }
                    }
                    completion.setMultiword(multiwords);
                }
                // Same pattern as multiword: a bad array is logged with its own message and leaves
                // an empty list.
                if (completionJO.has("nationalKnowledge")) {
                    List<String> nationalKnowledges = new ArrayList<>();
                    JSONArray kArr = null;
                    try {
                        kArr = completionJO.getJSONArray("nationalKnowledge");
                    } catch (Exception e) {
                        EventTracker.reportDebug("自主学习 结果页面返回核心知识点错误 " + e.getMessage());
                        e.printStackTrace();
                    }
                    if (kArr != null && kArr.length() > 0) {
                        for (int i = 0; i < kArr.length(); i++) {
                            nationalKnowledges.add(kArr.getString(i));
                        }
                    }
                    completion.setNationalKnowledge(nationalKnowledges);
                }
                // Same pattern again for internationalKnowledge, with its own log message.
                if (completionJO.has("internationalKnowledge")) {
                    List<String> internationalKnowledges = new ArrayList<>();
                    JSONArray kArr = null;
                    try {
                        kArr = completionJO.getJSONArray("internationalKnowledge");
                    } catch (Exception e) {
                        EventTracker.reportDebug("自主学习 结果页面返回国际指示点错误 " + e.getMessage());
                        e.printStackTrace();
                    }
                    if (kArr != null && kArr.length() > 0) {
                        for (int i = 0; i < kArr.length(); i++) {
                            internationalKnowledges.add(kArr.getString(i));
                        }
                    }
                    completion.setInternationalKnowledge(internationalKnowledges);
                }
                articleResultBean.setCompletion(completion);
            }
            // The server's userReviewClass object maps onto CourseToPractice; its timestamps come
            // from the snake_case keys create_at and update_at and are kept as strings.
            if (jsonObject.has("userReviewClass")) {
                CourseToPractice practice = new CourseToPractice();
                JSONObject superLearn = jsonObject.getJSONObject("userReviewClass");
                if (superLearn.has("lesson"))
                    practice.setLesson(superLearn.getString("lesson"));
                if (superLearn.has("knowledge"))
                    practice.setKnowledge(superLearn.getString("knowledge"));
                if (superLearn.has("comment")) {
                    practice.setComment(superLearn.getString("comment"));
                }
                if (superLearn.has("create_at"))
                    practice.setCreateAt(superLearn.getString("create_at"));
                if (superLearn.has("update_at"))
                    practice.setUpdateAt(superLearn.getString("update_at"));
                articleResultBean.setUserReviewClass(practice);
            }
            if (jsonObject.has("reviewClass"))
                articleResultBean.setReviewClass(jsonObject.getBoolean("reviewClass"));

            // The upgrade flag and the upgrade details are separate keys, so either can be present
            // without the other.
            if (jsonObject.has("user_stage_upgrade"))
                articleResultBean.setUser_stage_upgrade(jsonObject.getBoolean("user_stage_upgrade"));
            if (jsonObject.has("user_stage_upgrade_info")) {
                UserStageUpgradeInfo userStageUpgradeInfo = new UserStageUpgradeInfo();
                JSONObject info = jsonObject.getJSONObject("user_stage_upgrade_info");
                if (info.has("stage"))
                    userStageUpgradeInfo.setStage(info.getString("stage"));
                if (info.has("upgrade_type"))
                    userStageUpgradeInfo.setUpgrade_type(info.getString("upgrade_type"));
                if (info.has("is_upgrade_study_abroad"))
                    userStageUpgradeInfo.setIs_upgrade_study_abroad(info.getBoolean("is_upgrade_study_abroad"));
                if (info.has("is_open_online_course"))
                    userStageUpgradeInfo.setIs_open_online_course(info.getBoolean("is_open_online_course"));
                if (info.has("last_stage"))
                    userStageUpgradeInfo.setLast_stage(info.getString("last_stage"));
                if (info.has("upgrade_text"))
                    userStageUpgradeInfo.setUpgrade_text(info.getString("upgrade_text"));
                articleResultBean.setUserStageUpgradeInfo(userStageUpgradeInfo);
            }

            // The view is updated only after every present field has parsed. Otherwise the catch
            // below logs and gives the view the failed state.
            LearnPresenter.setAcquiredCredit(presenter, articleResultBean.getTheScore());
            GoalBean bean = articleResultBean.getGoal();
            // Acquired steps change only when the bean carries a goal; otherwise the presenter
            // keeps its previous value.
            if (bean != null) {
                LearnPresenter.setAcquiredSteps(presenter, bean.getThisStep());
            }
            if (LearnPresenter.getArticleResult(presenter) == null) {
                LearnPresenter.setArticleResult(presenter, new ArticleResultBean());
            }
            // The presenter's stored result is replaced before the view is told to show it, so the
            // stored result already matches what is on screen.
            LearnPresenter.setArticleResult(presenter, articleResultBean);
            LearnPresenter.getView(presenter).showArticleResult(articleResultBean);
        } catch (Exception e) {
            // A failure during parsing leaves the presenter's stored result and acquired credit
            // untouched; only the loading view is hidden and no result page is shown.
            e.printStackTrace();
            EventTracker.reportDebug("全能思维课  结果页面数据返回成功后解析数据失败 " + e.getMessage());
            LearnPresenter.getView(presenter).hideLoading();
        }
    }

    /**
     * Unlike the parse-error path, both the loading dialog and the loading indicator are hidden
     * and the view gets the error. The recordCache entry is not removed here, so it stays pending.
     */
    @Override
    public void failure(RetrofitError error) {
        Logger.logInfo(" error  " + error);
        LearnPresenter.getView(presenter).hideLoadingDialog();
        LearnPresenter.getView(presenter).hideLoading();
        LearnPresenter.getView(presenter).onNetworkError(error);
    }
}
