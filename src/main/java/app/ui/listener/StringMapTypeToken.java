/*
 * Gson type token capturing Map<String, String> for deserializing flat string maps. It stores the
 * save task passed in.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapTypeToken extends TypeToken<Map<String, String>> {
    public final LearnVideoDialogSaveTask outer;

    public StringMapTypeToken(LearnVideoDialogSaveTask outer) {
        this.outer = outer;
    }
}
