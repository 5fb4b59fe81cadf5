/*
 * Captures the generic type ArrayList<String> so Gson can read it through getType.
 */
package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StringListTypeToken4 extends TypeToken<ArrayList<String>> {
    public final CourseListCallback3 presenter;

    public StringListTypeToken4(CourseListCallback3 presenter) {
        this.presenter = presenter;
    }
}
