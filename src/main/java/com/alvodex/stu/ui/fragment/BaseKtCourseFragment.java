package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.audio.DoneCallback;
import app.event.TaskRecord;

/**
 * Kotlin课程页fragment基类: 视图创建后依次调用initKtListener/onSingleTapConfirmedView/afterViewCreated,
 * 可见性变化时调用visibleToUser/inVisibleToUser
 */
public abstract class BaseKtCourseFragment extends BaseCourseFragment {

    public boolean viewCreated;
    public boolean userVisible;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        userVisible = getUserVisibleHint();
        initKtListener();
        onSingleTapConfirmedView();
        afterViewCreated();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (!viewCreated) return;
        if (isVisibleToUser) {
            visibleToUser();
        } else {
            inVisibleToUser();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    public void playAudio(String audio, DoneCallback callback) {
        if (!(activity instanceof BaseActivity)) return;
        TaskRecord taskRecord = new TaskRecord();
        taskRecord.setAudioPath(audio);
        ((BaseActivity) activity).playSoundWithCallback(taskRecord, callback);
    }

    public void playSoundEffect(int soundKey) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).playSoundResource(soundKey);
        }
    }

    public abstract void initKtListener();

    public abstract void onSingleTapConfirmedView();

    public abstract void afterViewCreated();

    public abstract void visibleToUser();

    public abstract void inVisibleToUser();
}
