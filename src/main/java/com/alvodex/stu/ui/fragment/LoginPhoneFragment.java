/*
 * Runs the phone-number login form: a username and password field, a login button, and a drop-down
 * of saved login records. initView builds the history list and fills the form from the newest
 * record. setListener then wires clicks, text watchers and focus and key listeners. Picking a
 * record fills both fields and sets fromHistory. The login click hands the typed values and that
 * flag to the host UserEntryActivity. completeLogin stores the returned token and student id, then
 * passes them back to the same activity.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;
import cn.selvonia.commons.tools.StringU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.LoginHistoryAdapter;
import com.alvodex.stu.ui.activity.UserEntryActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import app.ui.listener.LoginTokenCallback2;
import app.ui.listener.LoginPhoneUsernameWatcher;
import app.ui.listener.LoginPasswordWatcher;
import app.ui.listener.LoginPhoneFocusListener;
import app.ui.listener.LoginPhoneClickListener;
import app.ui.listener.LoginPhoneKeyListener;
import app.util.Logger;
import app.util.EventTracker;
import app.di.component.AppComponent;
import app.model.LoginInfo;
import app.model.LoginRecord;
import app.config.LoginRecordCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LoginPhoneFragment extends BaseFragment {

    public static final int DEFAULT_LOGIN_TYPE = 1;

    @BindView(R.id.iv_login_more)
    public ImageView ivLoginMore;
    @BindView(R.id.ll_username)
    public LinearLayout llUsername;
    @BindView(R.id.lv_login_more)
    public ListView lvLoginMore;
    @BindView(R.id.ll_login_more)
    public LinearLayout llLoginMore;
    @BindView(R.id.ll_password)
    public LinearLayout llPassword;
    @BindView(R.id.btn_login)
    public TextView btnLogin;
    @BindView(R.id.et_login_username)
    public EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    public EditText etLoginPassword;
    @BindView(R.id.iv_clear_username)
    public ImageView ivClearUsername;
    @BindView(R.id.iv_clear_password)
    public ImageView ivClearPassword;

    public LoginHistoryAdapter historyAdapter;
    /**
     * Saved records, newest first, followed by one clear-history entry when any exist. initView
     * must create this list before refreshHistory runs, because refreshHistory clears it in place
     * and the adapter is built on the same instance.
     */
    public List<LoginRecord> loginHistory;
    // 登录历史列表是否展开
    public boolean loginMoreExpanded = false;
    /**
     * Set true whenever the fields are filled from a saved record, and sent to submitLogin. In
     * this class only initView resets it to false, so typing over a history-filled form leaves it
     * true.
     */
    public boolean fromHistory;
    /**
     * Localized label of the appended clear-history entry; item clicks compare usernames against
     * it to recognise that entry.
     */
    public String clearHistoryLabel;
    /**
     * A single key listener instance is shared by both input fields.
     */
    public View.OnKeyListener keyListener = new LoginPhoneKeyListener(this);

    /**
     * Returns a fragment with an empty arguments bundle, matching the empty getArgs.
     */
    public static LoginPhoneFragment newInstance() {
        Bundle args = new Bundle();

        LoginPhoneFragment fragment = new LoginPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static entry points that let other classes call these private methods through a fragment
     * reference.
     */
    public static void collapseLoginMoreOf(LoginPhoneFragment fragment) { fragment.collapseLoginMore(); }
    public static boolean isInputFilledOf(LoginPhoneFragment fragment) { return fragment.isInputFilled(); }
    public static void completeLoginFor(LoginPhoneFragment fragment, String token, Long studentId) { fragment.completeLogin(token, studentId); }

    /**
     * Does nothing once the activity is gone. It clears the expanded flag before touching views,
     * so the flag stays correct even when the views are unbound.
     */
    private void collapseLoginMore() {
        if (!isActivityAlive()) {
            return;
        }
        loginMoreExpanded = false;
        // All four views become null after the view binding is unbound, so the visual update is
        // skipped in that case.
        if (ivLoginMore != null && llUsername != null && llLoginMore != null && btnLogin != null) {
            ivLoginMore.setImageResource(R.drawable.icon_login_more_down);
            llUsername.setBackgroundResource(R.drawable.background_login_edittext_bg);
            llLoginMore.setVisibility(View.GONE);
            // The button is only re-enabled, never disabled here, and only when both fields hold
            // text. Collapsing with an empty field leaves the button disabled from
            // expandLoginMore.
            if (isInputFilled()) {
                btnLogin.setEnabled(true);
            }
        }
    }

    /**
     * Uses isNotEmpty, so whitespace-only text counts as filled. A null or empty field makes the
     * result false.
     */
    private boolean isInputFilled() {
        return StringUtils.isNotEmpty(etLoginUsername.getText())
                && StringUtils.isNotEmpty(etLoginPassword.getText());
    }

    /**
     * Disables login while the list is open. collapseLoginMore is what can turn it back on.
     */
    private void expandLoginMore() {
        if (!isActivityAlive()) {
            return;
        }
        loginMoreExpanded = true;
        if (ivLoginMore != null && llUsername != null && llLoginMore != null && btnLogin != null) {
            ivLoginMore.setImageResource(R.drawable.icon_login_more_up);
            llUsername.setBackgroundResource(R.drawable.background_login_edittext_bg_half);
            llLoginMore.setVisibility(View.VISIBLE);
            btnLogin.setEnabled(false);
        }
    }

    /**
     * Reloads records from the cache, blanks both fields and hides the drop-down arrow. The arrow
     * is shown again only if records exist. It then appends the clear entry and replaces the
     * adapter with a new one over the same list.
     */
    public void refreshHistory() {
        loginHistory.clear();
        loginHistory.addAll(LoginRecordCache.getInstance().loadAllNewestFirst());
        etLoginUsername.setText("");
        etLoginPassword.setText("");
        ivLoginMore.setVisibility(View.GONE);
        if (ListU.notEmpty(loginHistory)) {
            ivLoginMore.setVisibility(View.VISIBLE);
            LoginRecord record = loginHistory.get(0);
            // Prefills only when the newest username is all digits. For example, "12345" fills
            // both fields and enables login, while "abc12" leaves the form blank.
            if (record != null && isPhoneNumber(record.getUsername())) {
                etLoginUsername.setText(record.getUsername());
                etLoginPassword.setText(record.getPassword());
                fromHistory = true;
                btnLogin.setEnabled(true);
            }

            clearHistoryLabel = getResources().getString(R.string.clear_history);
            // Sentinel entry: id 0 with the label as its username, placed last so it shows at the
            // bottom of the drop-down.
            LoginRecord clear = new LoginRecord();
            clear.setId(0L);
            clear.setUsername(clearHistoryLabel);
            loginHistory.add(clear);

            historyAdapter = new LoginHistoryAdapter(context, R.layout.item_aty_login_more_list, loginHistory);
            lvLoginMore.setAdapter(historyAdapter);
        } else {
            // With no history, the list view itself is hidden and login stays disabled until the
            // watchers react to typing.
            lvLoginMore.setVisibility(View.GONE);
            btnLogin.setEnabled(false);
        }
    }

    @Override
    public void getArgs(Bundle arguments) {
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public int setView() {
        return R.layout.frg_login_phone;
    }

    @Override
    public void initView() {
        loginHistory = new ArrayList<>();
        // Sizes the drop-down to a sixth of the screen height. On a 1920-pixel screen that is 320
        // pixels.
        ViewGroup.LayoutParams params = llLoginMore.getLayoutParams();
        params.height = StudentApplication.getScreenHeight() / 6;
        llLoginMore.setLayoutParams(params);
        btnLogin.setEnabled(false);
        fromHistory = false;
        refreshHistory();
    }

    /**
     * Matches only when the whole string is one or more ASCII digits, so "" and "+12" fail and
     * "0012" passes.
     */
    public boolean isPhoneNumber(String input) {
        return input.matches("[0-9]{1,}");
    }

    @Override
    public void setListener() {
        // throttleFirst forwards the first click and drops any further clicks within 500 ms. The
        // submit happens only when the host is a UserEntryActivity, and the raw field text is sent
        // with the history flag and the "phone" source tag.
        RxView.clicks(btnLogin).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            FragmentActivity act = getActivity();
            if (act instanceof UserEntryActivity) {
                EventTracker.reportButtonClick("user_login_phone_number_login_button", "login_phone");
                ((UserEntryActivity) act).submitLogin(etLoginUsername.getText().toString(), etLoginPassword.getText().toString(), fromHistory, "phone");
            }
        }, (Action1<Throwable>) Logger::reportThrowable);

        RxView.longClicks(btnLogin).filter(aVoid -> {
            return false;
        }).subscribe(new LoginTokenCallback2(this));

        // The arrow toggles the drop-down based on loginMoreExpanded, not on the current view
        // visibility.
        RxView.clicks(ivLoginMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (loginMoreExpanded) {
                collapseLoginMore();
            } else {
                expandLoginMore();
            }
        }, (Action1<Throwable>) Logger::reportThrowable);
        // The emitted integer is the clicked row position, looked up in the adapter currently set
        // by refreshHistory.
        RxAdapterView.itemClicks(lvLoginMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(integer -> {
            LoginRecord record = historyAdapter.getItem(integer);
            if (StringUtils.equals(record.getUsername(), clearHistoryLabel)) {
                collapseLoginMore();
                etLoginUsername.setText("");
                etLoginPassword.setText("");
                // Empties the persisted cache and the in-memory list, then notifies the adapter so
                // the drop-down shows no rows. The arrow icon itself stays visible.
                LoginRecordCache.getInstance().deleteAll();
                loginHistory.clear();
                historyAdapter.notifyDataSetChanged();
            } else {
                collapseLoginMore();
                etLoginUsername.setText(record.getUsername());
                // Puts the cursor after the inserted username; StringU.length supplies the offset.
                etLoginUsername.setSelection(StringU.length(record.getUsername()));
                etLoginPassword.setText(record.getPassword());
                fromHistory = true;
            }
        }, (Action1<Throwable>) Logger::reportThrowable);
        // Clearing the username also clears the password and hides both clear icons.
        RxView.clicks(ivClearUsername).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            etLoginUsername.setText("");
            etLoginPassword.setText("");
            ivClearUsername.setVisibility(View.INVISIBLE);
            ivClearPassword.setVisibility(View.INVISIBLE);
        }, (Action1<Throwable>) Logger::reportThrowable);
        RxView.clicks(ivClearPassword).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            etLoginPassword.setText("");
            ivClearPassword.setVisibility(View.INVISIBLE);
        }, (Action1<Throwable>) Logger::reportThrowable);
        etLoginUsername.addTextChangedListener(new LoginPhoneUsernameWatcher(this));
        etLoginPassword.addTextChangedListener(new LoginPasswordWatcher(this));
        etLoginUsername.setOnFocusChangeListener(new LoginPhoneFocusListener(this));
        etLoginUsername.setOnClickListener(new LoginPhoneClickListener(this));
        etLoginUsername.setOnKeyListener(keyListener);
        etLoginPassword.setOnKeyListener(keyListener);
    }

    /**
     * Writes two login flags, the token and the student id to preferences and to
     * StudentApplication. It then wraps the same values in a LoginInfo for the host activity,
     * tagged "manual". The cast assumes the host is a UserEntryActivity.
     */
    private void completeLogin(String token, Long studentId) {
        PreferenceU sp = PreferenceU.getInstance(context);
        sp.saveBoolean("apilogin", false);
        sp.saveBoolean("vlogin300", true);
        sp.saveString("token", token);
        sp.saveLong("studentid", studentId);
        StudentApplication.setStudentId(studentId);
        StudentApplication.setToken(token);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setId(studentId);
        loginInfo.setToken(token);
        ((UserEntryActivity) activity).saveLoginInfo(loginInfo, "manual", false);
    }

}
