/*
 * Dagger component that injects TestClozeFragment and TestReadingFragment from TestFragmentModule
 * over AppComponent. It also exposes a ReadingPresenter and a ClozeView to callers.
 */
package app.di.component;

import app.di.TestFragmentModule;
import app.presenter.ReadingPresenter;
import app.ui.contract.ClozeView;
import com.alvodex.stu.ui.fragment.TestClozeFragment;
import com.alvodex.stu.ui.fragment.TestReadingFragment;
import dagger.Component;
import inject.scope.RuntimeScope;

@Component(dependencies = AppComponent.class,modules = TestFragmentModule.class)
@RuntimeScope
public interface TestFragmentComponent {

    void inject(TestClozeFragment testClozeFragment);

    void inject(TestReadingFragment testReadingFragment);

    ReadingPresenter getClozeAndReadingPresenter();

    ClozeView getRecorder();
}
