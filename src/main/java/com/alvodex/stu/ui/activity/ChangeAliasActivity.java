/*
 * Lets the user replace an alias while showing the matching avatar. getArgs reads the id, old
 * alias and avatar URL from the bundle, and initView shows the old alias as the hint and loads the
 * avatar. setListener passes this activity to the back, save, text and editor-action listeners,
 * and handleResult injects aliasPresenter. The outcome arrives through the LoadStatusView methods:
 * showLoadingState shows an error tip and keeps the screen open, while hideLoadingState shows a
 * success tip, returns the new alias with RESULT_OK and finishes. Closing the screen posts an
 * AliasPageClosedEvent.
 */
package com.alvodex.stu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import core.app.base.event.AliasPageClosedEvent;
import app.di.component.AppComponent;
import app.di.component.ChangeAliasInjector;
import app.di.ChangeAliasModule;
import app.presenter.TitleCallback;
import app.ui.callback.AliasEditorActionListener;
import app.ui.callback.ChangeAliasCancelListener;
import app.ui.callback.ChangeAliasSaveListener;
import app.ui.callback.ChangeAliasTextWatcher;
import app.ui.contract.LoadStatusView;
import app.util.FrescoImageLoader;
import app.util.StaticResources;

import javax.inject.Inject;

public class ChangeAliasActivity extends BaseActivity implements LoadStatusView {

    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.et_change_alias)
    public EditText etChangeAlias;

    @BindView(R.id.rl_change_alias)
    public RelativeLayout rlChangeAlias;
    @BindView(R.id.iv_change_alias_avatar)
    public SimpleDraweeView ivChangeAliasAvatar;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @Inject
    public TitleCallback aliasPresenter;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    /**
     * Read from the "change_alias_id" extra; it is null if the key is absent.
     */
    public String changeAliasId;
    public String oldAlias;
    /**
     * Sent back as the "new_alias" extra by hideLoadingState; this class only reads it.
     */
    public String newAlias;

    @BindView(R.id.iv_line)
    public ImageView ivLine;
    public String avatarUrl;

    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;

    @Override
    public void showLoadingState() {
        // Used here as the failure callback: it shows the change_alias_error tip and leaves the
        // screen open.
        onTip(getString(R.string.change_alias_error));

    }

    @Override
    public void hideLoadingState() {
        onTip(getString(R.string.change_alias_success));
        Intent intent = new Intent();
        // The caller receives the alias through this extra together with RESULT_OK.
        intent.putExtra("new_alias", newAlias);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void getArgs(Bundle bundle) {
        // Bundle.getString returns null for a missing key, so any of these three fields can be
        // null.
        changeAliasId = bundle.getString("change_alias_id");
        oldAlias = bundle.getString("change_alias_name");
        avatarUrl = bundle.getString("change_alias_avatar");
    }

    @Override
    public void initView() {
        // A null old alias leaves the field without a hint.
        etChangeAlias.setHint(oldAlias);
        etChangeAlias.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // isNotEmpty is false for both null and "", so either case falls back to the default
        // figure URI. Both branches request a 50 by 50 size.
        if (StringUtils.isNotEmpty(avatarUrl))
            ivChangeAliasAvatar.setController(FrescoImageLoader.buildSizedController(avatarUrl, 50, 50));
        else
            ivChangeAliasAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), 50, 50));

    }

    @Override
    public void onDestroy() {
        // Posted before super.onDestroy each time the screen is destroyed, whether or not the
        // alias was saved.
        OttoManager.getInstance().post(new AliasPageClosedEvent());
        super.onDestroy();
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(new ChangeAliasCancelListener(this));
        tvHeaderTitle.setText(getString(R.string.change_alias));
        btnHeaderRight.setText(getString(R.string.finish));
        btnHeaderRight.setTextColor(getResources().getColor(R.color.emchat_yellow));
        btnHeaderRight.setOnClickListener(new ChangeAliasSaveListener(this));
        etChangeAlias.addTextChangedListener(new ChangeAliasTextWatcher(this));
        etChangeAlias.setOnEditorActionListener(new AliasEditorActionListener(this));
    }

    @Override
    public void handleResult(AppComponent component) {
        // aliasPresenter stays null until this injection runs; the module is built with this
        // activity.
        ChangeAliasInjector
                .builder()
                .appComponent(component)
                .module(new ChangeAliasModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setView() {
        return R.layout.aty_change_alias;
    }

}
