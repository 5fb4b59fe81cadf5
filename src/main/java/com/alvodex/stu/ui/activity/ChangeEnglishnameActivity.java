/*
 * Lets the student edit their English name, or fill in a random one from one of two built-in name
 * lists. initView sets up the presenter and loading dialog and pre-fills the stored name. The
 * header's right button sends the text and the current profile to the presenter. When the
 * presenter answers through showMessage, the message is shown and the screen closes.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.dialog.LoadingDialog;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.EnglishNameWatcher;
import app.ui.contract.MessageView;
import app.presenter.AnswerCallback;
import app.presenter2.NicknamePresenter;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.util.RandomUtil;
import app.util.Logger;
import app.di.component.AppComponent;
import app.model.UserProfile;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 修改英文名
 *
 */
public class ChangeEnglishnameActivity extends BaseActivity implements MessageView {


    @BindView(R.id.ib_header_back) public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left) public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title) public TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right) public Button btnHeaderRight;
    @BindView(R.id.ib_header_right) public ImageButton ibHeaderRight;
    @BindView(R.id.et_new_nickname) public EditText etEnglishName;
    @BindView(R.id.tv_get_english_name) public TextView tvGetEnglishName;
    public UserProfile userInfo;

    /**
     * Shows the presenter's message and then closes the screen, whatever the message says.
     */
    @Override
    public void showMessage(String message) {
        onTip(message);
        finish();
    }

    /**
     * Flipped on every tap, so taps alternate between name list type 1 and type 2, starting with
     * 1.
     */
    public boolean randomMode;

    /**
     * Created directly in initView; setupActivityComponent is empty, so nothing is injected into
     * it.
     */
    public AnswerCallback presenter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        presenter = new NicknamePresenter(this);
        // Assigns the dialog inherited from BaseActivity, so base-class code that uses it has an
        // instance.
        loadingDialog = new LoadingDialog(context);
        tvHeaderTitle.setText(R.string.change_english_name);
        userInfo = StudentInfoHelper.getCurrentStudent();
        if (userInfo != null) {
            // A null name leaves the field empty instead of showing "null".
            String englishName = userInfo.getEnglish_name();
            if (englishName != null) {
                etEnglishName.setText(englishName);
            }
        }
        btnHeaderRight.setVisibility(View.VISIBLE);
        btnHeaderRight.setText(getString(R.string.finish));
    }

    @Override
    public void setListener() {
        btnHeaderRight.setOnClickListener(view -> {
            hideKeyboard();
            String englishName = etEnglishName.getText().toString();
            // Without a stored profile, the tap only hides the keyboard and sends nothing.
            if(userInfo == null) {
                return;
            }

            presenter.onAnswerChange(englishName, userInfo);

        });
        ibHeaderBack.setOnClickListener(view -> {
            hideKeyboard();
            finish();
        });
        // The watcher is given the activity itself.
        etEnglishName.addTextChangedListener(new EnglishNameWatcher(this));
        // Throttled to one handled tap per 500 ms, so a quick double tap does not flip the list
        // type twice.
        RxView.clicks(tvGetEnglishName)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    randomMode = !randomMode;
                    fetchRandomName(randomMode ? 1 : 2);
                }, Logger::reportThrowable
        );
    }

    @Override
    public void getArgs(Bundle arg) {

    }

    @Override
    public int setView() {
        return R.layout.aty_change_english_name;
    }

    private String fetchRandomName( int type) {
        List<String> englishNames = StaticResources.loadEnglishNames(type);
        // When the list is null or empty, the text field keeps its current content.
        if (englishNames == null || englishNames.size() == 0) {
            return "";
        }
        String newName = englishNames.get(RandomUtil.randomIntBetween(0, englishNames.size()));
        etEnglishName.setText(newName);
        return newName;
    }

}
