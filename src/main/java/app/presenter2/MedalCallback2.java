/*
 * Handles the medal-info reply for MedalSharePresenter3 and hides the loading dialog on every
 * path. A returnCode of 200 converts the data field into a MedalBean and shows it. Any other code,
 * or a failure without a usable message, shows the same retry tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MedalBean;

/**
 * 获取勋章信息
 */
public class MedalCallback2 extends StringCallback {
    public final MedalSharePresenter3 presenter;

    public MedalCallback2(MedalSharePresenter3 medalSharePresenter) {
        presenter = medalSharePresenter;
    }

    @Override
    public void success(String json) {
        MedalSharePresenter3.getView(presenter).hideLoadingDialog();
        // The body arrives as a raw string, so BaseJson pulls out returnCode, and data is
        // converted only for 200.
        int code = BaseJson.getInt(json, "returnCode");
        if (code == 200) {
            MedalBean bean = GsonU.convert(BaseJson.getString(json, "data"), MedalBean.class);
            MedalSharePresenter3.getView(presenter).showMedal(bean);
        } else {
            MedalSharePresenter3.getView(presenter).onTip("数据加载失败，请重试");
        }
    }

    @Override
    public void failure(RetrofitError failure) {
        MedalSharePresenter3.getView(presenter).hideLoadingDialog();
        MedalSharePresenter3.getView(presenter).onNetworkError(failure);
        // On failure, the server's returnMsg from the error body is preferred as the tip. An empty
        // body or an empty returnMsg falls back to the generic retry text.
        String error = failure.getBody();
        if (StringUtils.isNotEmpty(error)) {
            String msg = BaseJson.getString(error, "returnMsg");
            if (StringUtils.isNotEmpty(msg)) {
                MedalSharePresenter3.getView(presenter).onTip(msg);
            } else {
                MedalSharePresenter3.getView(presenter).onTip("数据加载失败，请重试");
            }
        } else {
            MedalSharePresenter3.getView(presenter).onTip("数据加载失败，请重试");
        }

    }

}
