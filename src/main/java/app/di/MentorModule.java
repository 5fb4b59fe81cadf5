package app.di;

import app.ui.contract.MentorView;
import dagger.Module;
import dagger.Provides;

@Module
public class MentorModule {
    public MentorView view;

    public MentorModule(MentorView view) {
        this.view = view;
    }

    @Provides
    public MentorView provideMentorView() {
        return view;
    }
}
