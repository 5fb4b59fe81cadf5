/*
 * Handles the JSON reply of a product purchase request for the micro-lesson buy screen. Both
 * outcomes first hide the loading dialog through the presenter's view. The view then gets the
 * product with the amount read from the reply, or a tip asking the user to check the network.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.model.BuyMicroLessonProduct;

/**
 * 购买商品。
 */

public class BuyProductCallback extends JsonCallback {
    public final MicroLessonBuyPresenter presenter;
    public final BuyMicroLessonProduct product;


    public BuyProductCallback(MicroLessonBuyPresenter presenter, BuyMicroLessonProduct product) {
        this.presenter = presenter;
        this.product = product;
    }

    @Override
    public void failure(RetrofitError error) {
        MicroLessonBuyPresenter.getView(presenter).hideLoadingDialog();
        MicroLessonBuyPresenter.getView(presenter).onNetworkError(error);
        MicroLessonBuyPresenter.getView(presenter).onTip("请求失败请检查网络连接");
    }

    @Override
    public void success(JsonObject json) {
        MicroLessonBuyPresenter.getView(presenter).hideLoadingDialog();
       // "data" is read as an integer and widened to double before returnCode is checked, so it is
       // read on every successful reply.
       double moneyLatest = json.getInt("data");
        // Only returnCode 200 shows the product; any other code gets the same tip text as a
        // transport failure.
        if (json.getInt("returnCode") == 200) {
            MicroLessonBuyPresenter.getView(presenter).showProduct(product, moneyLatest);
        } else {
            MicroLessonBuyPresenter.getView(presenter).onTip("请求失败请检查网络连接");
        }
    }
}
