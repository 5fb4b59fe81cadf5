/*
 * Shows the current student's profile and lets the user edit the name, English name, password and
 * avatar, log out, or confirm account cancellation. The profile is read from StudentInfoHelper
 * when the view is set up and whenever a PersonProfileRefreshEvent arrives on the Otto bus. The
 * injected presenter is asked to show loading after setup and reports back through the ProfileView
 * callbacks. For an avatar change, results for the camera and photo-library request codes go to
 * cropImage, which starts the system crop activity. The CROP_RESULT branch then passes the cropped
 * file's path to presenter.onResult, and showProfileField shows the new image.
 */
package com.alvodex.stu.ui.activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.BasePreferenceModel;
import com.alvodex.stu.ui.commons.BaseOssActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;

import app.ui.callback.LogoutRunnable;
import app.ui.callback.PersonInfoPhotoClickListener;
import app.ui.callback.PersonInfoDismissListener;
import app.ui.contract.ProfileView;
import app.presenter.LoadingCallback;
import app.util.StudentInfoHelper;
import app.util.ScopedStorageHelper;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.FileUtil2;
import app.util.StaticResources;
import app.util.ImageUtils;
import app.animation.AnimationType;
import app.dialog.ApplyTeacherDialog;
import app.dialog.CustomDialog;
import app.common.widget.dialog.PhotoChoicePopup;
import app.learning.core.di.PersonInfoModule;
import app.di.component.DaggerPersonInfoComponent;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.event.LabelHolder;
import app.event.RefreshPersonInfo;
import app.event.PersonProfileRefreshEvent;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class PersonInfoActivity extends BaseOssActivity implements ProfileView {

    @BindView(R.id.iv_person_avatar)
    public SimpleDraweeView ivPersonAvatar;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.tv_change_realname_title)
    public TextView tvChangeRealnameTitle;
    @BindView(R.id.tv_change_realname)
    public TextView tvChangeRealname;
    @BindView(R.id.iv_change_realname_detail)
    public ImageView ivChangeRealnameDetail;
    @BindView(R.id.rl_change_realname)
    public RelativeLayout rlChangeRealname;
    @BindView(R.id.tv_change_ename)
    public TextView tvChangeEname;
    @BindView(R.id.iv_change_ename_detail)
    public ImageView ivChangeEnameDetail;
    @BindView(R.id.rl_change_ename)
    public RelativeLayout rlChangeEname;
    @BindView(R.id.tv_my_phonenum)
    public TextView tvMyPhoneNumber;
    @BindView(R.id.rl_change_password)
    public RelativeLayout rlChangePassword;
    @BindView(R.id.tv_person_avatar)
    public TextView tvPersonAvatar;
    @BindView(R.id.iv_avatar_detail)
    public ImageView ivAvatarDetail;
    @BindView(R.id.rl_avatar)
    public RelativeLayout rlAvatar;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.iv_change_password_detail)
    public ImageView ivChangePasswordDetail;
    @BindView(R.id.rl_exit)
    public RelativeLayout rlExit;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.v_realname_line)
    public View vRealnameLine;
    @BindView(R.id.v_realname_apilogin_line)
    public View vRealnameApiloginLine;

    /**
     * Injected by setupComponent, so it is null until then. This class calls showLoading,
     * hideLoading and onResult on it.
     */
    @Inject
    public LoadingCallback presenter;
    /**
     * Also injected; initView reads the "apilogin" flag from it.
     */
    @Inject
    public PreferenceU preferences;


    /**
     * Holds the last student read by refreshUserInfo. When none exists, the old value is replaced
     * by null and the views are left unchanged.
     */
    public UserProfile userInfo;


    /**
     * Dismissed in showProfileError, but only if it has been set.
     */
    public ApplyTeacherDialog loadingDialog;

    /**
     * The three request codes are distinct so onActivityResult can tell the camera, photo-library
     * and crop results apart. cropImage passes CROP_RESULT itself.
     */
    private static final int CROP_RESULT = 4;
    private static final int REQUEST_CAMERA_ACTION = 1;
    private static final int REQUEST_PHOTO_LIB = 0;
    /**
     * Created in initView and shown by the rl_avatar click.
     */
    public PhotoChoicePopup avatarPopup;
    /**
     * A separately inflated copy of the layout, not the displayed one. It is used only as the
     * parent argument to avatarPopup.showAtLocation.
     */
    public View contentView;
    // 裁剪输出uri
    public Uri cropUri = null;
    /**
     * Matters only below Android R. A value of 1 makes cropImage write the crop output back over
     * the source uri, and any other value sends it to head.jpg in the app's pictures directory.
     */
    public int cropType = 1;
    /**
     * The image handed to cropImage when the camera request returns.
     */
    public Uri cameraUri = null;
    /**
     * The temporary avatar file fetched in initView. Below Android R the cropped stream is copied
     * into it, and its path is uploaded.
     */
    public File cameraFile;
    /**
     * Set in initView. On Android R and later, cropImage replaces it with the file
     * ScopedStorageHelper creates.
     */
    public File cropFile;
    /**
     * On Android R and later, the file resolved from the crop output uri; its path is the one
     * uploaded.
     */
    public File pickedFile;
    /**
     * Handles button clicks inside the avatar popup and is given this activity to act on.
     */
    public View.OnClickListener avatarClickListener = new PersonInfoPhotoClickListener(this);


    @Override
    public int setView() {
        return R.layout.aty_person_info;
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void setListener() {

    }

    /**
     * If no student is stored, it returns early, so the avatar and text views keep whatever they
     * showed before.
     */
    private void refreshUserInfo() {
        userInfo = StudentInfoHelper.getCurrentStudent();
        if (userInfo == null) return;
        loadAvatar(userInfo.getFigure_url());
        showUserInfo();
    }

    /**
     * Requires userInfo to be non-null, which refreshUserInfo ensures. The real name is always
     * written. The English name and phone number are written only when present, so a missing value
     * leaves the previous text on screen.
     */
    private void showUserInfo() {
        tvChangeRealname.setText(userInfo.getRealname());
        if (userInfo.getEnglish_name() != null) {
            tvChangeEname.setText(userInfo.getEnglish_name());
        }
        String phoneNumber = userInfo.getMobile();
        if (StringUtils.isNotEmpty(phoneNumber)) {
            tvMyPhoneNumber.setText(phoneNumber);
        }
        String gradeTtle = userInfo.getGrade();
        if (StringUtils.equals(gradeTtle, "幼儿")) {
            String result = gradeTtle + "(2-5岁)";
        } else {
            List<BasePreferenceModel> grades = StaticResources.loadFitGradeList();
            if (ListU.notEmpty(grades)) {
                for (BasePreferenceModel model :
                        grades) {
                    if (model != null) {
                        if (StringUtils.equals(model.getValue(), gradeTtle)) {
                            gradeTtle = model.getText();
                        }
                    }
                }
            }
            if (StringUtils.isNotEmpty(userInfo.getTerm())) {
                if (StringUtils.equals(userInfo.getTerm(), "FIRST")) {
                    String result = gradeTtle + "上学期";
                } else {
                    String result = gradeTtle + "下学期";
                }
            }
        }
    }

    /**
     * When loading the profile fails, it closes any loading dialog and falls back to the locally
     * stored student.
     */
    @Override
    public void showProfileError(String userId) {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        refreshUserInfo();
    }


    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module bound to this activity,
        // then injects presenter and preferences.
        DaggerPersonInfoComponent.builder().setAppComponent(appComponent).setModule(new PersonInfoModule(PersonInfoActivity.this)).build().inject(this);
    }

    /**
     * The order matters. The popup must exist before rl_avatar can be clicked, the avatar files
     * must be set before any crop runs, and local data is shown before presenter.showLoading
     * starts the request.
     */
    @Override
    public void initView() {

        tvHeaderTitle.setText(getString(R.string.person_info));
        avatarPopup = new PhotoChoicePopup(this, avatarClickListener);

        avatarPopup.setOnDismissListener(new PersonInfoDismissListener(this));

        contentView = LayoutInflater.from(this).inflate(R.layout.aty_person_info, null);

        // For API-login accounts the change-password row is hidden, and the divider used under the
        // real-name row is swapped for the API-login variant.
        if (preferences.getBoolean("apilogin", false)) {
            rlChangePassword.setVisibility(View.GONE);
            vRealnameApiloginLine.setVisibility(View.VISIBLE);
            vRealnameLine.setVisibility(View.GONE);
        }

        cameraFile = FileUtil2.getTempAvatarFile();
        cropFile = FileUtil2.getAvatarFile();
        refreshUserInfo();
        presenter.showLoading();
    }

    /**
     * One handler serves every listed id. Ids without a case, or views not in this list, do
     * nothing.
     */
    @OnClick({R.id.rl_change_realname, R.id.rl_change_ename, R.id.rl_change_password, R.id.ib_header_back, R.id.rl_avatar, R.id.rl_exit,R.id.iv_person_avatar,R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_realname:
                startActivity(ChangeRealnameActivity.class, false);
                break;
            case R.id.rl_change_ename:
                startActivity(ChangeEnglishnameActivity.class, false);
                break;
            case R.id.rl_change_password:
                startActivity(ChangePasswordActivity.class, false);
                break;
            case R.id.ib_header_back:
                finish();
                break;

            case R.id.iv_person_avatar:
                startActivity(PersonInfoAvatarActivity.class, false);
                break;
            case R.id.rl_avatar:
                // The popup is anchored at the bottom centre. The window is then dimmed to 70%
                // opacity, where 1.0 is fully opaque.
                avatarPopup.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                playSoundResource(16);
                setWindowAlpha(0.7f);
                break;
            case R.id.rl_exit:
                // The dialog field is shared by the exit and cancel prompts. Every setter is
                // called again each time, so message and listeners left over from the other prompt
                // are overwritten before show.
                if (null == dialog) {
                    dialog = new CustomDialog(activity);
                }
                dialog.setContentClickable(false)
                        .setMessageRes(R.string.confirm_exit)
                        .setTouchOutsideCancelable(false)
                        .setAnimOffset(700)
                        .setAnimType(AnimationType.Slidetop)
                        .setLeftText(getString(R.string.cancel))
                        .setRightText(getString(R.string.confirm))
                        .setLeftClickListener(null)
                        .setRightClickListener(view12 -> {
                            // Confirming logout runs LogoutRunnable on the UI thread, then closes
                            // the dialog and this activity. The cancel button has no listener and
                            // just closes the dialog.
                            runOnUiThread(new LogoutRunnable(PersonInfoActivity.this));
                            dialog.dismiss();
                            finish();
                        });
                dialog.show();
                break;
            case R.id.tv_cancel:
                if (null == dialog) {
                    dialog = new CustomDialog(activity);
                }
                dialog.setContentClickable(false)
                        .setMessageRes(R.string.confirm_written_off)
                        .setTouchOutsideCancelable(false)
                        .setAnimOffset(700)
                        .setAnimType(AnimationType.Slidetop)
                        .setLeftText(getString(R.string.cancel))
                        .setRightText(getString(R.string.confirm))
                        .setLeftClickListener(null)
                        .setRightClickListener(view1 -> {
                            // Confirming the cancel prompt only tells the presenter to hide
                            // loading and closes the dialog; the activity stays open.
                            runOnUiThread(() -> {
                                presenter.hideLoading();
                            });
                            dialog.dismiss();
                        });
                dialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * Otto delivers this event only while this instance is registered on the bus. It reloads the
     * stored student and redraws the views.
     */
    @Subscribe
    public void onRefreshPersonInfo(PersonProfileRefreshEvent refreshPersonInfo) {
        refreshUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result except RESULT_CANCELED is handled, whatever its result code. super is
        // called afterwards in all cases.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CAMERA_ACTION:
                    cropImage(cameraUri);
                    break;
                case REQUEST_PHOTO_LIB: {
                    Uri uri = data.getData();
                    if (uri != null) {
                        cropImage(uri);
                    }
                    break;
                }
                case CROP_RESULT:
                    // From Android R on, the output is read through ScopedStorageHelper.outputUri,
                    // the same static uri that cropImage set before starting the crop.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (ScopedStorageHelper.outputUri != null) {
                            pickedFile = ScopedStorageHelper.uriToFile(this, ScopedStorageHelper.outputUri);
                            // Null when the crop output cannot be opened; then nothing is uploaded.
                            if (pickedFile != null) {
                                presenter.onResult(pickedFile.getPath());
                            }
                        }
                    } else {
                        try {
                            // If the crop output cannot be opened or saved, the error is printed,
                            // the user is told, and nothing is uploaded.
                            ImageUtils.saveStreamToFile(cameraFile, getContentResolver().openInputStream(cropUri));
                            presenter.onResult(cameraFile.getPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                            onTip(getString(R.string.upload_failure));
                        }
                    }

                    break;
                // Request code 5 posts RefreshPersonInfo(false) to the bus and then closes this
                // activity.
                case 5:
                    OttoManager.getInstance().post(new RefreshPersonInfo(false));
                    finish();

                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showProfileLoading() {
        refreshData();
    }

    private void refreshData() {
    }

    @Override
    public void hideProfileLoading() {
        refreshData();
    }

    /**
     * message is shown to the user. result is posted in a LabelHolder for other subscribers and
     * then loaded as the new avatar image.
     */
    @Override
    public void showProfileField(String message, String result) {
        onTip(message);
        LabelHolder holder = new LabelHolder();
        holder.setLabel(result);
        OttoManager.getInstance().post(holder);
        loadAvatar(result);
    }

    private void loadAvatar(String result) {
        // Returns early when the avatar view is not bound. An empty URL falls back to the default
        // figure, and either image is requested at a size of 50 by 50.
        if (null == ivPersonAvatar) return;
        if (StringUtils.isNotEmpty(result)) {
            ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(result, 50, 50));
        } else {
            ivPersonAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), 50, 50));
        }
    }

    /**
     * 修改窗体透明度
     */
    @Override
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * uri交给系统裁剪
     */
    private void cropImage(Uri uri) {
        // Asks the system crop activity for a 1:1 crop scaled to 1024 by 1024. Because
        // "return-data" is false, the result is written to the EXTRA_OUTPUT uri rather than
        // returned in the intent, and it comes back to onActivityResult as CROP_RESULT.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 1024);
        intent.putExtra("outputY", 1024);
        // There are three ways to choose the output. On Android R and later, a new file and its
        // uri come from ScopedStorageHelper. Below R, cropType 1 writes over the source uri. Any
        // other value writes to a file uri in the app's pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cropFile = ScopedStorageHelper.createImageFile(this, true);
            cropUri = ScopedStorageHelper.outputUri;
        } else if (cropType == 1) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The grant flags cover uris in ClipData as well as the data uri, so putting the
            // output uri there lets the crop activity write to it.
            intent.setClipData(ClipData.newRawUri("output", uri));
            cropUri = uri;
        } else {
            cropUri = Uri.parse("file:///" + getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/head.jpg");
        }
        Logger.logInfoTagged("uriClipUri=====", cropUri + "");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, CROP_RESULT);
    }

}
