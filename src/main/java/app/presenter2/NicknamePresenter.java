/*
 * Validates and submits two profile text edits from a MessageView, a nickname and an English name.
 * Each entry point checks the network and then the text, and on the first failing check it shows a
 * tip and returns. Otherwise it shows a loading dialog and hands the request to UserProfileService
 * with a callback that holds the profile and the new text. Static bridges let code holding only a
 * presenter reference reach the view, strings and the private helpers.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.StringU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.api.UserProfileService;
import app.core.speech.BasePresenter;
import app.event.MapPayload;
import app.model.UserProfile;
import app.presenter.AnswerCallback;
import app.ui.contract.MessageView;

import java.util.HashMap;
import java.util.Map;

public class NicknamePresenter extends BasePresenter implements AnswerCallback {

    public MessageView view;
    public UserProfileService model;

    /**
     * Uses the service passed in; the one-argument constructor below creates its own
     * UserProfileService instead.
     */
    public NicknamePresenter (MessageView view, UserProfileService model) {
        this.view = view;
        this.model = model;
    }

    public NicknamePresenter (MessageView view) {
        this.view = view;
        model = new UserProfileService();
    }

    public static MessageView getView (NicknamePresenter presenter) {
        return presenter.view;
    }

    /**
     * Bridges to the private helpers for callers that hold only a presenter reference.
     */
    public static void clearNickname (NicknamePresenter presenter, String text) {
        presenter.clearNickname(text);
    }

    public static void trackNicknameChange (NicknamePresenter presenter, String oldNickname, String nickname) {
        presenter.trackNicknameChange(oldNickname, nickname);
    }

    public static String getString (NicknamePresenter presenter, int res) {
        return presenter.getString(res);
    }

    public static String getResourceString (NicknamePresenter presenter, int res) {
        return presenter.getString(res);
    }

    @Override
    public void onAnswerChange (String text, UserProfile profile) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString(R.string.network_unavailable));
            return;
        }
        if (StringUtils.isEmpty(text)) {
            view.onTip(getString(R.string.please_set_right_englishname));
            return;
        }
        view.showLoadingDialog("");
        // The English name is checked only for emptiness; the emoji and length rules apply to
        // nicknames alone.
        model.changeEnglishName2(text, new EnglishNameCallback(this, profile, text));
    }

    @Override
    public void onAnswerSet (String text, UserProfile profile) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString(R.string.network_unavailable));
            return;
        }
        if (StringUtils.isEmpty(text)) {
            view.onTip(getString(R.string.tip_nickname_null));
            return;
        }

        if (StringU.containEmoji(text)) {
            view.onTip(getString(R.string.tip_nickname_contain_emoji));
            return;
        }

        // StringU.length sets the limit: a length of 20 passes, and 21 shows the length tip.
        if (StringU.length(text) > 20) {
            view.onTip(getString(R.string.tip_nickname_length));
            return;
        }
        view.showLoadingDialog(getString(R.string.modifying_nickname));
        // The old nickname is read before the request so the callback receives both the old and
        // the new value.
        final String oldNickname = profile.getNickname();
        model.changeNickname2(
                text,
                new UpdateNicknameCallback(this, profile, text, oldNickname)
        );

    }

    private void clearNickname (String text) {}

    private void trackNicknameChange (String oldNickname, String nickname) {
        // Tracking is skipped entirely unless the application switch is on.
        if (!StudentApplication.isSwitchOn()) { return; }
        final Map<String, Object> params = new HashMap<>();
        params.put("old_nickname", oldNickname);
        params.put("nickname", nickname);
        this.trackEvent("track", "change_nickname", params);
        // The same map is reused. It is cleared after the tracking call, so the bus payload
        // carries only user_nickname, for example {user_nickname=Amy}.
        params.clear();
        params.put("user_nickname", nickname);
        OttoManager.getInstance().post(new MapPayload(params));
    }

    static String getStringResById(NicknamePresenter p, int resId) {
        return p.getString(resId);
    }

    static String getStringRes(NicknamePresenter p, int resId) {
        return p.getStringRes(resId);
    }
}
