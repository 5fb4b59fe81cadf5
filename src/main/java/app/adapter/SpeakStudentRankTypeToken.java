/*
 * Gson type token for a list of rank results; being a subclass, it keeps the element type at
 * runtime for parsing JSON arrays.
 */
package app.adapter;

import com.alvodex.stu.adapter.SpeakStudentAdapter;
import com.alvodex.stu.model.ResultRankModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SpeakStudentRankTypeToken extends TypeToken<List<ResultRankModel>> {
    public final SpeakStudentAdapter adapter;

    public SpeakStudentRankTypeToken(SpeakStudentAdapter adapter) {
        this.adapter = adapter;
    }
}
