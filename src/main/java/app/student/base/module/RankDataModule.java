package app.student.base.module;

import app.ui.contract.ClaimRecordView;
import dagger.Module;
import dagger.Provides;

@Module
public class RankDataModule {
    public ClaimRecordView view;

    public RankDataModule(ClaimRecordView view) {
        this.view = view;
    }

    @Provides
    public ClaimRecordView provideClaimRecordView() {
        return view;
    }
}
