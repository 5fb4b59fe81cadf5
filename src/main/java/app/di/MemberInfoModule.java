/*
 * Dagger module for member info loading that exposes the MemberInfoLoadView passed in. When a
 * BackCallback is requested, it builds a new ListPresenter from that view and a MemberApi that
 * must come from another binding in the graph.
 */
package app.di;

import app.api.MemberApi;
import app.presenter.BackCallback;
import app.presenter2.ListPresenter;
import app.ui.contract.MemberInfoLoadView;
import dagger.Module;
import dagger.Provides;

@Module
public class MemberInfoModule {
    public MemberInfoLoadView view;

    public MemberInfoModule(MemberInfoLoadView view) {
        this.view = view;
    }
    @Provides
    public MemberInfoLoadView getView() {
        return view;
    }
    @Provides
    public BackCallback providePresenter(MemberInfoLoadView view , MemberApi memberApi){
        return new ListPresenter(view , memberApi);
    }
}
