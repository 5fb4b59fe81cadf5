/*
 * Parses the result of a self-study session for a ResultPresenter and shows it. On failure the
 * view shows a failed result and the presenter stores the error code. On success the code is set
 * to 200, the study id is recorded, and the body is read key by key with org.json into an
 * ArticleResultBean with nested Learning, LearningResultCompletion, CourseToPractice and
 * UserStageUpgradeInfo parts. The finished bean is stored on the presenter and shown, and any
 * exception outside the guarded array reads turns the screen into the failed result.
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

public class SelfStudyResultCallback extends StringCallback {
    public final ResultPresenter presenter;
    /**
     * Id handed to the statistics reporter on each successful reply, before the body is parsed.
     */
    public final String studyId;

    public SelfStudyResultCallback (ResultPresenter presenter, String studyId) {
        this.presenter = presenter;
        this.studyId = studyId;
    }

    @Override
    public void failure (RetrofitError error) {
        Logger.logInfo(" error  " + error);
        ResultPresenter.getView(presenter).hideLoadingDialog();
        ResultPresenter.getView(presenter).showFailedResult();
        ResultPresenter.getView(presenter).onNetworkError(error);
        // The code is stored only for a non-null error; otherwise the presenter keeps its earlier
        // code.
        if (error!=null){
            ResultPresenter.setErrorCode(presenter, error.getCode());
        }
    }

    @Override
    public void success (String msg) {
        EventTracker.reportDebug("自主学习  结果页面数据返回成功 页面数据类型 ");
        ResultPresenter.getView(presenter).hideLoadingDialog();
        // The code is set to 200 before parsing starts. A body that later fails to parse still
        // leaves 200 stored while the view shows the failed result.
        ResultPresenter.setErrorCode(presenter, 200);
        try {
            // Recording comes before parsing, so the study id is counted even when the body later
            // proves unreadable.
            presenter.statisticsReporter.record(studyId);
            // Any parse failure from here on jumps to the catch at the end, and the view gets
            // showFailedResult instead of a result. This includes a malformed body and a key holding
            // the wrong type.
            JSONObject json = new JSONObject(msg);
            ArticleResultBean articleResultBean = new ArticleResultBean();
            // Every top-level and nested key is optional: a missing key leaves the matching bean
            // field unset, and parsing moves on.
            if (json.has("score")) {
                articleResultBean.setScore(json.getLong("score"));
            }
            if (json.has("theScore")) {
                // The session score is added to the saved profile at once; for example, a stored
                // score of 120 with theScore 15 saves 135. This write stays in place if a later
                // key fails, so the profile can change while the view shows the failed result.
                long theScore = json.getLong("theScore");
                articleResultBean.setTheScore(theScore);
                UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
                // Without a current student the score goes only onto the bean, and no profile is
                // saved.
                if (currentStudent != null) {
                    long oldScore = currentStudent.getScore();
                    currentStudent.setScore(oldScore + theScore);
                    StudentInfoHelper.saveStudent(currentStudent);
                }
            }
            // level and levelName are both read as strings and levelNumber as a long, so the three
            // are stored separately.
            if (json.has("level")) {
                articleResultBean.setLevel(json.getString("level"));
            }

            if (json.has("levelUp")) {
                articleResultBean.setLevelUp(json.getBoolean("levelUp"));
            }
            if (json.has("levelUpMessage")) {
                articleResultBean.setLevelUpMessage(json.getString("levelUpMessage"));
            }
            if (json.has("levelName")) {
                articleResultBean.setLevelName(json.getString("levelName"));
            }
            if (json.has("levelNumber")) {
                articleResultBean.setLevelNumber(json.getLong("levelNumber"));
            }
            // The Learning object is built only when this key is present and is attached to the
            // bean after all of its own optional keys are read.
            if (json.has("learning")) {
                JSONObject learningJson = json.getJSONObject("learning");
                Learning learning = new Learning();
                if (learningJson.has("listeningDuration")) {
                    learning.setListeningDuration(learningJson.getLong("listeningDuration"));
                }
                if (learningJson.has("readWordCount")) {
                    learning.setReadWordCount(learningJson.getLong("readWordCount"));
                }
                if (learningJson.has("recordScore")) {
                    long arg = learningJson.getLong("recordScore");
                    learning.setRecordScore(arg);

                }
                if (learningJson.has("todayScore")) {
                    learning.setTodayScore(learningJson.getLong("todayScore"));
                }
                if (learningJson.has("wordCount")) {
                    learning.setWordCount(learningJson.getLong("wordCount"));
                }
                if (learningJson.has("progressTodayStart")) {
                    learning.setProgressTodayStart(learningJson.getString("progressTodayStart"));
                }

                if (learningJson.has("progressTodayNow")) {
                    learning.setProgressTodayNow(learningJson.getString("progressTodayNow"));
                }
                if (learningJson.has("multiwordNum")) {
                    learning.setMultiwordNum(learningJson.getLong("multiwordNum"));
                }
                articleResultBean.setLearning(learning);
            }
            if (json.has("progressOld")) {
                articleResultBean.setProgressOld(json.getString("progressOld"));
            }

            if (json.has("progressNow")) {
                articleResultBean.setProgressNow(json.getString("progressNow"));
            }

            // completion is built the same way, with grade as a string and three string lists.
            if (json.has("completion")) {
                LearningResultCompletion completion = new LearningResultCompletion();
                JSONObject completionJson = json.getJSONObject("completion");
                if (completionJson.has("grade")) {
                    completion.setGrade(completionJson.getString("grade"));
                }
                // multiword, nationalKnowledge and internationalKnowledge share one pattern. The
                // getJSONArray call has its own try, so a value that is not an array is reported
                // as a debug event and yields an empty list instead of failing the whole result.
                if (completionJson.has("multiword")) {
                    List<String> multiwordList = new ArrayList<>();
                    JSONArray multiwordArray = null;
                    try {
                        multiwordArray = completionJson.getJSONArray("multiword");
                    } catch (Exception e) {
                        EventTracker.reportDebug("自主学习 结果页面返回单词错误 " + e.getMessage());
                        e.printStackTrace();
                    }
                    // The length check only skips the loop; an empty array still sets an empty
                    // list on completion.
                    if (multiwordArray != null && multiwordArray.length()>0) {
                        for (int i = 0; i < multiwordArray.length(); i++) {
                            multiwordList.add(multiwordArray.getString(i));
                        }
                    }
                    completion.setMultiword(multiwordList);
                }
                if (completionJson.has("nationalKnowledge")) {
                    List<String> nationalKnowledgeList = new ArrayList<>();
                    JSONArray nationalKnowledgeArray = null;
                    try {
                        nationalKnowledgeArray = completionJson.getJSONArray("nationalKnowledge");
                    } catch (Exception e) {
                        EventTracker.reportDebug("自主学习 结果页面返回核心知识点错误 " + e.getMessage());
                        e.printStackTrace();
                    }
                    if (nationalKnowledgeArray != null && nationalKnowledgeArray.length()>0) {
                        for (int i = 0; i < nationalKnowledgeArray.length(); i++) {
                            nationalKnowledgeList.add(nationalKnowledgeArray.getString(i));
                        }
                    }
                    completion.setNationalKnowledge(nationalKnowledgeList);
                }
                if (completionJson.has("internationalKnowledge")) {
                    List<String> internationalKnowledgeList = new ArrayList<>();
                    JSONArray internationalKnowledgeArray = null;
                    try {
                        internationalKnowledgeArray = completionJson.getJSONArray("internationalKnowledge");
                    } catch (Exception e) {
                        EventTracker.reportDebug("自主学习 结果页面返回国际指示点错误 " + e.getMessage());
                        e.printStackTrace();
                    }
                    if (internationalKnowledgeArray != null && internationalKnowledgeArray.length()>0) {
                        for (int i = 0; i < internationalKnowledgeArray.length(); i++) {
                            internationalKnowledgeList.add(internationalKnowledgeArray.getString(i));
                        }
                    }
                    completion.setInternationalKnowledge(internationalKnowledgeList);
                }
                articleResultBean.setCompletion(completion);
            }
            // userReviewClass fills a CourseToPractice, and create_at and update_at are copied as
            // plain strings without date parsing.
            if (json.has("userReviewClass")) {
                CourseToPractice courseToPractice = new CourseToPractice();
                JSONObject userReviewClassJson = json.getJSONObject("userReviewClass");
                if (userReviewClassJson.has("lesson")) {
                    courseToPractice.setLesson(userReviewClassJson.getString("lesson"));
                }
                if (userReviewClassJson.has("knowledge")) {
                    courseToPractice.setKnowledge(userReviewClassJson.getString("knowledge"));
                }
                if (userReviewClassJson.has("comment")) {
                    courseToPractice.setComment(userReviewClassJson.getString("comment"));
                }
                if (userReviewClassJson.has("create_at")) {
                    courseToPractice.setCreateAt(userReviewClassJson.getString("create_at"));
                }
                if (userReviewClassJson.has("update_at")) {
                    courseToPractice.setUpdateAt(userReviewClassJson.getString("update_at"));
                }
                articleResultBean.setUserReviewClass(courseToPractice);
            }
            if (json.has("reviewClass")) {
                articleResultBean.setReviewClass(json.getBoolean("reviewClass"));
            }
            // The user_stage_upgrade flag and the user_stage_upgrade_info object are read
            // independently, so the info can be set even when the flag is missing or false.
            if (json.has("user_stage_upgrade")) {
                articleResultBean.setUser_stage_upgrade(json.getBoolean("user_stage_upgrade"));
            }
            if (json.has("user_stage_upgrade_info")) {
                UserStageUpgradeInfo userStageUpgradeInfo = new UserStageUpgradeInfo();
                JSONObject jsonObject = json.getJSONObject("user_stage_upgrade_info");
                if (jsonObject.has("stage")) {
                    String string = jsonObject.getString("stage");
                    userStageUpgradeInfo.setStage(string);
                }
                if (jsonObject.has("upgrade_type")) {
                    userStageUpgradeInfo.setUpgrade_type(jsonObject.getString("upgrade_type"));
                }
                if (jsonObject.has("is_upgrade_study_abroad")) {
                    userStageUpgradeInfo.setIs_upgrade_study_abroad(jsonObject.getBoolean("is_upgrade_study_abroad"));
                }
                if (jsonObject.has("is_open_online_course")) {
                    userStageUpgradeInfo.setIs_open_online_course(jsonObject.getBoolean("is_open_online_course"));
                }
                if (jsonObject.has("last_stage")) {
                    userStageUpgradeInfo.setLast_stage(jsonObject.getString("last_stage"));
                }
                if (jsonObject.has("upgrade_text")) {
                    userStageUpgradeInfo.setUpgrade_text(jsonObject.getString("upgrade_text"));
                }
                articleResultBean.setUserStageUpgradeInfo(userStageUpgradeInfo);
            }
            // Credit is taken from whatever theScore the bean holds, including when the key was
            // absent.
            ResultPresenter.setAcquiredCredit(presenter, articleResultBean.getTheScore());
            GoalBean goal = articleResultBean.getGoal();
            // The acquired steps are updated only when the bean carries a goal; otherwise the
            // presenter keeps its previous value.
            if (goal != null) {
                ResultPresenter.setAcquiredSteps(presenter, goal.getThisStep());
            }

            // The presenter ends up holding this newly parsed bean in place of any earlier result,
            // and the view receives the same instance.
            if (ResultPresenter.getArticleResult(presenter) == null) { ResultPresenter.setArticleResult(presenter, new ArticleResultBean()); }
            ResultPresenter.setArticleResult(presenter, articleResultBean);
            ResultPresenter.getView(presenter).showArticleResult(articleResultBean);

        } catch (Exception e) {
            e.printStackTrace();
            EventTracker.reportDebug("自主学习  结果页面数据返回成功后解析数据失败 " + e.getMessage());
            // On this path the view is marked ready before showFailedResult; the network-failure
            // path calls showFailedResult without markResultReady.
            ResultPresenter.getView(presenter).markResultReady();
            ResultPresenter.getView(presenter).showFailedResult();
        }

    }
}
