/*
 * Handles the response to a call request for CallStudentPresenter. On success it stores the
 * returned call id on the presenter and shows the returned phone number; otherwise it shows an
 * error tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

public class PhoneCallCallback extends StringCallback{
    private final CallStudentPresenter presenter;

    public PhoneCallCallback(CallStudentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // The view is always dismissed on failure. A tip follows only when the error has a body:
        // its returnMsg, or the generic call error string if that is empty.
        presenter.getView().dismiss();
        if (retrofitError.getBody()!=null){
            String result = BaseJson.getString(retrofitError.getBody().toString(), "returnMsg");
            if (StringUtils.isNotEmpty(result)){
                presenter.getView().onTip(result);
            }else{
                presenter.getView().onTip(presenter.context.getString(R.string.call_error));
            }
        }
    }

    @Override
    public void success(String s) {
        int returnCode = BaseJson.getInt(s, "returnCode");
        if (returnCode==200){ //成功
            String data = BaseJson.getString(s, "data");
            // With returnCode 200 but empty data nothing happens: callId keeps its previous value
            // and no view method is called.
            if (StringUtils.isNotEmpty(data)){
                String callSid = BaseJson.getString(data, "callSid");
                presenter.callId = callSid;
                String phone = BaseJson.getString(data,"telephoneNum");
                presenter.getView().showResource(phone);
            }
        }else{ //失败
            // Any code other than 200 shows the returnMsg as a tip and then the failure state.
            presenter.getView().onTip(BaseJson.getString(s, "returnMsg"));
            presenter.getView().showFailure();
        }
    }
}
