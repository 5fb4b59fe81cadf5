/*
 * Lists pending friend requests. handleResult builds a dependency component that injects
 * presenter. initView then sets up the header, an empty list and its adapter, and calls
 * presenter.onPlayStart(). The presenter answers through RelationListView with either
 * showRelationships or showRelationEmpty. The header back and add-friend buttons are handled by
 * listener classes that receive this activity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.NewFriendApplyAdapter;
import com.alvodex.stu.model.RelationshipBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.callback.NewFriendCloseListener;
import app.ui.callback.NewFriendSearchClickListener;
import app.ui.contract.RelationListView;
import app.util.FrescoImageLoader;
import app.di.component.AppComponent;
import app.di.component.NewFriendApplyComponentImpl;
import app.di.NewFriendApplyModule;
import app.presenter.PlayStartCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 描述：新朋友申请列表.
 */
public class NewFriendApplyActivity extends BaseActivity implements RelationListView {

    @Inject
    public PlayStartCallback presenter;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.ib_header_right)
    public ImageButton ibHeaderRight;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.lv_new_application)
    public ListView lvNewApplication;
    @BindView(R.id.iv_new_application)
    public SimpleDraweeView ivNoNewApplication;

    /**
     * The adapter holds this same list. Updates change it in place and then notify the adapter, so
     * the reference must not be replaced.
     */
    public List<RelationshipBean> relationships;
    public NewFriendApplyAdapter adapter;

    /**
     * Starts toActivity through the given activity's startActivity overload; it uses no state of
     * this class.
     */
    public static void launch(NewFriendApplyActivity activity, Class toActivity) {
        activity.startActivity(toActivity);
    }

    @Override
    public int setView() {
        return R.layout.aty_new_application;
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getString(R.string.new_friend_request));
        btnHeaderRight.setVisibility(View.VISIBLE);
        btnHeaderRight.setText(getString(R.string.add_friend));
        relationships = new ArrayList<>();
        adapter = new NewFriendApplyAdapter(activity, relationships);
        lvNewApplication.setAdapter(adapter);
        // presenter is null until handleResult has injected it, so this call needs injection to
        // have run first.
        presenter.onPlayStart();
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(new NewFriendCloseListener(this));
        btnHeaderRight.setOnClickListener(new NewFriendSearchClickListener(this));
    }

    @Override
    public void handleResult(AppComponent component) {
        NewFriendApplyComponentImpl.builder()
                .setComponentDependency(component)
                .setDependency(new NewFriendApplyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {

    }

    @Override
    public void showRelationships(List<RelationshipBean> relationships) {
        lvNewApplication.setVisibility(View.VISIBLE);
        ivNoNewApplication.setVisibility(View.GONE);
        // Clearing and refilling keeps the list instance the adapter holds. The list view is shown
        // again in case an earlier empty result had hidden it.
        this.relationships.clear();
        this.relationships.addAll(relationships);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRelationEmpty() {
        lvNewApplication.setVisibility(View.GONE);
        ivNoNewApplication.setVisibility(View.VISIBLE);
        // Both sides come from the screen width using integer division. On a 1080-pixel-wide
        // screen this gives 864 by 648, a 4:3 shape. The same sizes go to the view's layout params
        // and to the Fresco controller for the tip image.
        int wight = StudentApplication.getScreenWidth() * 4 / 5;
        int height = StudentApplication.getScreenWidth() * 3 / 5;
        ViewGroup.LayoutParams layoutParams = ivNoNewApplication.getLayoutParams();
        layoutParams.width = wight;
        layoutParams.height = height;
        ivNoNewApplication.setLayoutParams(layoutParams);
        ivNoNewApplication.setController(FrescoImageLoader.buildResourceController(R.drawable.tip_emchat_no_new_apply, wight, height));
    }
}
