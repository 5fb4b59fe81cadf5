/*
 * Declares a runtime-scoped Dagger component for RankFragment, built on AppComponent and
 * RankDataModule, that exposes an ExchangeCallback, a RankLimitApi and a ClaimRecordView, and
 * injects the fragment.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.RankFragment;

import app.api.RankLimitApi;
import app.student.base.module.RankDataModule;
import inject.scope.RuntimeScope;
import app.presenter.ExchangeCallback;
import app.ui.contract.ClaimRecordView;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = RankDataModule.class)
public interface RankComponent {

    ExchangeCallback providePresenter();

    RankLimitApi provideHelper();

    ClaimRecordView getClaimRecordView();

    void inject(RankFragment fragment);
}
