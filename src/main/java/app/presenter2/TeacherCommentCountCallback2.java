/*
 * Handles the teacher comment count reply for FileUploadPresenter, already parsed into a Result
 * wrapper. Every outcome first hides the loading dialog.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CommentTeacherCount;
import com.alvodex.stu.model.Result;

import app.util.Logger;

/**
 * 老师评价的回调
 */
public class TeacherCommentCountCallback2 extends GsonCallback<Result<CommentTeacherCount>> {
    public final FileUploadPresenter presenter;

    public TeacherCommentCountCallback2(FileUploadPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void success(Result<CommentTeacherCount> model) {
        FileUploadPresenter.getView(presenter).hideLoadingDialog();
        // A null model stops here, with only the dialog hidden.
        if (model == null) {
            return;
        }
        // When returnCodeIs200 holds, the view is told to continue if the amount is above 0: 1
        // gives true, 0 gives false. Other codes show returnMsg when it is not empty.
        if (model.returnCodeIs200()) {
            if (model != null && model.data != null) {
                FileUploadPresenter.getView(presenter).onContinue(model.data.getAmount() > 0 ? true : false);
            }

        } else {
            String error = model.getReturnMsg();
            if (!StringUtils.isEmpty(error)) {
                FileUploadPresenter.getView(presenter).onTip(error);
            }
        }
    }

    @Override
    public void failure(RetrofitError err) {
        Logger.logInfo("请求失败了");
        FileUploadPresenter.getView(presenter).hideLoadingDialog();
        FileUploadPresenter.getView(presenter).onNetworkError(err);
        // The failure tip uses the message field from the error body. If that field is missing or
        // empty, it falls back to the generic request error text.
        String error = BaseJson.getString(err.getBody(), "message");
        if (StringUtils.isEmpty(error)) {
            FileUploadPresenter.getView(presenter).onTip(FileUploadPresenter.getStringById(presenter, R.string.request_error));
        } else {
            FileUploadPresenter.getView(presenter).onTip(error);
        }
    }
}
