/*
 * Declares a Dagger component, scoped with RuntimeScope, that draws on AppComponent and
 * ServiceModule3 to inject seven word, sentence, expression and listen-and-read fragments.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.DetailExpressionFragment;
import com.alvodex.stu.ui.fragment.DetailListenAndReadFragment;
import com.alvodex.stu.ui.fragment.DetailListenAndReadSentenceFragment;
import com.alvodex.stu.ui.fragment.DetailSentenceFragment;
import com.alvodex.stu.ui.fragment.DetailWordFragment;
import com.alvodex.stu.ui.fragment.DetailWordReadReciteFragment;
import com.alvodex.stu.ui.fragment.LearnWordsExpressionsFragment;

import dagger.Component;

import app.di.ServiceModule3;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(
    dependencies = {
        AppComponent.class
    },
    modules = {
        ServiceModule3.class
    }
)
public interface DetailWordComponent {
    // Each overload takes a different fragment type, and Dagger generates the code that fills that
    // fragment's injectable members from ServiceModule3 and AppComponent.
    void inject(DetailSentenceFragment detailSentenceFragment);
    void inject(DetailWordFragment detailWordFragment);
    void inject(DetailExpressionFragment detailExpressionFragment);
    void inject(DetailListenAndReadFragment detailListenAndReadFragment);
    void inject(DetailListenAndReadSentenceFragment detailListenAndReadSentenceFragment);
    void inject(DetailWordReadReciteFragment detailWordReadReciteFragment);
    void inject(LearnWordsExpressionsFragment learnWordsExpressionsFragment);
}
