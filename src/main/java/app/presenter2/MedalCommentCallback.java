/*
 * Loads a comment medal for MedalSharePresenter2. A reply with returnCode 200 has its "data" field
 * converted to a CommentMedalBean and shown; every other outcome ends in a tip. The loading dialog
 * is hidden first on both paths.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.CommentMedalBean;

public class MedalCommentCallback extends StringCallback {

    public final MedalSharePresenter2 presenter;

    public MedalCommentCallback(MedalSharePresenter2 medalSharePresenter2) {
        this.presenter = medalSharePresenter2;
    }

    @Override
    public void failure(RetrofitError error) {
        MedalSharePresenter2.getView(presenter).hideLoadingDialog();
        MedalSharePresenter2.getView(presenter).onNetworkError(error);
        // After the network error is reported, a tip is shown as well. It uses the body's
        // "returnMsg" when present and a fixed retry message otherwise; the early return keeps
        // both tips from appearing.
        String body = error.getBody();
        if (StringUtils.isNotEmpty(body)) {
            String returnMsg = BaseJson.getString(body, "returnMsg");
            if (StringUtils.isNotEmpty(returnMsg)) {
                MedalSharePresenter2.getView(presenter).onTip(returnMsg);
                return;
            }
        }
        MedalSharePresenter2.getView(presenter).onTip("数据加载失败，请重试");
    }

    @Override
    public void success(String commonRes) {
        MedalSharePresenter2.getView(presenter).hideLoadingDialog();
        // A reply that reaches success with another returnCode, such as 500, gets the same fixed
        // retry tip as a failure.
        if (BaseJson.getInt(commonRes, "returnCode") == 200) {
            String data = BaseJson.getString(commonRes, "data");
            CommentMedalBean medal = GsonU.convert(data, CommentMedalBean.class);
            MedalSharePresenter2.getView(presenter).showCommentMedal(medal);
        } else {
            MedalSharePresenter2.getView(presenter).onTip("数据加载失败，请重试");
        }
    }
}
