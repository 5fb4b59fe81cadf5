/*
 * Builds an oral test from a course's stored JSON file. onCourseSelected reads the file for the
 * course id and creates one page fragment per typed item, in file order. It also adds each item's
 * scores to one of five per-category totals. The totals are then written into the stored
 * OralScoreStatistics, or into a new one for the course, and the fragments and statistics go to
 * the view. The add helpers each parse one item into its model and add to a total. They run only
 * from onCourseSelected, which resets the totals first.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.OralScoreStatistics;
import com.alvodex.stu.model.OralTestComposition;
import com.alvodex.stu.model.OralTestDialog;
import com.alvodex.stu.model.OralTestQuestion;
import com.alvodex.stu.model.OralTestRead;
import com.alvodex.stu.model.oral.OralListenFB;
import com.alvodex.stu.model.oral.OralListenMc;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.oral.OralListenChoiceFragment;
import com.alvodex.stu.ui.fragment.oral.OralListenFillBlankFragment;
import com.alvodex.stu.ui.fragment.oral.OralTestCompositionFragment;
import com.alvodex.stu.ui.fragment.oral.OralTestCoverFragment;
import com.alvodex.stu.ui.fragment.oral.OralTestDialogFragment;
import com.alvodex.stu.ui.fragment.oral.OralTestReadFragment;

import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.presenter.CourseSelectCallback;
import app.ui.contract.OralScoreView;
import app.util.EventTracker;
import app.util.FileUtil;
import app.util.FilePaths;
import app.util.LearnProgressStore2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 考试
 *
 * */
public class OralTestPresenter extends BasePresenter implements CourseSelectCallback {

    /**
     * These totals are reset at the start of each onCourseSelected call.
     */
    public float readScore;      //阅读模版总分
    public float dialogScore;    //对话模版总分
    public float compositionScore;    //作文
    public float choiceScore;    //听力选择
    public float fillBlankScore; //听力填空
    public OralScoreView view;

    public OralTestPresenter(OralScoreView view) {
        this.view = view;
    }

    /**
     * 对话和作文的总分
     * */
    private void addDialogScores(String json, int type) {
        // Serves types 602, 604 and 605. Type 604 adds its question scores to compositionScore,
        // and the other two add to dialogScore. Example: a 604 item with questions scoring 2 and 3
        // raises compositionScore by 5.
        OralTestDialog bean = GsonU.convert(json, OralTestDialog.class);
        List<OralTestQuestion> questions = bean.getQuestions();
        // An empty or missing question list adds nothing.
        if (ListU.isEmpty(questions)) return;

        for (OralTestQuestion q : questions) {
            // A null question ends the loop, so later questions in the same item are not added;
            // scores already added stay.
            if (null == q) return;
            if (type == 604) {
                compositionScore += q.getScore();
            } else {
                dialogScore += q.getScore();
            }
        }
    }

    /**
     * 作文的总分
     */
    private void addCompositionScore(String json) {
        // Type 603 carries a single item-level score. It goes into compositionScore, which also
        // collects the question scores of 604 items.
        OralTestComposition bean = GsonU.convert(json, OralTestComposition.class);
        compositionScore += bean.getScore();
    }

    private void addFillBlankScores(String json) {
        OralListenFB bean = GsonU.convert(json, OralListenFB.class);
        // Iterating a null question list throws NullPointerException, which propagates to the
        // catch in onCourseSelected.
        List<OralListenFB.ListeningQuestions> questions = bean.getListening_questions();
        float score = 0;
        for (OralListenFB.ListeningQuestions q : questions) {
            // score holds only the current question's value; the running sum lives in
            // fillBlankScore.
            score = q.getScore();
            fillBlankScore += score;
        }
    }

    private void addChoiceScores(String json) {
        // Serves both 606 and 607 items, so their scores share choiceScore.
        OralListenMc bean = GsonU.convert(json, OralListenMc.class);
        List<OralListenMc.ListeningQuestions> questions = bean.getListening_questions();
        float score = 0;
        for (OralListenMc.ListeningQuestions q : questions) {
            score = q.getScore();
            choiceScore += score;
        }
    }

    private void addReadScore(String json) {
        // Type 601 carries one item-level score added to readScore.
        OralTestRead bean = GsonU.convert(json, OralTestRead.class);
        readScore += bean.getScore();
    }

    @Override
    public void onCourseSelected(CourseInfo course) {
        // The dialog stays up while the file is read and is hidden at the end on both the success
        // and error paths.
        view.showLoadingDialog("");
        // Resetting here keeps a second selected course from adding onto the first course's
        // totals.
        readScore = dialogScore = compositionScore = choiceScore = fillBlankScore = 0;
        List<BaseCourseFragment> fragments = new ArrayList<>();
        String courseID = course.getCourseID();
        String path = FilePaths.getOralTestPath(courseID);
        try {
            String content = FileUtil.readDataFromFile(path);
            // Empty content skips parsing. This gives no fragments and all-zero totals, which are
            // still stored and shown.
            if (StringUtils.isNotEmpty(content)) {
                JSONArray array = new JSONArray(content);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    // Objects without a "type" key, and types not listed in the switch, produce no
                    // fragment and no score.
                    if (json.has("type")) {
                        int type = json.getInt("type");
                        // The whole item object is serialised again and passed to both the score
                        // helper and the fragment factory.
                        String data = json.toString();
                        switch (type) {
                            // Type 600 gets a fragment but adds no score.
                            case 600:
                                fragments.add(OralTestCoverFragment.newInstance(data));
                                break;
                            case 601:
                                addReadScore(data);
                                fragments.add(OralTestReadFragment.newInstance(course, data));
                                break;
                            case 606:
                            case 607:
                                addChoiceScores(data);
                                fragments.add(OralListenChoiceFragment.newInstance(course, data));
                                break;
                            case 608:
                                addFillBlankScores(data);
                                fragments.add(OralListenFillBlankFragment.newInstance(course, data));
                                break;
                            case 602:
                            case 604:
                            case 605:
                                addDialogScores(data, type);
                                fragments.add(OralTestDialogFragment.newInstance(course, data));
                                break;
                            case 603:
                                addCompositionScore(data);
                                fragments.add(OralTestCompositionFragment.newInstance(course, data));
                                break;
                        }
                    }
                }
            }

            // Debug text is a resource prefix followed by each of the five totals after its own
            // fixed label, sent through EventTracker.
            String log = getString2(R.string.oral_debug) +
                         "\u9605\u8bfb\u6a21\u7248\u603b\u5206\uff1a" + readScore +
                         "\u5bf9\u8bdd\u6a21\u7248\u603b\u5206\uff1a" + dialogScore +
                         "\u4f5c\u6587\u6a21\u7248\u603b\u5206\uff1a" + compositionScore +
                         "\u542c\u529b\u9009\u62e9\u6a21\u7248\u603b\u5206\uff1a" + choiceScore +
                         "\u542c\u529b\u586b\u7a7a\u6a21\u7248\u603b\u5206\uff1a" + fillBlankScore;
            EventTracker.reportDebug(log);

            // The stored statistics object is reused when present; otherwise a new one keyed by
            // this course id is created. Every one of its five score fields is then overwritten
            // with this selection's totals.
            OralScoreStatistics statistics = LearnProgressStore2.getInstance().getOralScoreStatistics();
            if (statistics == null) statistics = new OralScoreStatistics(courseID);
            statistics.setRead(readScore);
            statistics.setDialog(dialogScore);
            statistics.setComposition(compositionScore);
            statistics.setFb(fillBlankScore);
            statistics.setMc(choiceScore);

            view.showOralScores(fragments, statistics);

        } catch (Exception e) {
            CrashReporter.reportException(e);
            view.onErrorCode(e.getMessage());
        }
        view.hideLoadingDialog();
    }
}
