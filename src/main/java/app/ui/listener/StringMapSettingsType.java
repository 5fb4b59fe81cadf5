/*
 * A Gson TypeToken for Map<String, String> that carries the DetailGrammarRecorderSubscriber that
 * builds it.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapSettingsType extends TypeToken<Map<String, String>> {

    public final DetailGrammarRecorderSubscriber owner;

    public StringMapSettingsType(DetailGrammarRecorderSubscriber owner) {
        this.owner = owner;
    }

}
