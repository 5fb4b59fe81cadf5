/*
 * Gson TypeToken that captures Map<String, String> for deserialization; the stored presenter does
 * not affect the captured type.
 */
package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapToken extends TypeToken<Map<String, String>> {
    public final Object presenter;

    public StringMapToken(Object presenter) {
        this.presenter = presenter;
    }
}
