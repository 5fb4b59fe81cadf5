/*
 * Loads course content from local files, synchronously on the caller's thread. loadByCourse reads
 * the stored acceptation-word list for a course, keys it by MD5 and hands the map to the view.
 * loadByCourseId reads a lesson's listening JSON array and builds one page fragment per recognised
 * entry. It then gives the list to the view between showing and hiding a loading dialog. fragments
 * is replaced on each loadByCourseId, and currentFragment ends up as the last fragment built.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.ListenCoverFragment;
import com.alvodex.stu.ui.fragment.ListenQuestionFragment;
import com.alvodex.stu.ui.fragment.ListenQuestionNoListenFragment;
import com.alvodex.stu.ui.fragment.ListenSelectPictureFragment;
import com.google.gson.JsonSyntaxException;

import app.core.speech.BasePresenter;
import app.presenter.CourseListView;
import app.log.CrashReporter;
import app.ui.contract.AcceptationWordView;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoursePresenter11 extends BasePresenter implements CourseListView {

    public AcceptationWordView view;
    /**
     * After loadByCourseId this holds the last fragment added. It stays null if no entry was
     * recognised on the first load.
     */
    public BaseCourseFragment currentFragment = null;
    /**
     * Replaced with a new list at the start of every loadByCourseId.
     */
    public List<BaseCourseFragment> fragments;

    public CoursePresenter11(AcceptationWordView view) {
        this.view = view;
    }

    @Override
    public void loadByCourse(CourseInfo courseInfo) {
        // A null course returns without any view call.
        if (courseInfo == null) return;
        // Keyed by each word's MD5, so words sharing an MD5 collapse. For example, three words
        // where two share a hash give a map of two, and the later word wins.
        Map<String, AcceptationWord> words = new HashMap<>();
        Logger.logInfo("  course  " + courseInfo.getCourseID() + " modt" + courseInfo.getLastModified());
        String path = FilePaths.getAcceptationInfoPath(courseInfo.getCourseID());
        // If the file is missing, the method returns without telling the view anything.
        if (FileUtil.isExist(path)) {
            String content = FileUtil.readDataFromFile(path);
            List<AcceptationWord> list = null;
            try {
                // AcceptationWordListToken3 supplies the generic List type that Gson needs. A
                // parse error is printed and leaves list null.
                list = GsonU.convert(content, new AcceptationWordListToken3(this).getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // A null or empty list skips showAcceptationWords entirely.
            if (!ListU.isEmpty(list)) {
                for (AcceptationWord acceptationWord : list) {
                    words.put(acceptationWord.getMd5(), acceptationWord);
                }
                view.showAcceptationWords(words);
            }
        }
    }

    @Override
    public void loadByCourseId(String lessonId) {
        view.showLoadingDialog("");
        // A new list is created even if the read below fails, so the previous fragments are
        // dropped from this field.
        fragments = new ArrayList<>();
        String path = FilePaths.getListeningPath(lessonId);
        try {
            String s = FileUtil.readDataFromFile(path);
            // Empty file content skips the loop, but showFragments is still called with an empty
            // list.
            if (StringUtils.isNotEmpty(s)) {
                JSONArray jsonArray = new JSONArray(s);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Entries without a "type" key, or with a type other than 9, are skipped
                    // silently.
                    if (jsonObject.has("type")) {
                        int type = jsonObject.getInt("type");
                        if (type == 9) {
                            // getString throws a JSONException when "type_string" is absent. The
                            // catch below then aborts the whole load, and fragments built so far
                            // are not shown. An unrecognised type_string is simply skipped.
                            if (StringUtils.equals(jsonObject.getString("type_string"), "listening_group_cover")) {
                                // Cover and video entries are built with buildDiffBeans, and audio
                                // and picture entries with newInstance. Each receives the entry
                                // re-serialised as a JSON string.
                                currentFragment = ListenCoverFragment.buildDiffBeans(jsonObject.toString());
                                fragments.add(currentFragment);
                            } else if (StringUtils.equals(jsonObject.getString("type_string"), "group_test_item_audio")) {
                                currentFragment = ListenQuestionFragment.newInstance(jsonObject.toString());
                                fragments.add(currentFragment);
                            } else if (StringUtils.equals(jsonObject.getString("type_string"), "group_test_item_picture")) {
                                currentFragment = ListenSelectPictureFragment.newInstance(jsonObject.toString());
                                fragments.add(currentFragment);
                            } else if (StringUtils.equals(jsonObject.getString("type_string"), "group_test_item_video")) {
                                currentFragment = ListenQuestionNoListenFragment.buildDiffBeans(jsonObject.toString());
                                fragments.add(currentFragment);
                            }
                        }
                    }
                }
            }
            // Reached only when the read and every entry parsed without an exception.
            view.showFragments(fragments);
        } catch (Exception e) {
            CrashReporter.reportException(e);
            view.showTip(e.getMessage());
        }
        // Placed outside the try, so the dialog is hidden on both the success path and the error
        // path.
        view.hideLoadingDialog();
    }
}
