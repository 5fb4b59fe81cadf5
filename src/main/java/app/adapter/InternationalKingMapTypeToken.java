/*
 * Gson type token for Map<String, String>; being a subclass, it keeps the full generic type at
 * runtime so JSON can be parsed into that map.
 */
package app.adapter;

import com.alvodex.stu.adapter.InternationalCourseTheKingPagerRecycleAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class InternationalKingMapTypeToken extends TypeToken<Map<String, String>> {
    public final InternationalCourseTheKingPagerRecycleAdapter adapter;

    public InternationalKingMapTypeToken(InternationalCourseTheKingPagerRecycleAdapter adapter) {
        this.adapter = adapter;
    }
}
