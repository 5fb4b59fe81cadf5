/*
 * Turns the JSON body of a learning-result request into an ArticleResultBean, stores it on the
 * AwardPresenter and passes it to the view. Each top-level key is copied only when present. The
 * nested objects learning, completion, userReviewClass and user_stage_upgrade_info are each mapped
 * into their own model before being attached. When theScore is present, it is also added to the
 * cached student profile's score and saved. An error outside the three array lookups aborts the
 * rest, reports a debug event and hides the article loading state instead of showing the article.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.model.ArticleResultBean;
import com.alvodex.stu.model.CourseToPractice;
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

public class ArticleResultCallback3 extends StringCallback {

    /**
     * Presenter whose view, stored result and statisticCache this callback reads and updates.
     */
    public final AwardPresenter presenter;
    /**
     * Only appears in the debug event text on success.
     */
    public final String type;
    /**
     * Key removed from presenter.statisticCache as soon as a successful response arrives.
     */
    public final String cacheKey;


    public ArticleResultCallback3(AwardPresenter presenter, String type, String cacheKey) {
        this.presenter = presenter;
        this.type = type;
        this.cacheKey = cacheKey;
    }

    @Override
    public void failure(RetrofitError error) {
        Logger.logInfo(" error  " + error);
        // Failure hides the dialog and calls showArticleLoading before reporting the error through
        // onNetworkError.
        AwardPresenter.getView(presenter).hideLoadingDialog();
        AwardPresenter.getView(presenter).showArticleLoading();
        AwardPresenter.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("自主学习  结果页面数据返回成功 页面数据类型 " + type);
        AwardPresenter.getView(presenter).hideLoadingDialog();
        try {
            // Removal comes before parsing, so the cache entry is dropped even when the body later
            // fails to parse.
            presenter.statisticCache.remove(cacheKey);

            // A body that is not a JSON object throws here and goes straight to the outer catch,
            // so nothing below runs.
            JSONObject jsonObject = new JSONObject(s);
            ArticleResultBean bean = new ArticleResultBean();
            boolean levelUp;
            // Each has() guard leaves the bean's default when a key is absent. A present key with
            // the wrong type, for example a non-numeric score, makes getLong throw and ends
            // parsing in the outer catch.
            if (jsonObject.has("score")) {
                bean.setScore(jsonObject.getLong("score"));
            }
            if (jsonObject.has("theScore")) {
                // theScore is an increment: with a stored profile score of 120 and theScore 15,
                // the profile is saved with 135. This happens before the remaining keys are
                // parsed, so a later parse error still leaves the added score saved.
                long theScore = jsonObject.getLong("theScore");
                bean.setTheScore(theScore);
                UserProfile userInfo = StudentInfoHelper.getCurrentStudent();
                // With no current student, the value is only kept on the bean.
                if (userInfo != null) {
                    userInfo.setScore(theScore + userInfo.getScore());
                    StudentInfoHelper.saveStudent(userInfo);
                }
            }
            if (jsonObject.has("level")) {
                bean.setLevel(jsonObject.getString("level"));
            }
            if (jsonObject.has("levelUp")) {
                levelUp = jsonObject.getBoolean("levelUp");
                bean.setLevelUp(levelUp);
            }
            if (jsonObject.has("levelUpMessage")) {
                bean.setLevelUpMessage(jsonObject.getString("levelUpMessage"));
            }
            if (jsonObject.has("levelName")) {
                bean.setLevelName(jsonObject.getString("levelName"));
            }

            if (jsonObject.has("levelNumber")) {
                bean.setLevelNumber(jsonObject.getLong("levelNumber"));
            }

            if (jsonObject.has("learning")) {
                // getJSONObject throws if learning is present but not an object, which aborts the
                // whole parse.
                JSONObject learningJson = jsonObject.getJSONObject("learning");
                Learning learning = new Learning();
                if (learningJson.has("listeningDuration")) {
                    learning.setListeningDuration(learningJson.getLong("listeningDuration"));
                }
                if (learningJson.has("readWordCount")) {
                    learning.setReadWordCount(learningJson.getLong("readWordCount"));
                }
                if (learningJson.has("recordScore")) {
                    learning.setRecordScore(learningJson.getLong("recordScore"));
                }
                if (learningJson.has("todayScore")) {
                    learning.setTodayScore(learningJson.getLong("todayScore"));
                }
                if (learningJson.has("wordCount")) {
                    learning.setWordCount(learningJson.getLong("wordCount"));
                }
                // Progress values are kept as strings, unlike the counters above, which are read
                // as longs.
                if (learningJson.has("progressTodayStart")) {
                    learning.setProgressTodayStart(learningJson.getString("progressTodayStart"));
                }
                if (learningJson.has("progressTodayNow")) {
                    learning.setProgressTodayNow(learningJson.getString("progressTodayNow"));
                }
                if (learningJson.has("multiwordNum")) {
                    learning.setMultiwordNum(learningJson.getLong("multiwordNum"));
                }

                bean.setLearning(learning);
            }

            if (jsonObject.has("progressOld")) {
                bean.setProgressOld(jsonObject.getString("progressOld"));
            }
            if (jsonObject.has("progressNow")) {
                bean.setProgressNow(jsonObject.getString("progressNow"));
            }


            // The completion is built from grade and three string arrays. Each array key, when
            // present, always produces a list on the completion, possibly empty.
            if (jsonObject.has("completion")) {
                LearningResultCompletion completion = new LearningResultCompletion();
                JSONObject completionJson = jsonObject.getJSONObject("completion");
                if (completionJson.has("grade")) {
                    completion.setGrade(completionJson.getString("grade"));
                }

                if (completionJson.has("multiword")) {
                    JSONArray arrayObject = null;
                    List<String> list = new ArrayList<>();
                    // A multiword value that is not an array is caught here and reported. This
                    // leaves arrayObject null, so an empty list is still set.
                    try {
                        arrayObject = completionJson.getJSONArray("multiword");

                    } catch (Exception e) {
                        EventTracker.reportDebug("自主学习 结果页面返回单词错误 " + e.getMessage());
                        e.printStackTrace();
                    }

                    // An empty array and a failed lookup both give an empty list.
                    if (arrayObject != null && arrayObject.length() > 0) {
                        for (int i = 0; i < arrayObject.length(); i++) {
                            // getString failures inside this loop are outside the inner try, so
                            // they fall through to the outer catch and abandon the whole result.
                            String text = arrayObject.getString(i);
                            list.add(text);
                        }
                    }

                    completion.setMultiword(list);

                }


                // Same pattern as multiword: a wrong type is reported with its own debug message
                // and yields an empty list.
                if (completionJson.has("nationalKnowledge")) {
                    JSONArray arrayObject = null;
                    List<String> list = new ArrayList<>();
                    try {
                        arrayObject = completionJson.getJSONArray("nationalKnowledge");
                    } catch (Exception e) {
                        EventTracker.reportDebug("自主学习 结果页面返回核心知识点错误 " + e.getMessage());
                        e.printStackTrace();
                    }


                    if (arrayObject != null && arrayObject.length() > 0) {
                        for (int i = 0; i < arrayObject.length(); i++) {
                            String text = arrayObject.getString(i);
                            list.add(text);
                        }
                    }
                    completion.setNationalKnowledge(list);

                }
                // Same handling as the two arrays above, with its own debug text.
                if (completionJson.has("internationalKnowledge")) {
                    List<String> list = new ArrayList<>();
                    JSONArray internationalKnowledge = null;
                    try {
                        internationalKnowledge = completionJson.getJSONArray("internationalKnowledge");
                    } catch (Exception e) {
                        EventTracker.reportDebug("自主学习 结果页面返回国际指示点错误 " + e.getMessage());
                        e.printStackTrace();
                    }

                    if (internationalKnowledge != null && internationalKnowledge.length() > 0) {
                        for (int i = 0; i < internationalKnowledge.length(); i++) {
                            String text = internationalKnowledge.getString(i);
                            list.add(text);
                        }
                    }
                    completion.setInternationalKnowledge(list);
                }
                bean.setCompletion(completion);
            }

            // userReviewClass is mapped into a CourseToPractice. The snake_case keys create_at and
            // update_at go to setCreateAt and setUpdateAt.
            if (jsonObject.has("userReviewClass")) {
                CourseToPractice courseToPractice = new CourseToPractice();
                JSONObject courseToPracticeJson = jsonObject.getJSONObject("userReviewClass");
                if (courseToPracticeJson.has("lesson")) {
                    courseToPractice.setLesson(courseToPracticeJson.getString("lesson"));
                }
                if (courseToPracticeJson.has("knowledge")) {
                    courseToPractice.setKnowledge(courseToPracticeJson.getString("knowledge"));
                }
                if (courseToPracticeJson.has("comment")) {
                    courseToPractice.setComment(courseToPracticeJson.getString("comment"));
                }
                if (courseToPracticeJson.has("create_at")) {
                    courseToPractice.setCreateAt(courseToPracticeJson.getString("create_at"));
                }
                if (courseToPracticeJson.has("update_at")) {
                    courseToPractice.setUpdateAt(courseToPracticeJson.getString("update_at"));
                }
                bean.setUserReviewClass(courseToPractice);

            }


            if (jsonObject.has("reviewClass")) {
                bean.setReviewClass(jsonObject.getBoolean("reviewClass"));
            }
            // A present user_stage_upgrade flag is copied on its own. Its details come separately
            // from user_stage_upgrade_info below.
            if (jsonObject.has("user_stage_upgrade")) {
                bean.setUser_stage_upgrade(jsonObject.getBoolean("user_stage_upgrade"));
            }

            // Each field of the upgrade info is optional. stage, upgrade_type, last_stage and
            // upgrade_text are strings, and the two is_ fields are booleans.
            if (jsonObject.has("user_stage_upgrade_info")) {
                UserStageUpgradeInfo upgradeInfo = new UserStageUpgradeInfo();
                JSONObject UserStageUpgradeInfoJson = jsonObject.getJSONObject("user_stage_upgrade_info");
                if (UserStageUpgradeInfoJson.has("stage")) {
                    upgradeInfo.setStage(UserStageUpgradeInfoJson.getString("stage"));
                }

                if (UserStageUpgradeInfoJson.has("upgrade_type")) {
                    upgradeInfo.setUpgrade_type(UserStageUpgradeInfoJson.getString("upgrade_type"));
                }
                if (UserStageUpgradeInfoJson.has("is_upgrade_study_abroad")) {
                    upgradeInfo.setIs_upgrade_study_abroad(UserStageUpgradeInfoJson.getBoolean("is_upgrade_study_abroad"));
                }
                if (UserStageUpgradeInfoJson.has("is_open_online_course")) {
                    upgradeInfo.setIs_open_online_course(UserStageUpgradeInfoJson.getBoolean("is_open_online_course"));
                }
                if (UserStageUpgradeInfoJson.has("last_stage")) {
                    upgradeInfo.setLast_stage(UserStageUpgradeInfoJson.getString("last_stage"));
                }
                if (UserStageUpgradeInfoJson.has("upgrade_text")) {
                    upgradeInfo.setUpgrade_text(UserStageUpgradeInfoJson.getString("upgrade_text"));
                }


                bean.setUserStageUpgradeInfo(upgradeInfo);
            }


            // When no result is stored yet, an empty bean is put in first. The next statement
            // stores the parsed bean in either case.
            if (AwardPresenter.getResult(presenter) == null) {
                AwardPresenter.setResult(presenter,new ArticleResultBean());
            }
            AwardPresenter.setResult(presenter,bean);

            // The view only receives the bean after every key has parsed.
            AwardPresenter.getView(presenter).showArticle(bean);

        } catch (Exception e) {
            e.printStackTrace();
            EventTracker.reportDebug("自主学习  结果页面数据返回成功后解析数据失败 " + e.getMessage());
            AwardPresenter.getView(presenter).hideArticleLoading();
        }
    }
}
