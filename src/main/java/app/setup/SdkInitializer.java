package app.setup;

import android.app.Application;

public class SdkInitializer {
    public final Application application;

    public SdkInitializer(Application application) {
        this.application = application;
    }
}
