package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapToken extends TypeToken<Map<String, String>> {
    public final StringMapPresenter presenter;

    public StringMapToken(StringMapPresenter presenter) {
        this.presenter = presenter;
    }
}
