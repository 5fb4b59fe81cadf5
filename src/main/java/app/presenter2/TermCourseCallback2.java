/*
 * Builds the list for a term course. The JSON is parsed into a TermCourse, and each data item is
 * linked to the course's sentence, multiword or phrase object according to its type. The items
 * plus a trailing "footer" marker go to the PhotoUploadPresenter view. The loading dialog is
 * hidden first on both success and failure.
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

public class TermCourseCallback2 extends StringCallback {
    public final PhotoUploadPresenter presenter;

    public TermCourseCallback2(PhotoUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String json) {
        presenter.view.hideLoadingDialog();
        TermCourse course = null;
        try {
            course = GsonU.convert(json, TermCourse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Malformed JSON leaves course null, so nothing is shown after the dialog closes.
        if (null == course) return;

        List<Object> data = new ArrayList<>();
        // The same object of each kind is passed to every item of that kind.
        TermCourseSentence sentence = course.getSentence();
        TermCourseMultiword multiword = course.getMultiword();
        TermCoursePhrase phrase = course.getPhrase();
        List<TermCourseData> terms = course.getData();
        if (ListU.notEmpty(terms)) {
            for (TermCourseData item : terms) {
                String type = item.getType();
                // Items with an empty type stay unlinked but are still listed.
                if (StringUtils.isNotEmpty(type)) {
                    // Matching ignores case: "phrase" becomes "PHRASE" and gets the phrase object.
                    // Any type other than MULTIWORD or PHRASE, for example "WORD", gets the
                    // sentence.
                    type = type.toUpperCase();
                    if (StringUtils.equals(type, "MULTIWORD")) {
                        // When the course lacks the matching object the item stays unlinked;
                        // continue only moves on to the next item.
                        if (null == multiword) continue;
                        item.setMultiword(multiword);
                    } else if (StringUtils.equals(type, "PHRASE")) {
                        if (null == phrase) continue;
                        item.setCoursePhrase(phrase);
                    } else {
                        if (null == sentence) continue;
                        item.setSentence(sentence);
                    }
                }
            }
            // Every item is listed whether linked or not. An empty or missing data list gives the
            // view an empty list with no footer.
            data.addAll(terms);
            data.add("footer");
        }
        presenter.view.showItems(data);
    }
    @Override
    public void failure(RetrofitError ex) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(ex);
    }
}
