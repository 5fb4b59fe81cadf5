/*
 * Gson type token that captures ArrayList<MemberProduct>; its field named presenter holds the
 * MemberProductCallback that created it.
 */
package app.presenter2;

import com.alvodex.stu.model.MemberProduct;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class HomeMemberProductListToken extends TypeToken<ArrayList<MemberProduct>> {
    public final MemberProductCallback presenter;

    public HomeMemberProductListToken(MemberProductCallback presenter) {
        this.presenter = presenter;
    }
}
