/*
 * Builds the page fragments of a kindergarten course from a JSON array read from a local file for
 * the course id, and hands them to the view in page order. Each page's numeric type picks the
 * fragment. Word pages go to one of two word fragments, and the two video types pass the page JSON
 * as text to their fragments. The loading dialog opens on entry and is hidden after the try,
 * whether it succeeded or failed.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.KindergartenWord;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.LearnKindergartenVideoLearnFragment;
import com.alvodex.stu.ui.fragment.LearnKindergartenVideoQuestionFragment;
import com.alvodex.stu.ui.fragment.LearnKindergartenWordFragment;
import com.alvodex.stu.ui.fragment.LearnKindergartenWordsFragment;
import com.google.gson.JsonSyntaxException;

import app.core.speech.BasePresenter;
import app.ui.contract.CourseFragmentView;
import app.presenter.CourseSelectView;
import app.log.CrashReporter;
import app.util.FilePaths;
import app.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class KindergartenCoursePresenter extends BasePresenter implements CourseSelectView {
    private CourseFragmentView view;

    public KindergartenCoursePresenter(CourseFragmentView view) {
        this.view = view;
    }

    @Override
    public void loadCourse(CourseInfo courseInfo) {
        view.showLoadingDialog("");
        List<BaseCourseFragment> fragments = new ArrayList<>();
        String courseId = courseInfo.getCourseID();
        String kindergartenCoursePath = FilePaths.getKindergartenPath(courseId);
        try {
            String lessonPageData = FileUtil.readDataFromFile(kindergartenCoursePath);
            // An empty read skips parsing, so the view still gets an empty fragment list.
            if(StringUtils.isNotEmpty(lessonPageData)) {
                JSONArray jsonArray = new JSONArray(lessonPageData);
                for(int i = 0; i < jsonArray.length(); i++) {
                    JSONObject pageJson = jsonArray.getJSONObject(i);
                    // Pages without a type key, and any type other than the three below, add no
                    // fragment.
                    if(pageJson.has("type")) {
                        switch (pageJson.getInt("type")) {
                            case 505:
                                //单个单词讲解
                                KindergartenWord kindergartenWord = null;
                                try {
                                    // A page that fails Gson conversion is printed and left out,
                                    // and the rest of the course still loads.
                                    kindergartenWord = GsonU.convert(pageJson.toString(), KindergartenWord.class);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                                if (kindergartenWord != null) {
                                    // The multi-word fragment is chosen when the word has a
                                    // non-empty definition or at least one English segment;
                                    // otherwise the single-word fragment is used.
                                    boolean isContains = StringUtils.isNotEmpty(kindergartenWord.getDefinition());
                                    isContains = ListU.notEmpty(kindergartenWord.getEnglishSegment()) || isContains;
                                    if (isContains) {
                                        BaseCourseFragment wordsFragment = LearnKindergartenWordsFragment.newInstance(courseId, kindergartenWord);
                                        fragments.add(wordsFragment);
                                    } else {
                                        BaseCourseFragment wordFragment = LearnKindergartenWordFragment.newInstance(courseId, kindergartenWord);
                                        fragments.add(wordFragment);
                                    }
                                }
                                break;
                            case 506:
                                // 视频讲解
                                String kindergartenVideoPageStr = pageJson.toString();
                                // The page JSON goes to the fragment as a string, without being
                                // parsed by this presenter.
                                BaseCourseFragment videoFragment = LearnKindergartenVideoLearnFragment.newInstance(kindergartenVideoPageStr);
                                fragments.add(videoFragment);
                                break;
                            case 507:
                                //视频问答
                                String kindergartenVideoQuestionStr = pageJson.toString();
                                BaseCourseFragment videoQuestionFragment = LearnKindergartenVideoQuestionFragment.newInstance(kindergartenVideoQuestionStr);
                                fragments.add(videoQuestionFragment);
                                break;
                        }
                    }
                }
            }
            // Reached only when every step above succeeds; on any exception, such as malformed
            // JSON, the error is reported and the view gets no fragments at all, not a partial
            // list.
            view.showCourseFragments(fragments);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        // Sits outside the try, so the dialog closes on success and after a reported exception
        // alike.
        view.hideLoadingDialog();
    }
}
