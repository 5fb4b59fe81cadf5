/*
 * Subclasses Gson's TypeToken to capture the generic type List<Combo>, and keeps the
 * ScheduleListCallback given at construction.
 */
package app.presenter2;

import com.alvodex.stu.model.Combo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ComboListType extends TypeToken<List<Combo>> {
    public final ScheduleListCallback view;

    public ComboListType(ScheduleListCallback view) {
        this.view = view;
    }

}
