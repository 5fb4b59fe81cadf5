package app.ui.listener;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.fragment.LoginPhoneFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.functions.Action1;

/**
 * 内部使用: 长按登录按钮, 用账号栏里输入的token登录
 */
public class LoginTokenCallback2 implements Action1<Void> {
    public final LoginPhoneFragment fragment;

    public LoginTokenCallback2(LoginPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void aVoid) {
        String token = fragment.etLoginUsername.getText().toString().trim();
        Request request = new Request.Builder().url(StudentApplication.getServerInfo().getServerHost() + "user/me?access_token=" + token).build();
        new OkHttpClient().newCall(request).enqueue(new LoginTokenCallback(this, token));
    }
}
