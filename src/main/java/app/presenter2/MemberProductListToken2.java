/*
 * Gson TypeToken subclass that captures the generic type ArrayList<MemberProduct> for
 * deserializing product lists; it also keeps a ListDataCallback reference.
 */
package app.presenter2;

import com.alvodex.stu.model.MemberProduct;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MemberProductListToken2 extends  TypeToken<ArrayList<MemberProduct>> {

    private  final ListDataCallback owner;

    public MemberProductListToken2(ListDataCallback owner) {
        super();
        this.owner = owner;
    }

}
