/*
 * Holds a RankView set after construction and offers it to the injection graph, along with a
 * BrivoVioPresenter built from it and a ClassApi. setContext should run first, because both
 * providers read the context field as it stands at call time.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.ClassApi;
import app.core.presenter.BrivoVioPresenter;
import app.presenter.CourseOrderView;
import app.ui.contract.RankView;

@Module
public class ContextModule2 {
    public RankView context;

    // the view is handed in after construction, not through a constructor
    public void setContext(RankView view){
        context=view;
    }

    @Provides
    public RankView provideContext(){
        return context;
    }

    @Provides
    public CourseOrderView provideController(ClassApi api){
        return new BrivoVioPresenter(context,api);
    }
}
