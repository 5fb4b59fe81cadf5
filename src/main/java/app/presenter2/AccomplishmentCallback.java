/*
 * Turns a course response into the rows of an exercise list. The JSON is parsed into a TermCourse,
 * and its accomplishment abilities are copied into a list. The final ability is flagged as last
 * and a "footer" marker follows it, then the list goes to the presenter's view. The loading dialog
 * is hidden first on both success and failure.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.TermCourse;
import com.alvodex.stu.model.TermCourseAbility;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取课程能力列表的回调
 * */
public class AccomplishmentCallback extends StringCallback {
    public final ExerciseListPresenter presenter;

    public AccomplishmentCallback(ExerciseListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError ex) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(ex);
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
        // A JSON syntax error leaves course null, so the method returns after hiding the dialog
        // and the view receives no items.
        if (null == course) return;

        List<TermCourseAbility> accomplishment = course.getAccomplishment();
        List<Object> data = new ArrayList<>();
        if (ListU.notEmpty(accomplishment)) {
            // Example: three abilities give four rows, abilities 0 to 2 with the third flagged
            // last, then "footer". No abilities give an empty list with no footer.
            TermCourseAbility last = accomplishment.get(accomplishment.size() - 1);
            last.setLast(true);
            data.addAll(accomplishment);
            data.add("footer");
        }
        presenter.view.showItems(data);
    }
}
