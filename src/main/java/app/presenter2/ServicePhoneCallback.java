/*
 * Fetches the customer-service phone and hours for the presenter's view. A reply with a non-empty
 * telephone field is shown and stored in CallStudentPresenter's static cachedPhone and cachedCode.
 * An empty reply, a missing telephone, or a request failure shows a built-in fallback number and
 * hours text.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

public class ServicePhoneCallback extends StringCallback {

    public final CallStudentPresenter presenter;

    public ServicePhoneCallback( CallStudentPresenter callStudentPresenter) {
        this.presenter=callStudentPresenter;
    }


    @Override
    public void failure(RetrofitError retrofitError) {
        CallStudentPresenter.getView(this.presenter).showMessage("010-00000000", "客服时间：周一至周六10:00－12:00，14:00－21:00\\n周日10:00－12:00，14:00－18:00");
    }

    @Override
    public void success(String s) {
        if (StringUtils.isNotEmpty(s) && StringUtils.isNotEmpty(BaseJson.getString(s, "telephone"))) {
            String telephone = BaseJson.getString(s, "telephone");
            String time = BaseJson.getString(s, "time");
            CallStudentPresenter.getView(this.presenter).showMessage(telephone, time);
            // The cache is static, so every CallStudentPresenter instance shares it; it is written
            // only on success, and the time text goes into cachedCode.
            CallStudentPresenter.cachedPhone = telephone;
            CallStudentPresenter.cachedCode = time;
            return;
        }
        CallStudentPresenter.getView(this.presenter).showMessage("010-00000000", "客服时间：周一至周六10:00－12:00，14:00－21:00\\n周日10:00－12:00，14:00－18:00");
    }
}
