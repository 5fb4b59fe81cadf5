/*
 * Subclassing Gson's TypeToken captures List<Owner>, so getType returns the full generic list
 * type; the GroupsCallback given to the constructor is kept.
 */
package app.presenter2;

import com.alvodex.stu.model.Owner;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OwnerListType extends TypeToken<List<Owner>> {
    public final GroupsCallback presenter;

    public OwnerListType(GroupsCallback groupsCallback) {
        presenter = groupsCallback;
    }
}
