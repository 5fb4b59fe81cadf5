/*
 * Dagger module that makes a FriendSearchPresenter the NoteCallback. Dagger fills
 * provideNoteCallback's three arguments from the module's own methods: the CourseListView passed
 * to the constructor, a newly built FriendApi, and the manager returned by
 * EMChatUserManager.getInstance.
 */
package app.di;

import app.api.FriendApi;
import app.config.EMChatUserManager;
import app.presenter.NoteCallback;
import app.presenter2.FriendSearchPresenter;
import app.ui.contract.CourseListView;
import dagger.Module;
import dagger.Provides;

@Module
public class FriendSearchModule {
    public CourseListView courseListView;

    public FriendSearchModule(CourseListView courseListView) {
        this.courseListView = courseListView;
    }

    @Provides
    public CourseListView provideCourseListView() {
        return courseListView;
    }

    @Provides
    public FriendApi provideFriendApi() {
        return new FriendApi();
    }

    /**
     * Delegates to getInstance rather than constructing a manager here.
     */
    @Provides
    public EMChatUserManager provideChatUserManager() {
        return EMChatUserManager.getInstance();
    }

    @Provides
    public NoteCallback provideNoteCallback(CourseListView courseListView, FriendApi friendApi, EMChatUserManager chatUserManager) {
        return new FriendSearchPresenter(courseListView, friendApi, chatUserManager);
    }
}
