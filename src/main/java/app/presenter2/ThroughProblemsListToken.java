/*
 * Gson TypeToken that captures List<ThroughProblems> as a runtime type for deserialization; the
 * presenter is held as a field and does not change the captured type.
 */
package app.presenter2;

import com.alvodex.stu.model.ThroughProblems;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ThroughProblemsListToken extends TypeToken<List<ThroughProblems>> {
    public final Object presenter;

    public ThroughProblemsListToken(Object presenter) {
        this.presenter = presenter;
    }
}
