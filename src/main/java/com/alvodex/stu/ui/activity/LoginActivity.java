/*
 * Runs the login screen. It fills the account and password fields from the newest saved login
 * record and offers a drop-down of earlier records, whose last row clears the history. A login tap
 * strips spaces from both fields and passes them to the presenter. The presenter then calls back
 * onTip on failure or showLoginInfo on success, and both re-enable the button. On success the
 * credentials are saved as the newest record and the main screen opens. Picking a history row
 * restarts this activity with AUTOLOGIN set, so initView fills the fields from the extras and taps
 * login itself after 100 ms.
 */
package com.alvodex.stu.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.LoginHistoryAdapter;
import com.alvodex.stu.bus.EventBusHolder;
import app.config.LoginRecordCache;
import app.model.LoginRecord;
import app.model.LoginInfo;
import app.di.component.AppComponent;
import app.event.FinishEvent;
import app.ui.contract.ShareView2;
import app.presenter2.LoginPresenter2;
import app.api.SignupApi;
import com.alvodex.stu.utils.tools.ImageRequestUtils;
import cn.selvonia.commons.tools.ListU;
import com.alvodex.stu.utils.tools.PreferenceHelper;
import org.apache.commons.lang3.StringUtils;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.ResetPasswordDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements ShareView2 {

    @Inject
    LoginPresenter2 presenter;
    @Inject
    PreferenceHelper utils;
    @BindView(R.id.btn_login)
    Button btnLogin;
    LoginHistoryAdapter historyAdapter;
    ResetPasswordDialog progressDialog;
    LoginRecordCache userDao;
    @BindView(R.id.ev_login_no)
    EditText evLoginNo;
    @BindView(R.id.ev_login_pw)
    EditText evLoginPw;
    /**
     * Hold the space-stripped credentials from the last button-state check or login tap;
     * saveLoginRecord stores these values, not the ones in the server response.
     */
    String username;
    String password;
    /**
     * Picks the background in setBackgroundImage: 1 gives login_menu_2, 2 gives login_menu_3, and
     * anything else, including the default 0, gives login_menu_1.
     */
    int loginMenuImage;
    boolean autoLogin;
    @BindView(R.id.ib_login_back)
    ImageButton ibLoginBack;
    @BindView(R.id.iv_clear_password)
    ImageView ivClearPassword;
    @BindView(R.id.iv_clear_username)
    ImageView ivClearUsername;
    @BindView(R.id.iv_login_background)
    SimpleDraweeView ivLoginBackground;
    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.iv_login_more)
    ImageView ivLoginMore;
    /**
     * Saved records, newest first, plus one extra trailing entry that the item click listener
     * treats as "clear history".
     */
    List<LoginRecord> historyList;
    Bundle extras;
    @BindView(R.id.ll_d)
    LinearLayout llD;
    @BindView(R.id.ll_login_more)
    LinearLayout llLoginMore;
    @BindView(R.id.lv_login_more)
    ListView lvLoginMore;
    String clearHistoryLabel;
    @BindView(R.id.rl_login_more)
    RelativeLayout rlLoginMore;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R.id.tv_forget_pw)
    TextView tvForgetPw;
    boolean autoFilled = false;


    @Override
    public void getArgs(Bundle args) {
        // Extras can be null when the screen starts without a bundle; the fields then keep 0 and
        // false, so initView only reads extras when autoLogin is true, which needs a non-null
        // bundle.
        extras = getIntent().getExtras();
        if (extras != null) {
            loginMenuImage = extras.getInt("LOGIN_MENU_IMAGE");
            autoLogin = extras.getBoolean("AUTOLOGIN", false);
        }
    }

    @Override
    public int setView() {
        return R.layout.aty_login;

    }

    @Override
    public void initView() {
        userDao = LoginRecordCache.getInstance();
        // Pans the window instead of resizing the layout, so the focused field stays in view when
        // the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Depends on loginMenuImage, which getArgs has already read from the extras.
        setBackgroundImage();
        restoreLastLogin();
        if (autoLogin) {
            username = extras.getString("username");
            password = extras.getString("password");
            evLoginNo.setText(username);
            evLoginPw.setText(password);
            btnLogin.requestFocus();
            // The posted click runs after the current setup work ends, and performClick only does
            // something if setListener has attached the login listener by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnLogin.performClick();
                }
            }, 100);
        } else {
            restoreLastLogin();
            updateLoginButtonState();
            fillLastUser();
        }
    }

    public void updateLoginButtonState() {
        // Removing spaces means a field holding only spaces counts as empty; for example "ab 12"
        // becomes "ab12". INVISIBLE hides the button but keeps its space in the layout.
        username = evLoginNo.getText().toString().replace(" ", "");
        password = evLoginPw.getText().toString().replace(" ", "");
        if (StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(password)) {
            btnLogin.setVisibility(View.VISIBLE);
        } else {
            btnLogin.setVisibility(View.INVISIBLE);
        }
    }

    //从数据库检索上次登录的记录
    private void restoreLastLogin() {
        LoginRecord user = userDao.findLatest();
        if (user != null) {
            evLoginNo.setText(user.getUsername());
            // Puts the cursor after the last character of the restored account name.
            evLoginNo.setSelection(user.getUsername().length());
            evLoginPw.setText(user.getPassword());
            updateLoginButtonState();
            loadLoginHistory();
            ivLoginMore.setVisibility(View.VISIBLE);
        } else {
            ivLoginMore.setVisibility(View.GONE);
        }

        // the history drop-down takes a sixth of the screen height
        ViewGroup.LayoutParams layoutParams = llLoginMore.getLayoutParams();
        // For example, a 1920 px screen gives a 320 px tall drop-down.
        layoutParams.height = StudentApplication.getScreenHeight() / 6;
        llLoginMore.setLayoutParams(layoutParams);

    }

    public void loadLoginHistory() {
        // Each call fetches a fresh list and a fresh adapter, so the clear entry is added to the
        // new list rather than stacked on an old one.
        historyList = userDao.loadAllNewestFirst();
        if (ListU.notEmpty(historyList)) {
            clearHistoryLabel = getResources().getString(R.string.clear_history);
            // last entry of the list acts as the "clear history" item
            LoginRecord temp = new LoginRecord();
            // Id 0 and the localized label in the username slot let the adapter show this entry
            // like an account row.
            temp.setId((long) 0);
            temp.setUsername(clearHistoryLabel);
            historyList.add(temp);
            lvLoginMore.setOnItemClickListener(historyItemClickListener);
            historyAdapter = new LoginHistoryAdapter(context, R.layout.item_aty_login_more_list, historyList);
            lvLoginMore.setAdapter(historyAdapter);
        }

    }

    private void fillLastUser() {
        // Gets the cache again and repeats the prefill; it also marks the fields as auto-filled
        // when a record exists.
        userDao = LoginRecordCache.getInstance();
        LoginRecord user = userDao.findLatest();
        if (user != null) {
            evLoginNo.setText(user.getUsername());
            evLoginNo.setSelection(user.getUsername().length());
            evLoginPw.setText(user.getPassword());
            autoFilled = true;
        }
    }

    @Override
    public void setListener() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turned off so repeated taps can't send a second request; onTip and showLoginInfo
                // turn it back on.
                btnLogin.setClickable(false);
                username = evLoginNo.getText().toString().replace(" ", "");
                password = evLoginPw.getText().toString().replace(" ", "");
                presenter.onDownloadDone(username, password, autoLogin);
            }
        });

        ivClearUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evLoginNo.setText("");
            }
        });

        // Returning false leaves the touch unconsumed, so the normal click handling still runs.
        btnLogin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        evLoginNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });

        evLoginPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }

        });
        evLoginPw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    updateLoginButtonState();
                }
            }
        });
        evLoginNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    updateLoginButtonState();
                }
            }

        });
        tvForgetPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and kept in progressDialog so onShareFinished
                // can dismiss it.
                progressDialog = new ResetPasswordDialog(LoginActivity.this);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        });


        // Any touch on the background hides the keyboard. Returning false lets the view go on
        // handling the touch.
        rlWhole.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(rlWhole.getWindowToken(), 0);
                return false;
            }
        });
        ivLoginMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateMoreButton();
            }
        });
        ibLoginBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Unlike updateLoginButtonState, this does not strip spaces, so a field holding "  " counts as
     * filled here.
     */
    final boolean isInputFilled() {
        return StringUtils.isNotEmpty(evLoginNo.getText()) && StringUtils.isNotEmpty(evLoginPw.getText());
    }

    AdapterView.OnItemClickListener historyItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // The last position is the clear entry. The loop deletes positions 0 to position-1,
            // which are all the real records; with 3 records plus the clear entry, it removes 0, 1
            // and 2. historyList itself is not changed, and only the views are hidden.
            if (position == historyList.size() - 1) {
                for (int i = 0; i < position; i++) {
                    userDao.deleteByAccount(historyList.get(i).getUsername());
                }
                llLoginMore.setVisibility(View.GONE);
                ivLoginMore.setVisibility(View.GONE);
                return;
            }
            Bundle bundle;
            bundle = new Bundle();
            // The selected record's credentials reach the restarted screen through the same extras
            // that getArgs and initView read for auto-login.
            bundle.putString("username", historyList.get(position).getUsername());
            bundle.putString("password", historyList.get(position).getPassword());
            bundle.putBoolean("AUTOLOGIN", true);
            openActivity(LoginActivity.class, true, bundle);

        }
    };

    public void updateMoreButton() {
        if (llLoginMore.getVisibility() == View.VISIBLE) {
            llLoginMore.setVisibility(View.GONE);
        } else {
            llLoginMore.setVisibility(View.VISIBLE);
        }
        // The arrow icon follows the drop-down's new visibility, so it must be set after the
        // toggle above.
        ivLoginMore.setImageResource(llLoginMore.getVisibility() == View.VISIBLE ? R.drawable.ic_login_spinner_choose : R.drawable.ic_login_spinner);
    }

    private void setBackgroundImage() {
        if (1 == loginMenuImage) {
            ivLoginBackground.setImageURI(ImageRequestUtils.getResourceUri(R.drawable.login_menu_2));
        } else if (2 == loginMenuImage) {
            ivLoginBackground.setImageURI(ImageRequestUtils.getResourceUri(R.drawable.login_menu_3));
        } else {
            ivLoginBackground.setImageURI(ImageRequestUtils.getResourceUri(R.drawable.login_menu_1));
        }
    }

    @Override
    public void injectComponent(AppComponent activityComponent) {
        // Builds the presenter directly with this view and a new SignupApi; the given component is
        // not used.
        presenter = new LoginPresenter2(this, new SignupApi());
    }

    @Override
    public void onTip(String errorMessage) {
        // Failure path: the login button becomes tappable again before the message is shown.
        btnLogin.setClickable(true);
        super.onTip(errorMessage);
    }

    @Override
    public void showLoginInfo(LoginInfo loginResponse, String tag) {
        btnLogin.setClickable(true);
        // Posts FinishEvent to bus subscribers before saving and moving to the main screen.
        EventBusHolder.getInstance().post(new FinishEvent());
        saveLoginRecord(loginResponse);
        presenter.saveLoginMethod(loginResponse, tag);
        openActivity(MainActivity.class, true);
    }

    /**
     * Deleting by account before inserting keeps one record per username, and the new one is the
     * newest. Only the id comes from the response.
     */
    public void saveLoginRecord(LoginInfo item) {
        LoginRecord record = new LoginRecord();
        record.setId(item.getId());
        record.setUsername(username);
        record.setPassword(password);
        userDao.deleteByAccount(username);
        userDao.insert(record);
    }

    @Override
    public void onShareFinished() {
        // This callback is used for the reset-password dialog. Its success message goes through
        // onTip, which also re-enables the login button.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        onTip(getString(R.string.reset_success));
    }

    /**
     * Required by ShareView2; the login screen takes no action on these two callbacks.
     */
    @Override
    public void onShareMediaSelected(SHARE_MEDIA share_media) {

    }

    @Override
    public void shareUrl(String s, String url) {
    }

}
