package app.di;

import app.base.presenter.SpeechEvaluator;
import app.presenter.QuestionAnswerView;
import app.presenter2.CoursePresenter6;
import app.presenter2.QuestionAnswerPresenter;
import app.presenter2.QuestionSharePresenter;
import app.ui.contract.ShareView;
import app.ui.contract.SpeechEvaluateView;
import app.ui.contract.VideoQuestionView;
import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    public SpeechEvaluateView speechView;
    public ShareView shareView;
    public VideoQuestionView videoView;

    public void attach(SpeechEvaluateView speechView) {
        this.speechView = speechView;
    }

    public void attach(ShareView shareView) {
        this.shareView = shareView;
    }

    public void attachView(VideoQuestionView videoView) {
        this.videoView = videoView;
    }

    @Provides
    public QuestionAnswerView provideVideoPresenter() {
        return new QuestionAnswerPresenter(videoView);
    }

    @Provides
    public SpeechEvaluator provideShortPresenter() {
        return new CoursePresenter6(speechView);
    }

    @Provides
    public app.presenter.ShareView provideOpenQuestionPresenter() {
        return new QuestionSharePresenter(shareView);
    }
}
