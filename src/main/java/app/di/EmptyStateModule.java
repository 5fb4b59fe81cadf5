/*
 * Dagger module built around one EmptyStateView passed to its constructor: it hands that same view
 * back to the graph and, whenever an EmptyCallback is injected, wraps the view Dagger resolves in
 * a new EmptyPresenter.
 */
package app.di;

import app.presenter2.EmptyPresenter;
import app.presenter.EmptyCallback;
import app.ui.contract.EmptyStateView;
import dagger.Module;
import dagger.Provides;

@Module
public class EmptyStateModule {
    public EmptyStateView emptyStateView;

    public EmptyStateModule(EmptyStateView emptyStateView) {
        this.emptyStateView = emptyStateView;
    }

    @Provides
    public EmptyStateView provideEmptyStateView() {
        return emptyStateView;
    }

    @Provides
    public EmptyCallback provideEmptyCallback(EmptyStateView emptyStateView) {
        return new EmptyPresenter(emptyStateView);
    }
}
