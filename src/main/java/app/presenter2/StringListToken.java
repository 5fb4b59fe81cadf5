/*
 * Gson TypeToken that captures List<String> as a runtime type for deserialization; the stored
 * presenter does not affect the captured type.
 */
package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListToken extends TypeToken<List<String>> {
    public final Object presenter;

    public StringListToken(Object presenter) {
        this.presenter = presenter;
    }
}
