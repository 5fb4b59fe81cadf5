/*
 * Lets the user pick between two accounts described in a JSON string from the launching Intent.
 * getArgs reads the Intent extras, pulls the userNew and userOld objects out of that JSON and
 * converts each one to a ChooseAccount. initView then sizes and places the two panels with
 * LayoutScaler and fills each detail text from those objects, so getArgs must have run first.
 * setListener gives each panel its own click listener, and handleResult builds the component that
 * injects the presenter. When showPageLoading is called, the screen returns RESULT_OK to its
 * caller and closes.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ChooseAccount;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.di.component.AppComponent;
import app.di.component.ChooseAccountComponentImpl;
import app.di.ChooseAccountModule;
import app.ui.contract.PageStateView;
import app.ui.callback.ChooseAccountClickListener;
import app.ui.callback.ChooseAccountClickListener2;
import app.presenter.ChooseAccountPresenter;
import app.util.LayoutScaler;

import javax.inject.Inject;

public class ChooseAccountActivity extends BaseActivity implements PageStateView {

    @BindView(R.id.tv_choosse_account_title)
    public TextView tvChoosseAccountTitle;
    @BindView(R.id.tv_choosse_account_desc)
    public TextView tvChoosseAccountDesc;
    @BindView(R.id.tv_account1_detail)
    public TextView tvAccount1Detail;
    @BindView(R.id.ll_account1)
    public LinearLayout llAccount1;
    @BindView(R.id.tv_account2_detail)
    public TextView tvAccount2Detail;
    @BindView(R.id.ll_account2)
    public LinearLayout llAccount2;
    @BindView(R.id.tv_choose_account_end)
    public TextView tvChooseAccountEnd;
    /**
     * Public state filled by getArgs; the click listeners and the module are given this activity
     * and so can reach it.
     */
    public String chooseAccountJson;
    public String openId;
    public String oldOpenId;
    public String oldUserJson;
    public String newUserJson;
    public ChooseAccount newAccount;
    public ChooseAccount oldAccount;

    @Override
    public int setView() {
        return R.layout.aty_choose_account;
    }

    @Inject
    public ChooseAccountPresenter presenter;

    @Override
    public void showPageLoading() {
        // This screen reports success and closes instead of showing a loading state.
        setResult(RESULT_OK);
        // setResult has to come before finish, so that the caller receives RESULT_OK when this
        // activity closes.
        finish();
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the dependency component from the app-wide component plus a module that holds
        // this activity, then injects the presenter field.
        ChooseAccountComponentImpl.builder().setComponent(appComponent)
                .setDependency(new ChooseAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        chooseAccountJson = getIntent().getStringExtra("chooseaccount");
        openId = getIntent().getStringExtra("openid");
        oldOpenId = getIntent().getStringExtra("openid_old");
        // Both accounts come from one JSON string: userOld and userNew are nested entries that are
        // read out as strings and then parsed separately.
        oldUserJson = BaseJson.getString(chooseAccountJson, "userOld");
        newUserJson = BaseJson.getString(chooseAccountJson, "userNew");
        newAccount = GsonU.convert(newUserJson, ChooseAccount.class);
        oldAccount = GsonU.convert(oldUserJson, ChooseAccount.class);
    }

    @Override
    public void initView() {
        // These casts assume each view's parent is a FrameLayout; any other parent type throws a
        // ClassCastException.
        FrameLayout.LayoutParams tvChoosseAccountTitleParams = (FrameLayout.LayoutParams) tvChoosseAccountTitle.getLayoutParams();
        tvChoosseAccountTitleParams.setMargins(0, LayoutScaler.scaleByWidth(1, 11), 0, 0);
        tvChoosseAccountTitle.setLayoutParams(tvChoosseAccountTitleParams);

        FrameLayout.LayoutParams tvChoosseAccountDescParams = (FrameLayout.LayoutParams) tvChoosseAccountDesc.getLayoutParams();
        tvChoosseAccountDescParams.setMargins(LayoutScaler.scaleByHeight(1, 10), LayoutScaler.scaleByWidth(11, 60), LayoutScaler.scaleByHeight(1, 10), 0);
        tvChoosseAccountDesc.setLayoutParams(tvChoosseAccountDescParams);

        FrameLayout.LayoutParams llAccount1Params = (FrameLayout.LayoutParams) llAccount1.getLayoutParams();
        llAccount1Params.width = LayoutScaler.scaleByHeight(7, 20);
        llAccount1Params.height = LayoutScaler.scaleByWidth(1, 3);
        llAccount1Params.setMargins(LayoutScaler.scaleByHeight(1, 10), LayoutScaler.scaleByWidth(3, 8), 0, LayoutScaler.scaleByWidth(1, 12));
        llAccount1.setLayoutParams(llAccount1Params);
        // The first panel shows the new account and the second panel the old one. The score, gold
        // and level arguments must match the placeholder order in account_detail.
        tvAccount1Detail.setText(String.format(getString(R.string.account_detail), newAccount.getScore(), newAccount.getGold(), newAccount.getLevel()));

        FrameLayout.LayoutParams llAccount2Params = (FrameLayout.LayoutParams) llAccount2.getLayoutParams();
        llAccount2Params.width = LayoutScaler.scaleByHeight(7, 20);
        llAccount2Params.height = LayoutScaler.scaleByWidth(1, 3);
        llAccount2Params.setMargins(LayoutScaler.scaleByHeight(11, 20), LayoutScaler.scaleByWidth(3, 8), 0, LayoutScaler.scaleByWidth(1, 12));
        llAccount2.setLayoutParams(llAccount2Params);
        tvAccount2Detail.setText(String.format(getString(R.string.account_detail), oldAccount.getScore(), oldAccount.getGold(), oldAccount.getLevel()));

        FrameLayout.LayoutParams tvChooseAccountEndParams = (FrameLayout.LayoutParams) tvChooseAccountEnd.getLayoutParams();
        tvChooseAccountEndParams.setMargins(LayoutScaler.scaleByHeight(1, 10), LayoutScaler.scaleByWidth(31, 40), LayoutScaler.scaleByHeight(1, 10), 0);
        tvChooseAccountEnd.setLayoutParams(tvChooseAccountEndParams);
    }

    @Override
    public void setListener() {
        // Panel one, which shows the new account, gets ChooseAccountClickListener2, and panel two,
        // which shows the old account, gets ChooseAccountClickListener.
        llAccount1.setOnClickListener(new ChooseAccountClickListener2(this));
        llAccount2.setOnClickListener(new ChooseAccountClickListener(this));
    }

    /**
     * Does nothing; this screen shows no empty state.
     */
    @Override
    public void showPageEmpty() {
    }

}
