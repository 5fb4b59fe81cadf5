/*
 * Dagger component, under RuntimeScope, that draws on ReciteModule and AppComponent to inject
 * fields into four grammar and sentence fragments.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.DetailGrammarFragment;
import com.alvodex.stu.ui.fragment.DetailGrammarReciteSentenceFragment;
import com.alvodex.stu.ui.fragment.DetailSentenceFragment;
import com.alvodex.stu.ui.fragment.LearnGrammarFragment;

import dagger.Component;

import app.di.ReciteModule;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(dependencies = AppComponent.class,
        modules = ReciteModule.class
)
public interface DetailGrammarComponent {
    /**
     * Dagger picks the overload from the argument's declared type, so pass each fragment as its
     * concrete class.
     */
    void inject(DetailGrammarFragment fragment);

    void inject(LearnGrammarFragment fragment);

    void inject(DetailGrammarReciteSentenceFragment fragment);

    void inject(DetailSentenceFragment fragment);
}
