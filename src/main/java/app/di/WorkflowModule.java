/*
 * Feeds one ClaimDialogView into the graph under two types and builds a new ShareUrlApi per
 * request. It also assembles two presenters: LearnRankPresenter from the view and a ScoreRankApi,
 * and ShareTrackPresenter from the ProgressView and the ShareUrlApi.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.ScoreRankApi;
import app.api.ShareUrlApi;
import app.presenter.PayShareView;
import app.presenter.ShareManager;
import app.presenter2.LearnRankPresenter;
import app.presenter2.ShareTrackPresenter;
import app.ui.contract.ClaimDialogView;
import app.ui.contract.ProgressView;

@Module
public class WorkflowModule {
    public ClaimDialogView workflowConfig;

    public WorkflowModule(ClaimDialogView config) {
        workflowConfig = config;
    }

    @Provides
    public ClaimDialogView provideWorkflowConfig() {
        return workflowConfig;
    }

    // the same view also serves as the ProgressView
    @Provides
    public ProgressView provideWorkflowContext() {
        // This compiles only because ClaimDialogView is assignable to this ProgressView type, so
        // both provider methods return the very same object.
        return workflowConfig;
    }

    @Provides
    public ShareUrlApi provideBundle() {
        return new ShareUrlApi();
    }

    @Provides
    public PayShareView provideWorkflow(ClaimDialogView config, ScoreRankApi service) {
        return new LearnRankPresenter(config, service);
    }

    @Provides
    public ShareManager provideStep(ProgressView view, ShareUrlApi bundle) {
        return new ShareTrackPresenter(view, bundle);
    }
}
