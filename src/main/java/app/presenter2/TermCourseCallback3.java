/*
 * Turns a term course reply into the row list of a course report view for
 * AchievementReportPresenter. The body is parsed into a TermCourse. For each course type, in the
 * order the type list gives, it builds a single-entry map from a TermCourseContent header to that
 * type's detail list, then appends a "footer" string. The header holds the type name, the detail
 * count and a mode label. The view gets the list, which stays empty when the type list is empty; a
 * malformed body is only printed and nothing is shown.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.TermCourse;
import com.alvodex.stu.model.TermCourseClass;
import com.alvodex.stu.model.TermCourseClassListTypeCourseDetail;
import com.alvodex.stu.model.TermCourseContent;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TermCourseCallback3 extends StringCallback {
    public final AchievementReportPresenter presenter;

    public TermCourseCallback3(AchievementReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(String data) {
        presenter.view.hideLoadingDialog();

        TermCourse termCourse = null;
        try {
            termCourse = GsonU.convert(data, TermCourse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (termCourse != null) {

            TermCourseClass course = termCourse.getCourse();
            List<String> typeList = course.getType();
            List<Object> objectList = new ArrayList<>();
            Map<String, List<TermCourseClassListTypeCourseDetail>> list = course.getList();
            if (ListU.notEmpty(typeList)) {
                for (String courseType : typeList) {
                    // A type with no entry in the map counts as zero details and maps to an empty
                    // list.
                    List<TermCourseClassListTypeCourseDetail> termCourseList = list.get(courseType);
                    if (termCourseList == null) {
                        termCourseList = new ArrayList<>();
                    }
                    TermCourseContent content = new TermCourseContent();
                    // A fresh map per type, so each row in objectList is exactly one
                    // header-to-details pair.
                    Map<TermCourseContent, List<TermCourseClassListTypeCourseDetail>> map = new HashMap<>();

                    String termTypeModel;
                    // Known types get one of three fixed labels: for example "Songs" and
                    // "Examination" share one label, "Phonics & Pronunciation" gets its own, and
                    // an unlisted type leaves termTypeModel null so the setter below is skipped.
                    switch (courseType) {
                        case "Communication":
                        case "Problem Solving":
                        case "Knowledge":
                            termTypeModel = "上课+学习";
                            break;
                        case "Words & Expressions":
                        case "Grammar & Sentences":
                        case "Songs":
                        case "Examination":
                        case "Speaking Tests":
                            termTypeModel = "自主学习";
                            break;
                        case "Phonics & Pronunciation":
                            termTypeModel = "上课专享";
                            break;
                        default:
                            termTypeModel = null;
                            break;
                    }
                    content.setTermTypeName(courseType);
                    content.setTermTypeNum(termCourseList.size());

                    if (StringUtils.isNotEmpty(termTypeModel)) {
                        content.setTermTypeModel(termTypeModel);
                    }
                    map.put(content, termCourseList);
                    objectList.add(map);
                }

                // The footer marker follows the type rows and is added only when the type list is
                // not empty.
                objectList.add("footer");

            }

            presenter.view.showListData(objectList);

        }
    }
}
