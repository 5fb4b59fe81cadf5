/*
 * Gson type token capturing Map<String, Map<String, Object>> for deserializing nested maps. It
 * stores the save task passed in.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class NestedMapTypeToken extends TypeToken<Map<String, Map<String, Object>>> {
    public final LearnVideoDialogSaveTask outer;

    public NestedMapTypeToken(LearnVideoDialogSaveTask outer) {
        this.outer = outer;
    }
}
