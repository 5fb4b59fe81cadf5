package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<String> readable at runtime for Gson.
 */
class StringListTypeToken extends TypeToken<List<String>> {
    private final ShareAction2 shareAction;

    public StringListTypeToken(ShareAction2 shareAction) {
        this.shareAction = shareAction;
    }
}
