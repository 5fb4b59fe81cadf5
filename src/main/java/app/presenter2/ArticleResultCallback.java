/*
 * Parses a learning-result response by hand with org.json into an ArticleResultBean, then stores
 * the bean on the ResultPresenter and shows it on the view. Each field is copied only when its key
 * is present, so an absent key leaves the bean's default for that field. While parsing, the earned
 * score is also added to the saved student profile, and the credit is recorded on the presenter.
 * An exception anywhere in parsing drops the whole result and shows the failed state instead,
 * including a key that is present with the wrong type. A network failure hides the loader, shows
 * the failed state and records the error code.
 */
package app.presenter2;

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

public class ArticleResultCallback extends StringCallback {

    /**
     * Label passed to the presenter's statistics reporter when this request succeeds.
     */
    public final String tag;
    /**
     * Used only in the debug message logged when data arrives.
     */
    public final String pageType;
    public final ResultPresenter presenter;

    /**
     * @param pageType 页面类型
     */
    public ArticleResultCallback(ResultPresenter presenter, String pageType, String tag) {
        this.presenter = presenter;
        this.pageType = pageType;
        this.tag = tag;
    }


    @Override
    public void success(String jsonString) {
        EventTracker.reportDebug("自主学习  结果页面数据返回成功 页面数据类型 " + pageType);
        ResultPresenter.getView(presenter).hideLoadingDialog();
        // The error code is set to 200 before any parsing. A body that later fails to parse still
        // leaves the presenter holding 200, not an error code.
        ResultPresenter.setErrorCode(presenter, 200);
        try {
            // Success is reported to statistics before parsing, so it is counted even when the
            // body turns out to be unreadable.
            presenter.statisticsReporter.reportSuccess(tag);
            JSONObject object = new JSONObject(jsonString);
            ArticleResultBean articleResultBean = new ArticleResultBean();
            if (object.has("score")) {
                articleResultBean.setScore(object.getLong("score"));
            }
            if (object.has("theScore")) {
                // theScore is the points earned in this session. It is stored on the bean and also
                // added to the cached profile total.
                long theScore = object.getLong("theScore");
                articleResultBean.setTheScore(theScore);
                UserProfile profile = StudentInfoHelper.getCurrentStudent();
                // With no current student the profile update is skipped, but parsing carries on.
                if (profile != null) {
                    // Example: a saved score of 120 and a theScore of 15 save 135. The save
                    // happens here, mid-parse, so the new total stays even if a later field throws
                    // and the failed state is shown.
                    long score = theScore + profile.getScore();
                    profile.setScore(score);
                    StudentInfoHelper.saveStudent(profile);
                }

            }
            if (object.has("level")) {
                articleResultBean.setLevel(object.getString("level"));
            }
            if (object.has("levelUp")) {
                articleResultBean.setLevelUp(object.getBoolean("levelUp"));
            }
            if (object.has("levelUpMessage")) {
                articleResultBean.setLevelUpMessage(object.getString("levelUpMessage"));
            }
            if (object.has("levelName")) {
                articleResultBean.setLevelName(object.getString("levelName"));
            }
            if (object.has("levelNumber")) {
                articleResultBean.setLevelNumber(object.getLong("levelNumber"));
            }
            // Learning holds this session's statistics. The two progress values are kept as the
            // strings the server sends, not converted to numbers.
            if (object.has("learning")) {
                JSONObject learningObject = object.getJSONObject("learning");
                Learning learning = new Learning();
                if (learningObject.has("listeningDuration")) {
                    learning.setListeningDuration(learningObject.getLong("listeningDuration"));
                }
                if (learningObject.has("readWordCount")) {
                    learning.setReadWordCount(learningObject.getLong("readWordCount"));
                }
                if (learningObject.has("recordScore")) {
                    learning.setRecordScore(learningObject.getLong("recordScore"));
                }
                if (learningObject.has("todayScore")) {
                    learning.setTodayScore(learningObject.getLong("todayScore"));
                }
                if (learningObject.has("wordCount")) {
                    learning.setWordCount(learningObject.getLong("wordCount"));
                }
                if (learningObject.has("progressTodayStart")) {
                    learning.setProgressTodayStart(learningObject.getString("progressTodayStart"));
                }
                if (learningObject.has("progressTodayNow")) {
                    learning.setProgressTodayNow(learningObject.getString("progressTodayNow"));
                }
                if (learningObject.has("multiwordNum")) {
                    learning.setMultiwordNum(learningObject.getLong("multiwordNum"));
                }
                articleResultBean.setLearning(learning);
            }
            if (object.has("progressOld")) {
                articleResultBean.setProgressOld(object.getString("progressOld"));
            }
            if (object.has("progressNow")) {
                articleResultBean.setProgressNow(object.getString("progressNow"));
            }
            // The completion block holds a grade and three string lists. Each list key is handled
            // on its own, so one bad list does not stop the others.
            if (object.has("completion")) {
                LearningResultCompletion completion = new LearningResultCompletion();
                JSONObject completionObject = object.getJSONObject("completion");
                if (completionObject.has("grade")) {
                    completion.setGrade(completionObject.getString("grade"));
                }
                if (completionObject.has("multiword")) {
                    List<String> multiwords = new ArrayList<>();
                    JSONArray multiwordObject = null;
                    // This inner try catches only a value that is not an array. The error is
                    // logged and the field becomes an empty list, rather than the whole result
                    // failing.
                    try {
                        multiwordObject = completionObject.getJSONArray("multiword");
                    } catch (Exception e) {
                        EventTracker.reportDebug("自主学习 结果页面返回单词错误 "+e.getMessage());
                        e.printStackTrace();
                    }
                    // An empty or unreadable array gives an empty list, so when the key exists the
                    // completion always receives a list, never null.
                    if (multiwordObject != null && multiwordObject.length() > 0) {
                        for (int i = 0; i < multiwordObject.length(); i++) {
                            String multiword = multiwordObject.getString(i);
                            multiwords.add(multiword);
                        }
                    }
                    completion.setMultiword(multiwords);

                }
                // Same pattern as multiword: a non-array value is logged and stored as an empty
                // list.
                if (completionObject.has("nationalKnowledge")) {
                    List<String> knowledges = new ArrayList<>();
                    JSONArray knowledgeObject = null;
                    try {
                        knowledgeObject = completionObject.getJSONArray("nationalKnowledge");
                    } catch (Exception e) {
                        EventTracker.reportDebug("自主学习 结果页面返回核心知识点错误 "+e.getMessage());
                        e.printStackTrace();
                    }
                    if (knowledgeObject != null && knowledgeObject.length() > 0) {
                        for (int i = 0; i < knowledgeObject.length(); i++) {
                            String knowledge = knowledgeObject.getString(i);
                            knowledges.add(knowledge);
                        }
                    }
                    completion.setNationalKnowledge(knowledges);
                }
                // Same pattern again for the international list, with its own debug message on
                // failure.
                if (completionObject.has("internationalKnowledge")) {
                    JSONArray internationalObject = null;
                    List<String> internationals = new ArrayList<>();
                    try {
                        internationalObject = completionObject.getJSONArray("internationalKnowledge");

                    } catch (Exception e) {
                        EventTracker.reportDebug("自主学习 结果页面返回国际指示点错误 "+e.getMessage());
                        e.printStackTrace();
                    }
                    if (internationalObject != null && internationalObject.length() > 0) {
                        for (int i = 0; i < internationalObject.length(); i++) {
                            String international = internationalObject.getString(i);
                            internationals.add(international);

                        }
                    }

                    completion.setInternationalKnowledge(internationals);
                }
                articleResultBean.setCompletion(completion);
            }
            // The review-class object arrives with snake_case keys (create_at, update_at), which
            // are mapped here onto the camel-case setters.
            if (object.has("userReviewClass")) {
                CourseToPractice userReviewClass = new CourseToPractice();
                JSONObject courseObject = object.getJSONObject("userReviewClass");
                if (courseObject.has("lesson")) {
                    userReviewClass.setLesson(courseObject.getString("lesson"));
                }
                if (courseObject.has("knowledge")) {
                    userReviewClass.setKnowledge(courseObject.getString("knowledge"));
                }
                if (courseObject.has("comment")) {
                    userReviewClass.setComment(courseObject.getString("comment"));
                }
                if (courseObject.has("create_at")) {
                    userReviewClass.setCreateAt(courseObject.getString("create_at"));
                }
                if (courseObject.has("update_at")) {
                    userReviewClass.setUpdateAt(courseObject.getString("update_at"));
                }
                articleResultBean.setUserReviewClass(userReviewClass);
            }
            // A reviewClass value that is not a boolean throws, and the whole result goes to the
            // failure branch below.
            if (object.has("reviewClass")) {
                boolean reviewClass = object.getBoolean("reviewClass");
                articleResultBean.setReviewClass(reviewClass);
            }
            // This flag and the detailed upgrade object below are separate keys. Either can be
            // present without the other.
            if (object.has("user_stage_upgrade")) {
                boolean upgrade = object.getBoolean("user_stage_upgrade");
                articleResultBean.setUser_stage_upgrade(upgrade);
            }
            // Each upgrade field is optional. A missing one leaves that property unset on the
            // UserStageUpgradeInfo.
            if (object.has("user_stage_upgrade_info")) {
                UserStageUpgradeInfo upgradeInfo = new UserStageUpgradeInfo();
                JSONObject upGradeObject = object.getJSONObject("user_stage_upgrade_info");
                if (upGradeObject.has("stage")) {
                    upgradeInfo.setStage(upGradeObject.getString("stage"));
                }
                if (upGradeObject.has("upgrade_type")) {
                    upgradeInfo.setUpgrade_type(upGradeObject.getString("upgrade_type"));
                }
                if (upGradeObject.has("is_upgrade_study_abroad")) {
                    upgradeInfo.setIs_upgrade_study_abroad(upGradeObject.getBoolean("is_upgrade_study_abroad"));
                }
                if (upGradeObject.has("is_open_online_course")) {
                    upgradeInfo.setIs_open_online_course(upGradeObject.getBoolean("is_open_online_course"));
                }
                if (upGradeObject.has("last_stage")) {
                    upgradeInfo.setLast_stage(upGradeObject.getString("last_stage"));
                }
                if (upGradeObject.has("upgrade_text")) {
                    upgradeInfo.setUpgrade_text(upGradeObject.getString("upgrade_text"));
                }
                articleResultBean.setUserStageUpgradeInfo(upgradeInfo);
            }
            // The credit recorded is whatever getTheScore returns. If theScore was absent, that is
            // the bean's default.
            ResultPresenter.setAcquiredCredit(presenter, articleResultBean.getTheScore());
            GoalBean goal = articleResultBean.getGoal();
            // Steps are recorded only when the bean carries a goal.
            if (goal != null) {
                ResultPresenter.setAcquiredSteps(presenter, goal.getThisStep());
            }
            if (ResultPresenter.getArticleResult(presenter) == null) {
                ResultPresenter.setArticleResult(presenter, new ArticleResultBean());
            }
            // The newly parsed bean replaces any result already stored on the presenter, and only
            // then is the view told to show it.
            ResultPresenter.setArticleResult(presenter, articleResultBean);
            ResultPresenter.getView(presenter).showArticleResult(articleResultBean);
        } catch (Exception e) {
            e.printStackTrace();
            EventTracker.reportDebug("自主学习  结果页面数据返回成功后解析数据失败 "+e.getMessage());
            // On a parse error the view is marked ready and shown the failed state. The loading
            // dialog was already hidden at the top of success.
            ResultPresenter.getView(presenter).markResultReady();
            ResultPresenter.getView(presenter).showFailedResult();
        }
    }

    /**
     * The view calls run even when error is null. Only the error code update needs a non-null
     * error.
     */
    @Override
    public void failure(RetrofitError error) {
        Logger.logInfo(" error  " + error);
        ResultPresenter.getView(presenter).hideLoadingDialog();
        ResultPresenter.getView(presenter).showFailedResult();
        ResultPresenter.getView(presenter).onNetworkError(error);
        if (error != null) {
            ResultPresenter.setErrorCode(presenter, error.getCode());
        }
    }

}
