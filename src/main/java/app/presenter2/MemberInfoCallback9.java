package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MemberInfo;
import com.google.gson.JsonSyntaxException;

public class MemberInfoCallback9 extends JsonCallback {
    public final KinderHomePresenter presenter;

    public MemberInfoCallback9(KinderHomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Handle error for the API call
     *
     * @param error A {@link RetrofitError} object containing error info
     */
    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        // A null member info tells the view there is nothing to show.
        presenter.view.showMemberInfo(null);
    }

    /**
     * Handle a successful response
     *
     * @param o the parsed response
     */
    @Override
    public void success(JsonObject o) {
        String data = o.getString("data");
        MemberInfo info = null;
        // Malformed JSON is caught, so the view is still called, with null, just as on network
        // failure.
        try {
            info = GsonU.convert(data, MemberInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        presenter.view.showMemberInfo(info);
    }
}
