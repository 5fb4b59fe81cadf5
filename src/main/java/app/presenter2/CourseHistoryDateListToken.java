/*
 * Gson type token for ArrayList<CourseHistoryDate>, made by subclassing TypeToken so the element
 * type survives erasure; the constructor only stores the given object.
 */
package app.presenter2;

import com.alvodex.stu.model.CourseHistoryDate;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CourseHistoryDateListToken extends TypeToken<ArrayList<CourseHistoryDate>> {

    public final Object presenter;

    public CourseHistoryDateListToken(Object presenter) {
        this.presenter = presenter;
    }

}
