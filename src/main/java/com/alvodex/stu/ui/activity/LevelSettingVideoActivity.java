/*
 * Lets the user pick an age grading from a two-column grid and posts the chosen value to the
 * server. initView loads the speaking picture, builds the adapter and fills the grid from
 * StaticResources. An item click reveals the confirm text and records the item's value. A confirm
 * tap sends that value together with the user token, and LevelSettingCallback handles the reply.
 * onDestroy releases the player, its controller and the playback timer.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.LevelSettingAdapter;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.GradingBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.ui.callback.LevelSettingVideoCallback;
import app.ui.callback.LevelSettingCallback;
import app.util.ImageLoader;
import app.ui.contract.PlaceholderView;
import app.util.Logger;
import app.util.StaticResources;
import app.di.component.AppComponent;
import app.network.RetrofitFactory;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.Observable;

/**
 * 设置年龄介绍视频
 */
public class LevelSettingVideoActivity extends BaseActivity implements PlaceholderView {

    @BindView(R.id.video_view_introduce)
    public IjkVideoView videoViewIntroduce;
    @BindView(R.id.video_controller_introduce)
    public IjkMediaController videoControllerIntroduce;
    @BindView(R.id.fl_video_introduce)
    public FrameLayout flVideoIntroduce;
    @BindView(R.id.tvConfirm)
    public TextView tvConfirm;
    @BindView(R.id.ivSpeakBg)
    public ImageView ivSpeakBg;
    @BindView(R.id.ivBg)
    public ImageView ivBg;
    @BindView(R.id.ivFish)
    public ImageView ivFish;
    @BindView(R.id.tvFishSpeak)
    public TextView tvFishSpeak;
    @BindView(R.id.ervContent)
    public EasyRecyclerView ervContent;

    public LevelSettingAdapter adapter;

    /**
     * Value of the last clicked grading. It stays 0 until an item is clicked.
     */
    public int selectedValue;
    public List<GradingBean> gradings;
    /**
     * Timer started when the video is prepared. It is kept so onDestroy can cancel it if it has
     * not fired yet.
     */
    public Subscription playerSubscription;
    public String name;

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.aty_level_setting;
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        ImageLoader.with(context).load(R.drawable.alvodex_speak).into(ivFish);
        // The click lambda reads gradings, which loadLevels assigns right after this, before any
        // item can be clicked.
        adapter = new LevelSettingAdapter(this, position -> {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("确定");
            selectedValue = gradings.get(position).getValue();
        });
        loadLevels();
    }

    private void loadLevels() {
        tvFishSpeak.setText(getString(R.string.hello_age));
        gradings = StaticResources.getGradings();
        ervContent.setLayoutManager(new GridLayoutManager(context, 2));
        ervContent.setAdapter(adapter);
        adapter.setData(gradings,true);
    }

    /**
     * Empty override that skips super, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        if (videoViewIntroduce != null) {
            videoViewIntroduce.stopPlayback();
            videoViewIntroduce.release(true);
        }
        if (videoControllerIntroduce != null) {
            videoControllerIntroduce.release();
            videoControllerIntroduce = null;
        }
        if (playerSubscription != null && !playerSubscription.isUnsubscribed()) {
            playerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // Once the video is prepared, a timer as long as its duration in milliseconds is started,
        // and the controller is shown on the main thread when it fires. For example, a 30000 ms
        // video reveals the controller 30 seconds after it is prepared.
        videoViewIntroduce.setOnPreparedListener(iMediaPlayer -> playerSubscription = Observable.timer(iMediaPlayer.getDuration(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    videoControllerIntroduce.setVisibility(View.VISIBLE);
                }, Logger::reportThrowable));
        videoControllerIntroduce.setCallback(new LevelSettingVideoCallback(this));
        RxView.clicks(tvConfirm).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            submitPreference();
        }, Logger::reportThrowable);
    }


    /**
     * 提交年龄设置
     */
    private void submitPreference() {
        // The loading dialog appears before the request is enqueued. LevelSettingCallback holds
        // this activity and deals with the response.
        showLoadingDialog("");
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).postSystematicPreference(selectedValue,
                StudentApplication.getToken())
                .enqueue(new LevelSettingCallback(this));
    }


}
