/*
 * Builds the list of records for ExchangePresenter's view from a TermCourse reply. The multiword,
 * phrase and sentence parts, given once at the top level, are attached to each data entry
 * according to that entry's type. A "footer" marker string follows the entries. The loading dialog
 * is hidden first on both success and failure.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.TermCourse;
import com.alvodex.stu.model.TermCourseData;
import com.alvodex.stu.model.TermCourseMultiword;
import com.alvodex.stu.model.TermCoursePhrase;
import com.alvodex.stu.model.TermCourseSentence;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class TermCourseCallback4 extends StringCallback {

    public final ExchangePresenter presenter;

    public TermCourseCallback4(ExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String t) {
        presenter.view.hideLoadingDialog();
        TermCourse termCourse = null;
        try {
            termCourse = GsonU.convert(t, TermCourse.class);
        } catch (JsonSyntaxException e) {
            // After a JSON syntax error termCourse stays null, and showRecords is not called at
            // all.
            e.printStackTrace();
        }
        if (termCourse != null) {
            TermCourseMultiword multiword = termCourse.getMultiword();
            TermCoursePhrase coursePhrase = termCourse.getPhrase();
            TermCourseSentence termCourseSentence = termCourse.getSentence();
            List<TermCourseData> list = termCourse.getData();
            List<Object> objectList = new ArrayList<>();
            // When data is empty, the view still gets showRecords, with an empty list and no
            // footer.
            if (ListU.notEmpty(list)) {
                for (TermCourseData termCourseData : list) {
                    String type = termCourseData.getType();
                    // Entries with an empty type stay in the list but get no part attached.
                    if (StringUtils.isNotEmpty(type)) {
                        // Type matching ignores case, so "phrase" becomes "PHRASE". Any other
                        // non-empty type, not only a sentence type, gets the sentence part.
                        type = type.toUpperCase();
                        if (StringUtils.equals(type, "MULTIWORD")) {
                            if (multiword != null) {
                                termCourseData.setMultiword(multiword);
                            }
                        } else if (StringUtils.equals(type, "PHRASE")) {
                            if (coursePhrase != null) {
                                termCourseData.setCoursePhrase(coursePhrase);
                            }
                        } else {
                            if (termCourseSentence != null) {
                                termCourseData.setSentence(termCourseSentence);
                            }
                        }
                    }
                }
                objectList.addAll(list);
                // The footer string comes after the entries, so the list holds both TermCourseData
                // and String items.
                objectList.add("footer");
            }
            presenter.view.showRecords(objectList);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
    }
}
