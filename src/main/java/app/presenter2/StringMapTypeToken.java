package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * <p/>
 * {@link TypeToken} 封装一个泛型,json{@link String} to {@link Map}
 */

public class StringMapTypeToken extends TypeToken<Map<String, String>>{
    public final HomePresenter presenter;

    public StringMapTypeToken(HomePresenter presenter) {this.presenter =presenter;}
}
