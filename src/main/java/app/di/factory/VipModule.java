/*
 * Dagger module that returns the VipView2 given to its constructor. Whenever VipAwardView is
 * requested, it builds a new VipMemberPresenter from that view and a VipService.
 */
package app.di.factory;

import dagger.Provides;

import app.api.course.VipService;
import app.presenter.VipAwardView;
import app.presenter2.VipMemberPresenter;
import app.ui.contract.VipView2;

@dagger.Module
public class VipModule {
    public VipView2 view;

    public VipModule(VipView2 view) {
        this.view = view;
    }

    @Provides
    public VipView2 provideView() {
        return view;
    }

    @Provides
    public VipAwardView providePresenter(VipView2 vipView, VipService dependency) {
        return new VipMemberPresenter(vipView, dependency);
    }
}
