/*
 * Gson TypeToken that fixes the type as RelationshipUserBean. It also keeps a reference to the
 * RelationshipListCallback2 that built it.
 */
package app.presenter2;

import com.alvodex.stu.model.RelationshipUserBean;
import com.google.gson.reflect.TypeToken;

public class RelationshipUserTypeToken extends TypeToken<RelationshipUserBean> {

    public final RelationshipListCallback2 source;

    public RelationshipUserTypeToken(RelationshipListCallback2 relationshipListCallback) {
        this.source = relationshipListCallback;
    }
}
