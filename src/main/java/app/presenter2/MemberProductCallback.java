/*
 * Handles the member product list reply for the order presenter. Either way the loading dialog
 * closes first. A successful reply with products starts a purchase of the first one, and anything
 * else becomes a tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.MemberProduct;

import java.util.ArrayList;

public class MemberProductCallback extends JsonCallback {
    public final MemberOrderPresenter presenter;

    public MemberProductCallback(MemberOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        this.presenter.view.hideLoadingDialog();
        this.presenter.view.onNetworkError(retrofitError);
    }

    @Override
    public void success(JsonObject jsonObject) {
        this.presenter.view.hideLoadingDialog();
        final String s = jsonObject.toString();
        // The list under "data" is parsed before returnCode is checked, so it is built even for
        // replies that are then rejected.
        final ArrayList<MemberProduct> pds = (ArrayList<MemberProduct>) GsonU.getListByKey(s, "data",
                new HomeMemberProductListToken(this).getType());
        final int code = jsonObject.getInt("returnCode");
        final String msg = jsonObject.getString("returnMsg");
        // Only returnCode 200 with a non-empty list leads to a purchase. 200 with no products
        // shows a fixed tip, and other codes show returnMsg or, if it is empty, a fixed fallback.
        if (code == 200) {
            if (!ListU.isEmpty(pds)) {
                this.presenter.purchaseProduct(pds.get(0));
            } else {
                this.presenter.view.onTip("产品列表为空");
            }
        } else {
            if (StringUtils.isEmpty(msg)) {
                this.presenter.view.onTip("获取产品列表失败");
            } else {
                this.presenter.view.onTip(msg);
            }
        }
    }
}
