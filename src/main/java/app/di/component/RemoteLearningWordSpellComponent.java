/*
 * Dagger component in RuntimeScope that injects RemoteLearningWordActivitySpellFragment from
 * AppComponent's bindings and WordModule, and exposes the WordCallback binding.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.RemoteLearningWordActivitySpellFragment;

import app.di.WordModule;
import app.presenter.WordCallback;
import dagger.Component;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = WordModule.class)
public interface RemoteLearningWordSpellComponent {
    void inject(RemoteLearningWordActivitySpellFragment fragment);

    WordCallback providePresenter();
}
