/*
 * A Gson TypeToken for Map<String, Map<String, Object>> that holds the
 * DetailGrammarRecorderSubscriber that made it.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class NestedMapSettingsType extends TypeToken<Map<String, Map<String, Object>>> {

    public final DetailGrammarRecorderSubscriber owner;

    public NestedMapSettingsType(DetailGrammarRecorderSubscriber owner) {
        this.owner = owner;
    }

}
