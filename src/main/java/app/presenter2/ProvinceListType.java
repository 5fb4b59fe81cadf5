/*
 * Gson TypeToken subclass that captures List<Province>, so getType() returns the full
 * parameterised type; the presenter is only stored.
 */
package app.presenter2;

import com.alvodex.stu.model.Province;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ProvinceListType extends TypeToken<List<Province>> {
    public final CourseListCallback presenter;

    public ProvinceListType(CourseListCallback presenter) {
        this.presenter = presenter;
    }
}
