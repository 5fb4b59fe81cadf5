/*
 * Gson TypeToken subclass that captures Map<String, String> as its generic type, so JSON can be
 * read into a map of strings. It also holds a reference to the course fragment.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseTheKingFragment;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MainGuideInternationalCourseTheKingTypeToken extends TypeToken<Map<String, String>> {
    public final MainGuideInternationalCourseTheKingFragment fragment;

    public MainGuideInternationalCourseTheKingTypeToken(MainGuideInternationalCourseTheKingFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
