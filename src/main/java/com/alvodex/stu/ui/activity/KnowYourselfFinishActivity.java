/*
 * Shows the closing screen of the self-assessment quiz and, when a new difficulty was passed in, a
 * description naming that level. The difficulty read in getArgs picks initView's path: zero shows
 * the default text, and any other value goes to the injected presenter, whose module is built with
 * this activity as its RetryView. retryLoad turns the one-based difficulty into an index into the
 * static difficulty list, formats the description, and posts a TextHolder2 event on the Otto bus.
 * The start button only closes the screen.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.SettingDifficulty;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.contract.RetryView;
import app.presenter.ProgressView;
import app.util.Logger;
import app.util.StaticResources;
import app.di.component.AppComponent;
import app.di.component.KnowYourselfFinishComponentImpl;
import app.event.TextHolder2;
import app.di.RetryModule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class KnowYourselfFinishActivity extends BaseActivity implements RetryView {

    @BindView(R.id.tv_know_yourself_finish_description)
    public TextView tvKnowYourselfFinishDescription;
    @BindView(R.id.btn_start_learn)
    public Button btnStartLearn;

    @Inject
    public ProgressView presenter;
    /**
     * Difficulty handed over by the quiz screen; it stays 0 when none was passed, which the quiz
     * screen does when the level did not change.
     */
    public int difficulty;
    public KnowYourselfFinishActivity() {
    }


    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the component with a RetryModule that receives this activity, then injects
        // presenter into it.
        KnowYourselfFinishComponentImpl.builder()
                .dependencies(appComponent)
                .module(new RetryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setView() {
        return R.layout.aty_know_yourself_finish;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        if(savedInstanceState!=null){
            // A null bundle or a missing key both leave difficulty at 0.
            difficulty = savedInstanceState.getInt("difficulty",0);
        }
    }

    @Override
    public void initView() {
        // Records, keyed by student ID, that the quiz was finished; the flag is written every time
        // initView runs.
        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("is_finish_quiz_" + StudentApplication.getStudentId(),true);
        if(difficulty!=0){
            presenter.setProgress(difficulty);
        }else {
            tvKnowYourselfFinishDescription.setText(getResources().getString(R.string.know_yourself_finish_description));
        }
    }

    /**
     * Clicks are throttled to the first in each 500 ms window, so a double tap reaches finish only
     * once.
     */
    @Override
    public void setListener() {
        //btn_start_learn
        RxView.clicks(btnStartLearn).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    finish();
                }, Logger::reportThrowable);
    }

    @Override
    public void retryLoad() {
        //设置界面 知道那个难度
        List<SettingDifficulty> settingDifficulties = new ArrayList<>();
        settingDifficulties.addAll(StaticResources.loadDifficultyLevels());
        if(ListU.notEmpty(settingDifficulties)){
            // Levels are one-based: difficulty 3 reads index 2 and needs at least three entries. A
            // value of 0, or one past the list, leaves the text unchanged.
            if(difficulty-1>=0&&difficulty-1<settingDifficulties.size()){
                String descrition = String.format(getResources().getString(R.string.know_yourself_finish_description_new),settingDifficulties.get(difficulty-1).getText());
                tvKnowYourselfFinishDescription.setText(descrition);
            }
        }
        // The event is posted even when the description was not updated.
        TextHolder2 textHolder2 = new TextHolder2();
        OttoManager.getInstance().post(textHolder2);
    }
}
