package app.core.speech;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.api.UserProfileService;
import app.event.PersonProfileRefreshEvent;
import app.model.UserProfile;
import app.ui.contract.HintView;
import app.util.StudentInfoHelper;

/**
 * 修改姓名
 */
public abstract class RealnamePresenter extends BasePresenter {

    public HintView view;
    public UserProfileService model = new UserProfileService();

    public RealnamePresenter(HintView view) {
        this.view = view;
    }

    public void modifyRealname(final String realname) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString(R.string.network_unavailable));
            return;
        }
        view.showLoadingDialog("");
        model.changeRealname2(realname, new StringCallback() {
            @Override
            public void success(String result) {
                UserProfile userInfo = StudentInfoHelper.getCurrentStudent();
                if (userInfo != null) {
                    userInfo.setRealname(realname);
                    StudentInfoHelper.saveStudent(userInfo);
                    OttoManager.getInstance().post(new PersonProfileRefreshEvent());
                }
                view.hideLoadingDialog();
                view.showHint(getString(R.string.success_modify));
            }

            @Override
            public void failure(RetrofitError error) {
                view.onNetworkError(error);
                view.hideLoadingDialog();
            }
        });
    }
}
