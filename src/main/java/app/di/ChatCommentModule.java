package app.di;

import app.api.CommentApi;
import app.presenter.LessonView2;
import app.presenter2.ForeignCommentPresenter;
import app.ui.contract.CommentView;
import dagger.Module;
import dagger.Provides;

@Module
public class ChatCommentModule {
    public CommentView view;

    public ChatCommentModule(CommentView view) {
        this.view = view;
    }

    @Provides
    public CommentView provideChatCommentView() {
        return view;
    }

    @Provides
    public CommentApi provideChatCommentApi() {
        return new CommentApi();
    }

    @Provides
    public LessonView2 provideChatCommentPresenter(CommentView p0, CommentApi p1) {
        return new ForeignCommentPresenter(p0, p1);
    }
}
