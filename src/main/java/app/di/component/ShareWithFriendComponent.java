/*
 * Dagger component for ShareWithFriendActivity that uses ActivityModule3 over AppComponent.
 * Besides injecting the activity, it exposes a ClaimView presenter, a ShareInfoView and a
 * ClaimResultApiExt.
 */
package app.di.component;

import app.api.ClaimResultApiExt;
import app.di.ActivityModule3;
import app.presenter.ClaimView;
import app.ui.contract.ShareInfoView;
import com.alvodex.stu.ui.activity.ShareWithFriendActivity;
import dagger.Component;
import inject.scope.RuntimeScope;

@Component(dependencies = AppComponent.class, modules = ActivityModule3.class)
@RuntimeScope
public interface ShareWithFriendComponent {

    void inject(ShareWithFriendActivity shareWithFriendActivity);

    ClaimView getShareWithFriendPresenter();

    ShareInfoView getRecorder();

    ClaimResultApiExt getRecordPresenter();
}
