/*
 * Reports a phone-binding request's result to MentorBindPresenter's view. Success switches the
 * view to its empty mentor state. Failure shows a label with either the server's message or the
 * bind_phone_error string.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

import app.util.Logger;

/**
 * 绑定手机Callback
 */
public class BindPhoneCallback extends StringCallback {

    public final MentorBindPresenter presenter;

    public BindPhoneCallback(MentorBindPresenter mentorBindPresenter) {
        this.presenter = mentorBindPresenter;
    }

    @Override
    public void failure(RetrofitError error) {
        // The label uses the error body's "message" field. When that field is empty, or there is
        // no body at all, the bind_phone_error resource is used, so a label is shown in both
        // branches.
        String msg = "";
        if (error.getBody() != null) {
            Logger.logInfoTagged("======response", error.getBody().toString());
            msg = BaseJson.getString(error.getBody().toString(), "message");
            if (StringUtils.isEmpty(msg)) {
                msg = MentorBindPresenter.getContext(presenter).getString(R.string.bind_phone_error);
            }
            MentorBindPresenter.getView(presenter).showLabel(msg);
        } else {
            MentorBindPresenter.getView(presenter).showLabel(
                    MentorBindPresenter.getAppContext(presenter).getString(R.string.bind_phone_error)
            );
        }
    }

    @Override
    public void success(String commonRes) {
        Logger.logInfoTagged("======response", commonRes);
        // Any reply that reaches success leads to showMentorEmpty; the body is only logged and is
        // not checked.
        MentorBindPresenter.getView(presenter).showMentorEmpty();
    }
}
