/*
 * Gson type token for List<String>. Subclassing TypeToken keeps the element type available at
 * runtime for parsing.
 */
package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken3 extends TypeToken<List<String>> {
    public final KnowledgeReportCallback2 presenter;

    public StringListTypeToken3(KnowledgeReportCallback2 presenter) {
        this.presenter = presenter;
    }
}
