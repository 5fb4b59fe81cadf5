/*
 * Adapts VoiceRecorder's conversion callbacks to an RxJava Subscriber: success completes it
 * without emitting an item, and failure sends an error with a fixed message.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnVideoDialogFragment;

import app.net.VoiceRecorder;

import rx.Subscriber;

/**
 * 把 pcm 转 wav 的结果转交给订阅者
 */

public class LearnVideoDialogCallback implements VoiceRecorder.RecordCallback
{
    public final Subscriber subscriber;
    public final LearnVideoDialogFragment fragment;

    public LearnVideoDialogCallback(LearnVideoDialogFragment fragment, Subscriber subscriber)
    {
        this.fragment = fragment;
        this.subscriber = subscriber;
    }

    @Override
    public void onConvertSuccess()
    {
        // No onNext is emitted, so downstream work has to run in onCompleted.
        subscriber.onCompleted();
    }

    @Override
    public void onConvertFailure()
    {
        subscriber.onError(new Throwable("pcm 转 wav 异常"));
    }
}
