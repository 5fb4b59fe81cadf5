package app.di;

import app.presenter.EmptyCallback;
import app.presenter.MediaListCallback;
import app.presenter.QuestionCallback;
import app.presenter.QuestionView;
import app.presenter2.ChoiceAnswerPresenter;
import app.presenter2.MediaTextSplitter;
import app.presenter2.ProgressPresenter;
import app.presenter2.VoiceQuestionPresenter;
import app.ui.contract.AnswerMapView;
import app.ui.contract.EmptyView2;
import app.ui.contract.LearnVideoView;
import app.ui.contract.TableView;
import dagger.Module;
import dagger.Provides;

@Module
public class LongDialogModule {
    public EmptyView2 dialogView;
    public AnswerMapView questionView;
    public LearnVideoView videoView;
    public TableView tableView;

    public void attachView(EmptyView2 dialogView) {
        this.dialogView = dialogView;
    }

    public void attachView(AnswerMapView questionView) {
        this.questionView = questionView;
    }

    public void attachView(LearnVideoView videoView) {
        this.videoView = videoView;
    }

    public void attachView(TableView tableView) {
        this.tableView = tableView;
    }

    @Provides
    public EmptyCallback provideDialogPresenter() {
        return new ProgressPresenter(dialogView);
    }

    @Provides
    public QuestionCallback provideQuestionPresenter() {
        return new ChoiceAnswerPresenter(questionView);
    }

    @Provides
    public QuestionView provideVideoPresenter() {
        return new VoiceQuestionPresenter(videoView);
    }

    @Provides
    public MediaListCallback provideSentencePresenter() {
        return new MediaTextSplitter(tableView);
    }
}
