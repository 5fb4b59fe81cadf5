package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnVideoDialogFragment;

import app.net.VoiceRecorder;
import rx.Subscriber;

public class OssUploadCallback implements VoiceRecorder.RecordCallback {
    public final LearnVideoDialogFragment fragment;
    public final Subscriber subscriber;

    public OssUploadCallback(LearnVideoDialogFragment fragment, Subscriber subscriber) {
        this.fragment = fragment;
        this.subscriber = subscriber;
    }

    @Override
    public void onConvertSuccess() {
        subscriber.onCompleted();
    }

    @Override
    public void onConvertFailure() {
        subscriber.onError(new Throwable("pcm 转 wav 异常"));
    }
}
