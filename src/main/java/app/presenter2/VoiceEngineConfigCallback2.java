/*
 * Stores the speech engine switch for the current student. A non-empty reply is Base64-decoded and
 * saved in preferences. A failed request, an empty reply or a decode error clears the switch
 * through the home presenter.
 */
package app.presenter2;

import org.apache.commons.codec.binary.Base64;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;

import app.util.EventTracker;

public class VoiceEngineConfigCallback2 extends StringCallback {
    public final HomePresenter presenter;

    public VoiceEngineConfigCallback2(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug("自主学习 获取云知声配置失败（不是口语考试）不可以用云知声用讯飞");
        HomePresenter.getViewCallback(this.presenter).onNetworkError(retrofitError);
        HomePresenter.callClearVoiceEngineSwitch(this.presenter);
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("自主学习 获取云知声配置（不是口语考试）可以用云知声" + s);
        // Both null and empty replies take the else branch.
        if (StringUtils.isNotEmpty(s)) {
            try {
                byte[] decode = Base64.decodeBase64(s);
                // Decodes the bytes with the platform default charset.
                String decodeStr = new String(decode);
                // The key is the student id followed by "voice_engine_switch", so id 42 gives
                // "42voice_engine_switch" and each student keeps a separate value.
                PreferenceU.getInstance(HomePresenter.getStudyContext(this.presenter)).saveString(StudentApplication.getStudentId() + "voice_engine_switch", decodeStr);
            } catch (Exception e) {
                e.printStackTrace();
                EventTracker.reportDebug("自主学习 获取云知声配置文件成功但解码错误" + e.getMessage());
                HomePresenter.callClearVoiceEngineSwitch(this.presenter);
            }
        } else {
            EventTracker.reportDebug("自主学习 获取云知声配置文件成功 结果为空");
            HomePresenter.callClearVoiceEngineSwitch(this.presenter);
        }
    }
}
