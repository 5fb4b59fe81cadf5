package app.di.factory;

import app.api.course.VipService;
import app.presenter.VipAwardView;
import app.presenter2.VipMemberPresenter;
import app.ui.contract.VipView2;
import dagger.Module;
import dagger.Provides;

@Module
public class VipMemberAwardModule {
    public VipView2 view;

    public VipMemberAwardModule(VipView2 view) {
        this.view = view;
    }

    @Provides
    public VipView2 provideVipMemberAwardView() {
        return view;
    }

    @Provides
    public VipAwardView provideVipMemberAwardPresenter(VipView2 p0, VipService p1) {
        return new VipMemberPresenter(p0, p1);
    }
}
