/*
 * Presenter that fetches the teacher comment count and uploads audio. uploadFile first checks that
 * the source file exists. It then converts the file to MP3 at the raw MP3 path and hands the
 * result, with the record flag, to AudioConvertSubscriber.
 */
package app.presenter2;

import com.alvodex.stu.R;

import app.api.CommentApi;
import app.core.speech.BasePresenter;
import app.net.AudioPaths;
import app.ui.contract.SwitchView;
import app.util.AudioConverter;

import java.io.File;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public class FileUploadPresenter extends BasePresenter {
    public SwitchView view;
    public CommentApi model;
    public AudioConverter uploader;

    public FileUploadPresenter(SwitchView view) {
        this.view = view;
        this.model = new CommentApi();
        this.uploader = new AudioConverter();
    }

    public static SwitchView getView(FileUploadPresenter presenter) {
        return presenter.view;
    }

    public void loadData() {
        view.showLoadingDialog("");
        model.fetchCommentAccount(new TeacherCommentCountCallback2(this));
    }

    public static String getStringById(FileUploadPresenter presenter, int resId) {
        return presenter.getString(resId);
    }

    public void uploadFile(final boolean isRecord, String path) {
        // A missing file shows a tip and returns before any loading dialog is opened.
        if (!new File(path).exists()) {
            view.onTip(context.getString(R.string.file_not_find));
            return;
        }
        view.showLoadingDialog("");
        String mp3Path = AudioPaths.getRawMp3Path();
        // Conversion runs on a new thread, and the subscriber is notified on the Android main
        // thread, so it can touch the view.
        uploader.convert(path, mp3Path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new AudioConvertSubscriber(this, isRecord));
    }
}
