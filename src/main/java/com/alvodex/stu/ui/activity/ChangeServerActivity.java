/*
 * Lets the user pick one of four fixed back-end configurations from a list. initView hides the
 * left header text, sets the title, builds the ServerInfo entries entirely from string resources,
 * and gives them to a ChangeServerAdapter on the ListView. setListener passes this activity to an
 * item-click listener and a back listener. The list, adapter and isForward flag are public fields
 * that those listener objects can read. No injection happens, because handleResult is empty.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.ChangeServerAdapter;
import com.alvodex.stu.model.ServerInfo;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.ui.callback.ServerSelectListener;
import app.ui.callback.ChangeServerCloseListener;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class ChangeServerActivity extends BaseActivity {

    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.lv_change_server)
    public ListView lvChangeServer;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.iv_header_back)
    public ImageButton ivTitleBtnLeft;
    @BindView(R.id.iv_header_right)
    public ImageButton ibtnHeaderRight;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;

    /**
     * Filled once in initView, in the order initServerList appends, and the adapter is built over
     * this same list.
     */
    public List<ServerInfo> serverList;
    public ChangeServerAdapter adapter;
    /**
     * Stays false unless the launching intent carries a true "isforward" extra.
     */
    public boolean isForward = false;


    @Override
    public void getArgs(Bundle bundle) {
        // Reads from the activity's own intent rather than the bundle argument, and passes the
        // current value as the fallback when the extra is absent.
        isForward = getIntent().getBooleanExtra("isforward", isForward);
    }


    @Override
    public int setView() {
        return R.layout.aty_change_server;
    }


    @Override
    public void initView() {

        // Hides the left header text and forces the title visible before setting its text.
        tvHeaderLeft.setVisibility(View.GONE);
        tvHeaderTitle.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText(getString(R.string.change_server));

        // The list must exist before initServerList appends to it, and it must be filled before
        // the adapter is built over it.
        serverList = new ArrayList<>();
        initServerList();
        adapter = new ChangeServerAdapter(context, R.layout.item_change_server, serverList);
        lvChangeServer.setAdapter(adapter);
    }

    /**
     * Appends four entries in a fixed order: local, pre-release cloud, official, then test. Every
     * value comes from a string resource, so changing an address means editing resources, not this
     * method.
     */
    private void initServerList() {
        ServerInfo onlineServer = new ServerInfo();
        onlineServer.setServerName(getString(R.string.local_server_name));
        onlineServer.setServerHost(getString(R.string.local_server_host));
        onlineServer.setServerDBName(getString(R.string.local_server_dbname));
        // The local entry uses the one recommend-url resource for pay, api, card index, recommend,
        // online and operation. It sets no voice engine or review OSS values, and its OCR address
        // comes from the online_server_ocr resource.
        onlineServer.setServerPayurl(getString(R.string.local_server_recommend_url));
        onlineServer.setServerApiurl(getString(R.string.local_server_recommend_url));
        onlineServer.setServerCardIndexUrl(getString(R.string.local_server_recommend_url));
        onlineServer.setServerRecommendUrl(getString(R.string.local_server_recommend_url));
        onlineServer.setServerOnline(getString(R.string.local_server_recommend_url));
        onlineServer.setServerOperation(getString(R.string.local_server_recommend_url));
        onlineServer.setServerOcrUrl(getString(R.string.online_server_ocr));
        serverList.add(onlineServer);

        ServerInfo preReleaseCloudServer = new ServerInfo();
        // The pre-release entry has its own name, host and database resources, but takes every
        // URL, the voice engine and both OSS values from the offical_* resources, the same ones
        // the official entry uses below.
        preReleaseCloudServer.setServerName(getString(R.string.cloud_server_name));
        preReleaseCloudServer.setServerHost(getString(R.string.cloud_server_host));
        preReleaseCloudServer.setServerDBName(getString(R.string.cloud_server_dbname));
        preReleaseCloudServer.setServerPayurl(getString(R.string.offical_server_payurl));
        preReleaseCloudServer.setServerApiurl(getString(R.string.offical_server_apiurl));
        preReleaseCloudServer.setServerCardIndexUrl(getString(R.string.offical_server_apiurl_cardindex));
        preReleaseCloudServer.setServerRecommendUrl(getString(R.string.offical_server_apiurl_recommend));
        preReleaseCloudServer.setServerOnline(getString(R.string.offical_server_online));
        preReleaseCloudServer.setServerOperation(getString(R.string.offical_server_operation));
        preReleaseCloudServer.setServerVoiceEngine(getString(R.string.offical_server_voice_engine));
        preReleaseCloudServer.setServerOcrUrl(getString(R.string.offical_server_ocr));
        preReleaseCloudServer.setDeterToReviewOSSUrl(getString(R.string.offical_server_determine_to_review_oss_url));
        preReleaseCloudServer.setDeterToReviewOSSBucket(getString(R.string.offical_server_determine_to_review_oss_bucket));
        serverList.add(preReleaseCloudServer);

        ServerInfo officalServer = new ServerInfo();
        // The official entry takes every value, name and host included, from offical_* resources.
        officalServer.setServerName(getString(R.string.offical_server_name));
        officalServer.setServerHost(getString(R.string.offical_server_host));
        officalServer.setServerDBName(getString(R.string.offical_server_dbname));
        officalServer.setServerPayurl(getString(R.string.offical_server_payurl));
        officalServer.setServerApiurl(getString(R.string.offical_server_apiurl));
        officalServer.setServerCardIndexUrl(getString(R.string.offical_server_apiurl_cardindex));
        officalServer.setServerRecommendUrl(getString(R.string.offical_server_apiurl_recommend));
        officalServer.setServerOnline(getString(R.string.offical_server_online));
        officalServer.setServerOperation(getString(R.string.offical_server_operation));
        officalServer.setServerVoiceEngine(getString(R.string.offical_server_voice_engine));
        officalServer.setServerOcrUrl(getString(R.string.offical_server_ocr));
        officalServer.setDeterToReviewOSSUrl(getString(R.string.offical_server_determine_to_review_oss_url));
        officalServer.setDeterToReviewOSSBucket(getString(R.string.offical_server_determine_to_review_oss_bucket));
        serverList.add(officalServer);

        ServerInfo testServer = new ServerInfo();
        // The test entry uses online_server_test_* keys for most fields. Its online value reuses
        // the test api URL, and voice engine, OCR and both OSS values come from online_server_*
        // keys instead.
        testServer.setServerName(getString(R.string.online_server_test_name));
        testServer.setServerHost(getString(R.string.online_server_test_host));
        testServer.setServerDBName(getString(R.string.online_server_test_dbname));
        testServer.setServerApiurl(getString(R.string.online_server_test_apiurl));
        testServer.setServerPayurl(getString(R.string.online_server_test_payurl));
        testServer.setServerRecommendUrl(getString(R.string.online_server_test_recommend_url));
        testServer.setServerCardIndexUrl(getString(R.string.online_server_test_cardindex));
        testServer.setServerOnline(getString(R.string.online_server_test_apiurl));
        testServer.setServerOperation(getString(R.string.online_server_test_operation));
        testServer.setServerVoiceEngine(getString(R.string.online_server_voice_engine));
        testServer.setServerOcrUrl(getString(R.string.online_server_ocr));
        testServer.setDeterToReviewOSSUrl(getString(R.string.online_server_determine_to_review_oss_url));
        testServer.setDeterToReviewOSSBucket(getString(R.string.online_server_determine_to_review_oss_bucket));
        serverList.add(testServer);
    }

    @Override
    public void setListener() {
        // Both listeners receive this activity and can reach serverList, adapter and isForward
        // through its public fields.
        lvChangeServer.setOnItemClickListener(new ServerSelectListener(this));
        ivTitleBtnLeft.setOnClickListener(new ChangeServerCloseListener(this));
    }

    /**
     * No per-screen component is built here, so no field of this activity is injected.
     */
    @Override
    public void handleResult(AppComponent component) {

    }
}
