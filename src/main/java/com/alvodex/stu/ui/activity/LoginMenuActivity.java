/*
 * Presents the sign-in menu: XXT login through its SDK, WeChat and QQ OAuth through the Umeng
 * social service, and buttons that open the register and password login screens. A background
 * Timer ticks every 7 seconds and posts SlideshowRunnable to the UI thread only while the paused
 * flag, cleared in onResume and set in onPause, is false. Logins started by the presenter come
 * back through the LoginView callbacks to handleLogin. On success handleLogin sets up the
 * per-student data root, writes the response to disk, stores the token and id, opens MainActivity
 * and finishes. If the launch intent carries xxtLoginInfo, initView starts that login at once.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnolio.xiaoxuntong.sdk.IXXTAPI;
import com.obnolio.xiaoxuntong.sdk.XXTAPIFactory;
import com.obnolio.xiaoxuntong.sdk.XXTApiProtocol;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.database.entity.LoginResponse;
import app.di.component.AppComponent;
import app.event.FinishEvent;
import com.alvodex.stu.model.SavedLoginInfo;
import app.log.CrashReporter;
import com.alvodex.stu.ui.commons.BaseActivity;
import app.presenter2.LoginPresenter;
import app.presenter.LoginView;
import app.util.ClickThrottle;
import com.alvodex.stu.utils.tools.FileUtils2;
import com.alvodex.stu.utils.tools.JsonUtils;
import com.alvodex.stu.utils.tools.PathUtils2;
import com.alvodex.stu.utils.tools.PreferenceHelper;
import org.apache.commons.lang3.StringUtils;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * As a LoginView, it receives loading, login-result and platform-info callbacks from the injected
 * LoginPresenter.
 */
public class LoginMenuActivity extends BaseActivity implements LoginView {

    @BindView(R.id.iv_login_menu_background)
    ImageView ivLoginMenuBackground;
    @BindView(R.id.ll_login_menu_wxlogin)
    LinearLayout llLoginMenuWxlogin;
    @BindView(R.id.ll_login_menu_xxtlogin)
    LinearLayout llLoginMenuXxtlogin;
    @BindView(R.id.tv_login_menu_regist)
    TextView tvLoginMenuRegist;
    @BindView(R.id.tv_login_menu_login)
    TextView tvLoginMenuLogin;
    @BindView(R.id.ll_login_menu_qqlogin)
    LinearLayout llLoginMenuQqlogin;

    /**
     * The three transition drawables are loaded in initView and set to null in onDestroy.
     */
    TransitionDrawable backgroundTransition1;
    /**
     * JSON of a SavedLoginInfo taken from the launch intent; when it is non-empty, initView logs
     * in with it without waiting for a tap.
     */
    private String xxtLoginInfo;
    TransitionDrawable backgroundTransition2;//声明图片变换
    TransitionDrawable backgroundTransition3;
    SlideshowTask slideshowTask;
    /**
     * One Timer per activity instance, scheduled only in initView. It is cancelled after a
     * successful login, on FinishEvent and in onDestroy.
     */
    Timer timer = new Timer();
    IXXTAPI xxtApi;
    public static String appId = "YOUR_XXT_APP_ID";
    public static String appKey = "YOUR_XXT_APP_KEY";
    String pendingInfo;
    UMSocialService socialService;
    /**
     * Sent as LOGIN_MENU_IMAGE to both the register and the login screens.
     */
    int menuImage = 0;
    Bundle bundle;
    Intent intent;
    /**
     * Starts true, so timer ticks that fire before the first onResume do nothing.
     */
    boolean paused = true;
    @Inject
    LoginPresenter presenter;
    @Inject
    PreferenceHelper prefs;

    @Override
    public void getArgs(Bundle args) {
        xxtLoginInfo = getIntent().getStringExtra("xxtLoginInfo");
    }

    @Override
    public int setView() {
        return R.layout.aty_login_menu;
    }

    @Override
    public void initView() {
        initActivity(true, false);
        // This client serves both the install check below and the login request in onViewClicked.
        xxtApi = XXTAPIFactory.createXXTAPI(context, "ln", "Parent");
        backgroundTransition1 = (TransitionDrawable) activity.getResources().getDrawable(
                R.drawable.background_transition_login_menu_1);//初始化图片1
        backgroundTransition2 = (TransitionDrawable) activity.getResources().getDrawable(
                R.drawable.background_transition_login_menu_2);//初始化图片2
        backgroundTransition3 = (TransitionDrawable) activity.getResources().getDrawable(
                R.drawable.background_transition_login_menu_3);//初始化图片3
        slideshowTask = new SlideshowTask();
        // The first tick comes 7000 ms after scheduling and then one every 7000 ms, on the Timer's
        // own thread rather than the UI thread.
        timer.schedule(slideshowTask, 7000, 7000);
        socialService = UMServiceFactory.getUMSocialService("com.umeng.login");
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        qqSsoHandler.addToSocialSDK();
        UMWXHandler wxHandler = new UMWXHandler(activity, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        wxHandler.setRefreshTokenAvailable(false);
        wxHandler.addToSocialSDK();
        // INVISIBLE hides the WeChat button but keeps its space in the layout. The same client
        // check runs again on click.
        if (!socialService.getConfig().getSsoHandler(10086).isClientInstalled()) {
            llLoginMenuWxlogin.setVisibility(View.INVISIBLE);
        }
        if (!xxtApi.isXXTAppInstalled()) {
            llLoginMenuXxtlogin.setVisibility(View.INVISIBLE);
        }
        if (StringUtils.isNotEmpty(xxtLoginInfo)) {
            // The JSON is parsed into SavedLoginInfo for the presenter, and the outcome returns
            // through onLoginResult.
            presenter.loginWithXxt(JsonUtils.fromJson(xxtLoginInfo, SavedLoginInfo.class));
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onLoginResult(LoginResponse response, String message) {
        handleLogin(response, message);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void fetchPlatformInfo(SHARE_MEDIA share_media) {
        // The profile result for the chosen platform goes to a PlatformInfoCallback, which is
        // given this view and the platform.
        socialService.getPlatformInfo(activity, share_media, new PlatformInfoCallback
                (this, share_media));
    }

    @Override
    public void showLoading(String msg) {
        loadingDialog.setTip(msg);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @OnClick({R.id.ll_login_menu_xxtlogin, R.id.ll_login_menu_qqlogin, R.id.ll_login_menu_wxlogin,
            R.id.tv_login_menu_regist, R.id.tv_login_menu_login})
    public void onViewClicked(View view) {
        // When ClickThrottle.isFastClick reports true, the tap is dropped before any branch runs.
        if (ClickThrottle.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.ll_login_menu_xxtlogin://校讯通登陆
                try {
                    // Any exception while building or sending the XXT request is only printed, so
                    // the screen stays as it was.
                    XXTApiProtocol.XXTReq xxtReq = new XXTApiProtocol.XXTReq();// 创建登录请求对象
                    xxtReq.appID = appId;
                    xxtReq.appKey = appKey;
                    xxtReq.appName = this.getString(R.string.app_name);
                    xxtReq.desp = this.getString(R.string.alvodex_desc);
                    xxtReq.apiVersion = "1.0";
                    xxtApi.sendRequest(xxtReq);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_login_menu_wxlogin://微信登陆
                // This is checked again here because the client may have been removed after
                // initView ran.
                if (!socialService.getConfig().getSsoHandler(10086).isClientInstalled()) {
                    showToast(getString(R.string.no_weixin_client));
                    return;
                }
                UMWXHandler wxHandler = new UMWXHandler(activity, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
                wxHandler.setRefreshTokenAvailable(false);
                wxHandler.addToSocialSDK();
                // The OAuth outcome goes to WxOauthListener, which is given this activity.
                socialService.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, new WxOauthListener(this));
                break;
            case R.id.ll_login_menu_qqlogin://qq登陆
                socialService.doOauthVerify(activity, SHARE_MEDIA.QQ, new QqOauthListener(this));
                break;
            case R.id.tv_login_menu_regist://注册信息
                // Request codes 2 (register) and 1 (login) are matched in onActivityResult.
                bundle = new Bundle();
                bundle.putInt("LOGIN_MENU_IMAGE", menuImage);
                intent = new Intent();
                intent.setClass(this, RegisterActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.slide_left_in, R.anim.abc_fade_out);
                break;
            case R.id.tv_login_menu_login://登陆信息
                bundle = new Bundle();
                bundle.putInt("LOGIN_MENU_IMAGE", menuImage);
                bundle.putBoolean("AUTOLOGIN", false);
                intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so cancelling either screen returns to this
        // menu unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1://登录返回结束这一阶段
                        // When the login screen finishes with RESULT_OK, this menu closes as well.
                        finish();
                        break;
                    case 2://注册返回进入登录阶段
                        // The register screen's result intent must carry extras. They are reused
                        // for the login screen, with AUTOLOGIN set to true this time instead of
                        // false.
                        Bundle bundle = data.getExtras();
                        bundle.putInt("LOGIN_MENU_IMAGE", menuImage);
                        bundle.putBoolean("AUTOLOGIN", true);
                        intent = new Intent();
                        intent.setClass(this, LoginActivity.class);
                        intent.putExtras(bundle);
                        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                        startActivity(intent);
                        break;

                }
                break;
        }
    }

    class SlideshowTask extends TimerTask {
        @Override
        public void run() {
            // The check runs on the Timer thread, and only the slide change itself is posted to
            // the UI thread.
            if (!paused)
                LoginMenuActivity.this.activity.runOnUiThread(new SlideshowRunnable(this));
        }
    }

    /**
     * On success this stores the session and opens MainActivity. On failure it shows the server
     * message. On success the timer is stopped and this screen finishes.
     */
    private void handleLogin(LoginResponse response, String msg) {
        // Success is decided only by response.login(). Every other case shows the server message.
        if (response.login()) {
            prefs.putBoolean("vlogin300", true);
            /* 根路径设置 */
            StudentApplication.setRootPath(StudentApplication.getDataRoot() + File.separator + response
                    .getId());
            // The student root and the "student" preference get the same path. For example, id 42
            // gives dataRoot + "/" + "42".
            prefs.putString("student", StudentApplication.getDataRoot() + File.separator + response
                    .getId());
            // The data directory is created before PathUtils2 builds the path to the login file
            // inside it.
            FileUtils2.makeDirs(PathUtils2.getDataDir());

            /* 登录信息文件的名字 */
            final String login = "login.bf";
            //获取本地资源文件路径
            String path = PathUtils2.getFilePath(login);

            try {
                // The whole response is written as JSON to "login.bf". If that or any later step
                // throws, the error is reported, a toast is shown and the screen stays open.
                FileUtils2.writeFile(path, JsonUtils.toJson(response));
                // The cache and the old token and studentid are cleared before the new values are
                // stored, so no earlier session's values remain.
                StudentApplication.clearCache();
                prefs.remove("token");
                prefs.remove("studentid");
                prefs.putString("token", response.getToken());
                prefs.putLong("studentid", response
                        .getId());
                StudentApplication.setStudentId(response.getId());
                StudentApplication.setToken(response.getToken());
                FileUtils2.makeDirs(PathUtils2.getDataDir());
                // The presenter's afterLogin runs before MainActivity is opened.
                presenter.afterLogin(response, msg);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                openActivity(MainActivity.class);
            } catch (Exception e) {
                CrashReporter.reportException(e);
                showToast("登录失败了,请稍后再试!");
                // This return skips the timer shutdown and finish below, so the slideshow keeps
                // running while the user retries.
                return;
            }
        } else {
            showToast(response.getMsg());
            return;
        }
        // Reached only on a successful login.
        timer.cancel();
        timer.purge();
        finish();
    }

    @Subscribe
    public void finish(FinishEvent Event) {
        timer.cancel();
        timer.purge();
        // This calls the no-argument Activity.finish, not this subscriber method.
        LoginMenuActivity.this.finish();
    }


    @Override
    public void setupComponent(AppComponent activityComponent) {
    }

    @Override
    public void onResume() {
        // Clearing paused lets the next timer tick change the background again.
        paused = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        backgroundTransition1 = null;
        backgroundTransition2 = null;
        backgroundTransition3 = null;
        // The timer is cancelled here as well, so no tick outlives the activity.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes this screen, the application's exitApp is also
        // called.
        StudentApplication.getInstance().exitApp();
    }
}
