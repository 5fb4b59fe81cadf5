/*
 * Captures List<Long> as a generic type for Gson's getType(); each instance keeps a reference to
 * the AddFriendPresenter that created it.
 */
package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * List<Long> 的类型标记
 * */
public class LongListTypeToken extends TypeToken<List<Long>> {
    public final AddFriendPresenter owner;

    public LongListTypeToken(AddFriendPresenter aThis) {
        this.owner = aThis;
    }
}
