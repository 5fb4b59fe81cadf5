/*
 * Holds one BaseContentView given at construction and exposes it as a binding. It also builds a
 * CoursePresenter5 around whichever BaseContentView the graph supplies.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.presenter.CourseContract2;
import app.presenter2.CoursePresenter5;
import app.ui.contract.BaseContentView;

@Module
public class DataModule2 {
    public BaseContentView source;

    public DataModule2(BaseContentView source) {
        this.source = source;
    }
    @Provides
    public BaseContentView provideSource(){
        return source;
    }

    @Provides
    public CourseContract2 provideRepo(BaseContentView baseView){
        return new CoursePresenter5(baseView);
    }
}
