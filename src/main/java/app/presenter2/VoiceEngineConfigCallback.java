/*
 * Stores the voice-engine configuration fetched for the home presenter. A non-empty reply is
 * Base64-decoded and saved in preferences under the student id followed by voice_engine, giving
 * each student id its own entry. An empty reply, an exception while decoding or saving, and a
 * request failure each clear the voice engine through the presenter. A request failure also
 * reports the network error.
 */
package app.presenter2;

import org.apache.commons.codec.binary.Base64;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;

import app.util.EventTracker;

public class VoiceEngineConfigCallback extends StringCallback {
    public final HomePresenter presenter;

    public VoiceEngineConfigCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("自主学习 获取自主引擎配置成功");
        if (StringUtils.isNotEmpty(s)) {
            try {
                // new String(byte[]) decodes the bytes with the platform default charset.
                String newS = new String(Base64.decodeBase64(s));
                PreferenceU.getInstance(HomePresenter.getLoginContext(presenter)).saveString(StudentApplication.getStudentId() + "voice_engine", newS);
            } catch (Exception e) {
                e.printStackTrace();
                EventTracker.reportDebug("自主学习 获取自主引擎配置成功但解码错误" + e.getMessage());
                // Clearing here means a failed decode leaves no stored configuration from this
                // call.
                HomePresenter.callClearVoiceEngine(presenter);
            }
        } else {
            EventTracker.reportDebug("自主学习 获取自主引擎配置成功 结果为空");
            HomePresenter.callClearVoiceEngine(presenter);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("自主学习 获取自主引擎配置失败，之后使用第三方");
        HomePresenter.getViewCallback(presenter).onNetworkError(error);
        HomePresenter.callClearVoiceEngine(presenter);
    }
}
