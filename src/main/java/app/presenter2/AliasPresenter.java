/*
 * Validates a friend alias and sends it through FriendApi, and AliasCallback reports the result
 * back to the same view. The checks run in order: network, empty, emoji, length. The first check
 * that fails shows a tip and returns, so no request is made and no loading dialog appears.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.StringU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.api.FriendApi;
import app.core.speech.BasePresenter;
import app.presenter.TitleCallback;
import app.ui.contract.LoadStatusView;

/**
 * 发送好友备注
 */
public class AliasPresenter extends BasePresenter implements TitleCallback {
    public LoadStatusView view;
    public FriendApi model;

    public AliasPresenter(LoadStatusView view, FriendApi model) {
        this.view = view;
        this.model = model;
    }

    /**
     * Static accessor that lets AliasCallback resolve string resources through this presenter.
     */
    public static String getString(AliasPresenter presenter, int resId) {
        return presenter.getString(resId);
    }

    /**
     * 发送好友备注接口
     *
     * @param friendStudentId 好友Id
     * @param alias           备注信息
     */
    @Override
    public void updateTitlePair(String friendStudentId, String alias) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString(R.string.network_unavailable));
            return;
        }

        if (StringUtils.isEmpty(alias)) {
            view.onTip(getString(R.string.tip_alias_null));
            return;
        }

        if (StringU.containEmoji(alias)) {
            view.onTip(getString(R.string.tip_alias_contain_emoji));
            return;
        }

        // Length is measured with StringU.length rather than String.length, so the limit of 20
        // follows that helper's way of counting.
        if (StringU.length(alias) > 20) {
            view.onTip(getString(R.string.tip_alias_length));
            return;
        }

        // AliasCallback closes this dialog on both success and failure.
        view.showLoadingDialog(getString(R.string.changing_alias));

        model.changeAlias2(friendStudentId, alias,
                new AliasCallback(this));

    }


}
