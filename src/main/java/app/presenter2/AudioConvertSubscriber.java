package app.presenter2;

import app.util.Logger;

import rx.Subscriber;

public class AudioConvertSubscriber extends Subscriber<String> {
    public final FileUploadPresenter presenter;
    public final boolean finishFlag;

    public AudioConvertSubscriber(FileUploadPresenter presenter, boolean finishFlag) {
        this.presenter = presenter;
        this.finishFlag = finishFlag;
    }

    /**
     * Only completion tells the view the conversion finished, passing the finishFlag given at
     * construction; the views go on to submit the converted audio there. An error is passed to
     * the view with onError2. Each onNext just closes the dialog.
     */
    @Override
    public void onCompleted() {
        FileUploadPresenter.getView(presenter).hideLoadingDialog();
        FileUploadPresenter.getView(presenter).setTaskStopped(finishFlag);
    }

    @Override
    public void onError(Throwable e) {
        FileUploadPresenter.getView(presenter).hideLoadingDialog();
        Logger.logInfo("pcm转mp3" + e);
        FileUploadPresenter.getView(presenter).onError2(e);
    }

    @Override
    public void onNext(String convertString) {
        FileUploadPresenter.getView(presenter).hideLoadingDialog();
    }
}
