/*
 * Gson type token for an ArrayList of UserClass; the callback passed in is only stored in a field.
 */
package app.presenter2;

import com.alvodex.stu.model.UserClass;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class UserClassListTypeToken extends TypeToken<ArrayList<UserClass>> {

    public final ArrayListCallback presenter;

    public UserClassListTypeToken(ArrayListCallback presenter) {
        this.presenter = presenter;
    }
}
