/*
 * A Gson TypeToken subclass that captures VipMemberAwardCategorys as the target type for
 * conversion. Its constructor stores the VipAwardCallback it is given in a field named presenter.
 */
package app.presenter2;

import com.alvodex.stu.model.VipMemberAwardCategorys;
import com.google.gson.reflect.TypeToken;

public class VipAwardCategoryTypeToken extends TypeToken<VipMemberAwardCategorys> {
    public final VipAwardCallback presenter;

    public VipAwardCategoryTypeToken(VipAwardCallback vipAwardCallback) {
        presenter = vipAwardCallback;
    }

}
