/*
 * A Gson type token for a list of Combo objects that also carries a ResultListCallback reference.
 */
package app.presenter2;

import com.alvodex.stu.model.Combo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ComboListToken extends TypeToken<List<Combo>> {
    public final ResultListCallback presenter;

    public ComboListToken(ResultListCallback presenter) {
        this.presenter = presenter;
    }
}
