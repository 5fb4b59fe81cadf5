/*
 * A Gson TypeToken for List<String>, which keeps the element type that erasure would otherwise
 * drop at runtime.
 */
package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    private final Object shareAction;

    public StringListTypeToken(Object shareAction) {
        this.shareAction = shareAction;
    }
}
