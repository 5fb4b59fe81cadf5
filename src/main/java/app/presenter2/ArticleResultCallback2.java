/*
 * Parses the JSON result of a finished self-study article into an ArticleResultBean and hands it
 * to the CoursePresenter10's view. On failure it hides the loading dialog and reports the network
 * error. On success it records the page key with the presenter's statistics recorder. It then
 * copies each known field found in the response into the bean and its nested beans, stores the
 * bean on the presenter as articleResult, and shows it. A theScore field also adds to the locally
 * saved student's score.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.ArticleResultBean;
import com.alvodex.stu.model.AwardBean;
import com.alvodex.stu.model.GradingChooseBean;
import com.alvodex.stu.model.Learning;
import com.alvodex.stu.model.LearningResultCompletion;

import app.model.UserProfile;
import app.util.EventTracker;
import app.util.Logger;
import app.util.StudentInfoHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleResultCallback2 extends StringCallback {
    private  final   CoursePresenter10 presenter;
    /**
     * Key passed to the presenter's statisticsRecorder each time a result arrives.
     */
    private final  String  pageKey;

    public ArticleResultCallback2(CoursePresenter10 presenter, String pageKey) {
        this.presenter = presenter;
        this.pageKey = pageKey;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        Logger.logInfo(" error  "+retrofitError);
        // The dialog is hidden before the error is reported, so it does not stay open over the
        // error.
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(retrofitError);
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("自主学习  结果页面数据返回成功 页面数据类型 ");
        // Hiding the dialog before parsing means it closes even when parsing throws and no result
        // is shown.
        presenter.view.hideLoadingDialog();
        // Any JSON or conversion error in this block is caught at the end and only logged; the
        // view then receives neither a result nor an error.
        try {
            // Recording happens before parsing, so a response that later fails to parse is still
            // counted.
            presenter.statisticsRecorder.record(pageKey);
            JSONObject js=  new JSONObject(s);
            ArticleResultBean bean=new ArticleResultBean();
            // An AwardBean is always created, but it is attached only when the response has an
            // award object; absent gem or gold keys are skipped and leave AwardBean's own values.
            AwardBean awardBean=new AwardBean();
            if (js.has("award")){
                JSONObject jsonObject = js.getJSONObject("award");
                if (jsonObject.has("gem")){
                    awardBean.setGem(jsonObject.getLong("gem"));
                }
                if (jsonObject.has("gold")){
                    awardBean.setGold(jsonObject.getLong("gold"));
                }
                bean.setAward(awardBean);
            }
            if (js.has("grading_choose")){
               JSONObject jsonObject=js.getJSONObject("grading_choose");
               String temp=jsonObject.toString();
                // The nested object is turned back into text so GsonU can map it onto
                // GradingChooseBean.
                bean.setGrading_choose(GsonU.convert(temp,GradingChooseBean.class));
            }
            if (js.has("score")){
                bean.setScore(js.getLong("score"));
            }
            if (js.has("theScore")){
                // For example, a stored score of 120 and a theScore of 15 are saved as 135. Each
                // response carrying this key adds again, so handling the same result twice counts
                // it twice.
                long score=js.getLong("theScore");
                bean.setTheScore(score);
                UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
                // With no current student, the bean still carries theScore but nothing is saved.
                if (currentStudent != null) {
                    currentStudent.setScore(currentStudent.getScore()+score);
                    StudentInfoHelper.saveStudent(currentStudent);
                }
            }
            if (js.has("level")){
                bean.setLevel(js.getString("level"));
            }
            if (js.has("levelUp")){
                bean.setLevelUp(js.getBoolean("levelUp"));
            }
            if (js.has("levelUpMessage")){
                bean.setLevelUpMessage(js.getString("levelUpMessage"));
            }
            if(js.has("levelName")){
                bean.setLevelName(js.getString("levelName"));
            }
            if (js.has("levelNumber")){
                bean.setLevelNumber(js.getLong("levelNumber"));
            }
            if (js.has("learning")){
                // Each learning field is optional on its own; only keys that are present are
                // copied, and the two progress values are read as strings.
                JSONObject jsonObject=js.getJSONObject("learning");
                Learning learning=new Learning();
                if (jsonObject.has("listeningDuration")){
                    learning.setListeningDuration(jsonObject.getLong("listeningDuration"));
                }
                if (jsonObject.has("readWordCount")){
                    learning.setReadWordCount(jsonObject.getLong("readWordCount"));
                }
                if (jsonObject.has("recordScore")){
                    learning.setRecordScore(jsonObject.getLong("recordScore"));
                }
                if (jsonObject.has("todayScore")){
                    learning.setTodayScore(jsonObject.getLong("todayScore"));
                }
                if (jsonObject.has("wordCount")){
                    learning.setWordCount(jsonObject.getLong("wordCount"));
                }
                if (jsonObject.has("progressTodayStart")){
                    learning.setProgressTodayStart(jsonObject.getString("progressTodayStart"));
                }
                if (jsonObject.has("progressTodayNow")){
                    learning.setProgressTodayNow(jsonObject.getString("progressTodayNow"));
                }
                if (jsonObject.has("multiwordNum")){
                    learning.setMultiwordNum(jsonObject.getLong("multiwordNum"));
                }
                bean.setLearning(learning);
            }
            if (js.has("progressOld")){
                bean.setProgressOld(js.getString("progressOld"));
            }
            if (js.has("progressNow")){
                bean.setProgressNow(js.getString("progressNow"));
            }
            if (js.has("completion")){
                LearningResultCompletion  completion=new LearningResultCompletion();
                JSONObject jsonObject = js.getJSONObject("completion");
                if (jsonObject.has("grade")){
                    completion.setGrade(jsonObject.getString("grade"));
                }
                if (jsonObject.has("multiword")){
                    ArrayList<String >  strings=new ArrayList<>();
                    JSONArray jsonArray=null;
                    // A multiword value that is not an array is logged here instead of failing the
                    // whole parse; it, like an empty array, ends up as an empty list.
                    try {
                        jsonArray= jsonObject.getJSONArray("multiword");

                    }catch (Exception ee){
                        EventTracker.reportDebug("自主学习 结果页面返回单词错误 "+ee.getMessage());
                        ee.printStackTrace();
                    }
                    if (jsonArray!=null&&jsonArray.length()>0){

                        for (int i = 0; i <jsonArray.length() ; i++) {
                            strings.add(jsonArray.getString(i));
                        }
                    }
                    completion.setMultiword(strings);
                }
                if(jsonObject.has("nationalKnowledge")){
                    ArrayList<String >  strings_knowledge=new ArrayList<>();
                    JSONArray  jsonArray_knowledage=null;
                    // Same handling as multiword: an unreadable or empty array gives an empty
                    // list, and the failure is only logged.
                    try {
                        jsonArray_knowledage=jsonObject.getJSONArray("nationalKnowledge");
                    }catch (Exception se){
                        EventTracker.reportDebug("自主学习 结果页面返回核心知识点错误 "+se.getMessage());
                        se.printStackTrace();
                    }
                    if (jsonArray_knowledage!=null&&jsonArray_knowledage.length()>0){

                        for (int i = 0; i <jsonArray_knowledage.length() ; i++) {
                            strings_knowledge.add(jsonArray_knowledage.getString(i));
                        }
                    }
                    completion.setNationalKnowledge(strings_knowledge);
                }
                if(jsonObject.has("internationalKnowledge")){
                    ArrayList<String >  strings_knowledge=new ArrayList<>();
                    JSONArray  jsonArray_knowledage=null;
                    // Same handling again: a bad internationalKnowledge value is logged and leaves
                    // an empty list on the completion.
                    try {
                        jsonArray_knowledage=jsonObject.getJSONArray("internationalKnowledge");
                    }catch (Exception se){
                        EventTracker.reportDebug("自主学习 结果页面返回国际指示点错误 "+se.getMessage());
                        se.printStackTrace();
                    }

                    if (jsonArray_knowledage!=null&&jsonArray_knowledage.length()>0){

                        for (int i = 0; i <jsonArray_knowledage.length() ; i++) {
                            strings_knowledge.add(jsonArray_knowledage.getString(i));
                        }
                    }
                    completion.setInternationalKnowledge(strings_knowledge);
                }
                bean.setCompletion(completion);
            }

            if (presenter.articleResult==null){
                presenter.articleResult = new ArticleResultBean();
            }
            // The presenter keeps only the latest parsed result; any earlier one is overwritten
            // before the view is told.
            presenter.articleResult = bean;
            presenter.view.showArticleResult(bean);
        }catch (Exception e){
            e.printStackTrace();
            EventTracker.reportDebug("自主学习  结果页面数据返回成功后解析数据失败 "+e.getMessage());
        }
    }



}
