package app.presenter2;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.CourseRecommend;
import com.alvodex.stu.ui.view.RecommendCourseView;
import com.google.gson.reflect.TypeToken;

import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.util.FilePaths;
import app.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses a teacher recommended, kept in one file per teacher user name.
 */
public class RecommendCoursePresenter extends BasePresenter {
    public RecommendCourseView view;

    public RecommendCoursePresenter(RecommendCourseView view) {
        this.view = view;
    }

    private List<CourseRecommend> readCourses(String username) {
        String path = FilePaths.getCourseRecommendItemPath(username);
        List<CourseRecommend> list = null;
        if (FileUtil.isExist(path)) {
            try {
                list = GsonU.convert(FileUtil.readDataFromFile(path), new TypeToken<List<CourseRecommend>>() {
                }.getType());
            } catch (Exception e) {
                CrashReporter.reportException(e);
            }
        }
        return list == null ? new ArrayList<CourseRecommend>() : list;
    }

    public void loadRecommendCourses(String username) {
        view.showCourses(readCourses(username));
    }

    public void deleteCourse(String username, int position) {
        List<CourseRecommend> list = readCourses(username);
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            FileUtil.writeDataToFile(FilePaths.getCourseRecommendItemPath(username), GsonU.string(list));
        }
        view.onCourseDeleted(list);
    }
}
