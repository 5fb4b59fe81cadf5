/*
 * Gson type token for List<Owner>, used by CourseHistoryPresenter to parse owner arrays; the given
 * presenter is only stored.
 */
package app.presenter2;

import com.alvodex.stu.model.Owner;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OwnerListToken extends TypeToken<List<Owner>> {

    public final CourseHistoryPresenter presenter;

    public OwnerListToken(CourseHistoryPresenter presenter) {
        this.presenter = presenter;
    }

}
