/*
 * Handles the trial-order reply for ExperienceShareFlow. A failure is reported to its view along
 * with a tip. A success, if the activity is still alive, is parsed into OrderData on the UI
 * thread, which then opens the trial dialog.
 */
package app.util;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.OrderData;

public class OrderCreateCallback extends JsonCallback{

    public final ExperienceShareFlow presenter;

    public OrderCreateCallback(ExperienceShareFlow flow) {
        this.presenter = flow;
    }

    @Override
    public void failure(RetrofitError error) {
        ExperienceShareFlow.getV(presenter).onNetworkError(error);
        ExperienceShareFlow.getV(presenter).onTip("领取失败请检查网络");
    }

    @Override
    public void success(JsonObject jsonObject) {
        if (!presenter.isActivityAlive()) {
            return;
        }
        ExperienceShareFlow.getActivity(presenter).runOnUiThread(() -> {
            // The data field is parsed inside the posted task; a null result shows nothing.
            OrderData data = GsonU.convert(jsonObject.getString("data"), OrderData.class);
            if (data != null) {
                presenter.showExperienceDialog(data);
            }
        });
    }
}
