package app.di.factory;

import app.ui.contract.KindergartenView2;
import dagger.Module;

@Module
public class ActivityModule {
    public KindergartenView2 view;

    public ActivityModule(KindergartenView2 view) {
        this.view = view;
    }
}
