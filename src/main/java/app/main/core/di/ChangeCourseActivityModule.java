package app.main.core.di;

import app.ui.contract.ComboOrderView;
import dagger.Module;
import dagger.Provides;

@Module
public class ChangeCourseActivityModule {
    public ComboOrderView view;

    public ChangeCourseActivityModule(ComboOrderView view) {
        this.view = view;
    }

    @Provides
    public ComboOrderView provideComboOrderView() {
        return view;
    }
}
