/*
 * Dagger module that binds SdkInitializer, built from the Application, as a single instance within
 * a @Singleton-scoped component.
 */
package app.di;

import android.app.Application;

import app.setup.SdkInitializer;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    @Provides
    @Singleton
    public SdkInitializer provideCache(Application application) {
        return new SdkInitializer(application);
    }

}
