/*
 * Receives the award-count JSON, unwraps its data field into an AwardCount and shows it on the
 * presenter's view. The loading dialog is closed first on success, and after the error report on
 * failure.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.AwardCount;

public class AwardCountCallback extends JsonCallback {
    public final AwardOrderPresenter presenter;

    public AwardCountCallback( AwardOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JsonObject jsonObject) {
        presenter.view.hideLoadingDialog();
        String data = jsonObject.getString("data");
        AwardCount awardCount = GsonU.convert(data, AwardCount.class);
        // Nothing is shown when the data field does not convert to an AwardCount.
        if ( awardCount != null){
            presenter.view.showAwardCount(awardCount);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        presenter.view.hideLoadingDialog();
        // The returnMsg tip is shown only when there is an error and it has a body.
        if (error!=null&&error.getBody()!=null){
            String returnMsg =  BaseJson.getString(error.getBody(),"returnMsg");
            presenter.view.onTip(returnMsg);
        }
    }
}
