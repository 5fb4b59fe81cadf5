/*
 * Gson type token for List<String>; the held callback is stored but never read here.
 */
package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken2 extends TypeToken<List<String>> {

    public final KnowledgeReportCallback2 presenter;

    public StringListTypeToken2(KnowledgeReportCallback2 presenter) {
        this.presenter = presenter;
    }
}
