/*
 * Handles the profile screen's avatar, email and account requests against UserProfileService and
 * reports each outcome through ProfileView. onResult starts an avatar upload: it shows a loading
 * dialog, builds an OSS path, loads a policy and passes all of them to uploadFile from
 * OssUploader. performUpload runs the OSS upload in the background with an UploadCallback. The
 * package callbacks reach the private members through the static helpers. notifyAvatarChanged
 * reports a tracking event and posts the new avatar on the Otto bus.
 */
package app.presenter2;

import app.api.UserProfileService;
import app.presenter2.OssUploader;
import app.event.MapPayload;
import app.presenter.LoadingCallback;
import app.ui.contract.ProfileView;
import app.util.TextFormatter;
import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OssPolicy;

import java.util.HashMap;
import java.util.Map;

public class AvatarPresenter extends OssUploader implements LoadingCallback {

    public ProfileView view;
    public UserProfileService dataManager;

    public AvatarPresenter(ProfileView view, UserProfileService dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    public static ProfileView getView(AvatarPresenter presenter) {
        return presenter.view;
    }

    /**
     * Routes to sendEmailCode, which sends the image path to changeAvatar2 with an
     * AvatarUploadCallback holding this presenter.
     */
    public static void changeAvatar(AvatarPresenter presenter, String imagePath) {
        presenter.sendEmailCode(imagePath);
    }

    public static String getText(AvatarPresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    public static String getTipText(AvatarPresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    public static void onAvatarChanged(AvatarPresenter presenter, String newAvatar, String oldAvatar) {
        presenter.notifyAvatarChanged(newAvatar, oldAvatar);
    }

    @Override
    public void performUpload(OSSFile ossFile) {
        // Without network the upload never starts: the loading dialog is hidden and a network tip
        // is shown instead.
        if (StudentApplication.checkNetwork()) {
            ossFile.uploadInBackground(new UploadCallback(this));
        } else {
            view.hideLoadingDialog();
            view.onTip(getString2(R.string.network_unavailable));
        }
    }

    private void sendEmailCode(String imagePath) {
        dataManager.changeAvatar2(imagePath, new AvatarUploadCallback(this));
    }

    @Override
    public void showToast(String email) {
        // Empty input and text that TextFormatter rejects both give the same tip and stop before
        // any request; a valid email is also handed to EmailBindCallback.
        if (StringUtils.isEmpty(email) || !TextFormatter.isEmail(email)) {
            view.onTip(getString2(R.string.tip_email_null));
            return;
        }
        dataManager.bindEmail2(email, new EmailBindCallback(this, email));
    }

    @Override
    public void onResult(String imagePath) {
        view.showLoadingDialog(getString2(R.string.avatar_uploading));
        // The OSS object path is built from the fixed prefix "user" and the current student id.
        String ossPath = buildImagePath("user", String.valueOf(StudentApplication.getStudentId()));
        OssPolicy policy = loadAvatarPolicy();
        // A missing policy ends the flow here and hides the dialog opened just above, since
        // uploadFile needs the policy.
        if (policy == null) {
            view.hideLoadingDialog();
            view.onTip(getString2(R.string.upload_failure));
        } else {
            uploadFile(policy, ossPath, imagePath, "image/jpeg");
        }
    }

    @Override
    public void hideLoading() {
        dataManager.writeOffAccount(new LogoutCallback(this));
    }

    @Override
    public void showLoading() {
        view.showLoadingDialog("");
        dataManager.checkSchoolAccount2(new BindSchoolAccountCallback(this));
    }

    private void notifyAvatarChanged(String newAvatar, String oldAvatar) {
        // Nothing is tracked or posted unless StudentApplication.isSwitchOn() returns true.
        if (!StudentApplication.isSwitchOn()) return;
        Map<String, Object> properties = new HashMap<>();
        properties.put("avatar", newAvatar);
        properties.put("old_avatar", oldAvatar);
        trackEvent("track", "change_avatar", properties);

        // post map payload
        properties.clear();
        // The map is cleared and refilled, so at the time of the post the MapPayload holds only
        // the user_avatar key.
        properties.put("user_avatar", newAvatar);
        OttoManager.getInstance().post(new MapPayload(properties));
    }

    /**
     * These package-level twins of the public helpers read text through getString rather than
     * getString2.
     */
    static String getResourceStringOf(AvatarPresenter p, int resId) {
        return p.getString(resId);
    }

    static String getResourceString(AvatarPresenter p, int resId) {
        return p.getString(resId);
    }

    static void sendEmailCodeOf(AvatarPresenter p, String imagePath) {
        p.sendEmailCode(imagePath);
    }

    static void notifyAvatarChangedOf(AvatarPresenter p, String newAvatar, String oldAvatar) {
        p.notifyAvatarChanged(newAvatar, oldAvatar);
    }
}
