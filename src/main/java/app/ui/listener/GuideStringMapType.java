/*
 * Gson TypeToken capturing Map<String, String>, so its type keeps the generic arguments for
 * parsing; it also holds a guide fragment.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseFragment;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class GuideStringMapType extends TypeToken<Map<String, String>> {

    public final MainGuideInternationalCourseFragment fragment;

    public GuideStringMapType(MainGuideInternationalCourseFragment fragment) {
        this.fragment = fragment;
    }
}
