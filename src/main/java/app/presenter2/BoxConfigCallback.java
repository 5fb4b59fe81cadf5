/*
 * Saves the box configuration from a server reply into shared preferences under the key
 * "boxconfig". The raw "data" string is stored only when the reply is non-empty and its returnMsg
 * is "success". Failures are ignored, so any value saved earlier stays.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;

public class BoxConfigCallback extends StringCallback {
    private final HomePresenter presenter;

    public BoxConfigCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        if (StringUtils.isNotEmpty(s)) {
            String returnMsg = BaseJson.getString(s, "returnMsg");
            if ("success".equals(returnMsg)) {
                //保存box配置
                PreferenceU.getInstance(CommApplication.getAppContext()).
                        saveString("boxconfig", BaseJson.getString(s, "data"));
            }
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {

    }


}
