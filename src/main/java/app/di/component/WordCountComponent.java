/*
 * Dagger component interface under RuntimeScope that draws on ActivityModule2 and AppComponent's
 * exposed bindings. It supplies GridView2 and RetryView, and injects WordCountActivity.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.WordCountActivity;

import inject.scope.RuntimeScope;
import app.di.ActivityModule2;
import app.presenter.RetryView;
import app.ui.contract.GridView2;

import dagger.Component;

@RuntimeScope
@Component(modules = ActivityModule2.class, dependencies = {AppComponent.class})
public interface WordCountComponent {

    GridView2 getService();

    RetryView getRepository();
    void inject(WordCountActivity fragment);
}
