/*
 * Gson TypeToken whose getType gives ArrayList<CourseListFinished>; TimetableCallback uses it to
 * parse its data list.
 */
package app.presenter2;

import com.alvodex.stu.model.CourseListFinished;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CourseListFinishedListToken extends TypeToken<ArrayList<CourseListFinished>> {

  public final TimetableCallback callback;

  public CourseListFinishedListToken(TimetableCallback callback) {
    this.callback = callback;
  }

}
