/*
 * Captures the generic type List<Band> so Gson's getType() can return it; each instance keeps a
 * reference to the callback that created it.
 */
package app.presenter2;

import com.alvodex.stu.model.Band;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * List<Band> 的类型标记
 * */
public class BandListTypeToken extends TypeToken<List<Band>> {
    public final CourseListCallback2 owner;

    public BandListTypeToken(CourseListCallback2 aThis) {
        this.owner = aThis;
    }
}
