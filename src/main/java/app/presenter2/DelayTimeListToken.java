/*
 * Gson TypeToken subclass that captures the generic type List<DelayTime> for list deserialization,
 * and keeps the callback it was given.
 */
package app.presenter2;

import com.alvodex.stu.model.DelayTime;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DelayTimeListToken extends TypeToken<List<DelayTime>> {
    public final RecommendListCallback presenter;

    public DelayTimeListToken(RecommendListCallback presenter) {
        this.presenter = presenter;
    }
}
