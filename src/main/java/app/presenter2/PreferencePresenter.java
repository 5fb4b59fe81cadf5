/*
 * Submits the chosen account through SignupApi.chooseWxAccount2 after a network check that shows a
 * tip on failure; on success a loading dialog is shown and AccountHandleCallback is given this
 * presenter and the memberId. Static helpers expose the inherited preferences and string lookups
 * to callbacks.
 */
package app.presenter2;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.core.speech.BasePresenter;
import app.ui.contract.PageStateView;
import app.presenter.ChooseAccountPresenter;
import app.api.SignupApi;

public class PreferencePresenter extends BasePresenter implements ChooseAccountPresenter {
    public SignupApi dataSource;
    public PageStateView view;

    public PreferencePresenter(PageStateView view, SignupApi dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    public static PreferenceU getPreferences(PreferencePresenter presenter) {
        return presenter.preferences;
    }

    @Override
    public void showOrder(String token, String memberName, String memberId) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }
        view.showLoadingDialog(getString2(R.string.loading));
        dataSource.chooseWxAccount2(token, memberName, memberId, new AccountHandleCallback(this, memberId));
    }

    public static String localizedString(PreferencePresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    /**
     * Unlike localizedString, this goes through getString rather than getString2.
     */
    static String getStringById(PreferencePresenter p, int resId) {
        return p.getString(resId);
    }
}
