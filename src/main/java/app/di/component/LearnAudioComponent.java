/*
 * Dagger component that injects LearnAudioFragment using LearnAudioModule and AppComponent, and
 * lets callers pull the CountView and LearnAudioView bindings directly.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.LearnAudioFragment;

import dagger.Component;

import app.di.LearnAudioModule;
import inject.scope.RuntimeScope;
import app.ui.contract.LearnAudioView;
import app.presenter.CountView;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = LearnAudioModule.class)
public interface LearnAudioComponent {
    void inject(LearnAudioFragment fragment);

    CountView provideDataSource();

    LearnAudioView providePresenter();
}
