/*
 * Declares a Dagger component, scoped with RuntimeScope, that depends on AppComponent and uses
 * LongDialogModule to fill the members of four detail and video fragments.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.DetailLongDialogFragment;
import com.alvodex.stu.ui.fragment.DetailQuestionFragment;
import com.alvodex.stu.ui.fragment.DetailSentenceListFragment;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;

import dagger.Component;

import app.di.LongDialogModule;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(
    dependencies = {
        AppComponent.class
    },
    modules = {
        LongDialogModule.class
    }
)
public interface DetailFragmentComponent {
    // Dagger generates the body of each inject method; it assigns the fragment's injectable
    // fields.
    void inject(LearnVideoFragment learnVideoFragment);
    void inject(DetailQuestionFragment detailQuestionFragment);
    void inject(DetailSentenceListFragment detailSentenceListFragment);
    void inject(DetailLongDialogFragment detailLongDialogFragment);
}
