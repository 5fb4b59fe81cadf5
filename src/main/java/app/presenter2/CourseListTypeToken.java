/*
 * Gson TypeToken for a list of finished courses; it keeps a reference to the TimetableCallback2
 * that created it.
 */
package app.presenter2;

import com.alvodex.stu.model.CourseListFinished;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CourseListTypeToken extends TypeToken<ArrayList<CourseListFinished>> {

    public final TimetableCallback2 presenter;

    public CourseListTypeToken(TimetableCallback2 presenter) {
        this.presenter = presenter;
    }
}
