/*
 * Binds the one ComboOrderView passed in at construction, and builds an OrderChangeCallback from
 * that view plus a CoinRepository bound elsewhere in the graph.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.CoinRepository;
import app.presenter.OrderChangeCallback;
import app.presenter2.ChangeCourseOrderPresenter;
import app.ui.contract.ComboOrderView;

@Module
public class ComboOrderModule {

    public ComboOrderView source;

    public ComboOrderModule(ComboOrderView source) {
        this.source = source;
    }

    @Provides
    public ComboOrderView provideSource(){
        return source;
    }

    @Provides
    public OrderChangeCallback provideOrderChangeCallback(ComboOrderView view,CoinRepository repository){
        return new ChangeCourseOrderPresenter(view,repository);
    }
}
