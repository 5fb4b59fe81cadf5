/*
 * Gson type token for Map<String, String>; being a subclass, it keeps the generic type at runtime
 * so JSON can be parsed into that map.
 */
package app.adapter;

import com.alvodex.stu.adapter.InternationalCoursePagerRecycleAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class InternationalCourseMapTypeToken extends TypeToken<Map<String, String>> {
    public final InternationalCoursePagerRecycleAdapter adapter;

    public InternationalCourseMapTypeToken(InternationalCoursePagerRecycleAdapter adapter) {
        this.adapter = adapter;
    }
}
