/*
 * Supplies ChatCommentActivity with its LessonView2 presenter. A Builder requires both an
 * AppComponent and a ChatCommentModule, and the component keeps only the module. Each request runs
 * the module-based factories again, with no caching in this class. providePresenter combines a
 * view and a CommentApi from that module, and inject hands the result to the activity.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ChatCommentActivity;

import app.api.CommentApi;
import app.di.ChatCommentApiFactory;
import app.di.ChatCommentModule;
import app.di.ChatCommentPresenterFactory;
import app.di.ChatCommentViewFactory;
import app.presenter.LessonView2;
import dagger.internal.Preconditions;

public final class ChatCommentComponentImpl implements ChatCommentComponent {

    /**
     * Set once from the builder, and never null once build has succeeded.
     */
    private ChatCommentModule dependency;

    private ChatCommentComponentImpl(Builder builder) {
      initialize(builder);
    }

    public static Builder builder() {
      return new Builder();
    }

    private void initialize(final Builder builder) {
        dependency = builder.dependency;
    }

    @Override
    public void inject(ChatCommentActivity activity) {
        injectActivity(activity);
    }

    @Override
    public LessonView2 providePresenter() {
        // Builds the view and the API first, then passes them to the presenter factory. The API
        // here is a separate factory call from anything provideRepository returns.
        return ChatCommentPresenterFactory.provideChecked(dependency, ChatCommentViewFactory.provideChecked(dependency),ChatCommentApiFactory.provideChecked(dependency));
    }

    @Override
    public CommentApi provideRepository() {
        return ChatCommentApiFactory.provideChecked(dependency);
    }

    /**
     * A new presenter is built for every injection, so the activity never shares a presenter with
     * a previous injection.
     */
    private ChatCommentActivity injectActivity(ChatCommentActivity instance) {
        ChatCommentActivityMembersInjector.injectPresenter(instance, providePresenter());
        return instance;
    }


    public static final class Builder {

        private AppComponent component;
        private ChatCommentModule dependency;

        private Builder() {}

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }


        public Builder setDependency(ChatCommentModule dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        /**
         * Both checks run only after the null-rejecting setters, so each one catches a setter that
         * was skipped; the module is reported first when both are missing.
         */
        public ChatCommentComponent build() {
            if (this.dependency == null) {
                throw new IllegalStateException(ChatCommentModule.class.getCanonicalName() + " must be set");
            }

            if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChatCommentComponentImpl(this);
        }
    }

}
