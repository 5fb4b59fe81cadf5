/*
 * Dagger module that binds the application object and the preference helper as singletons, both
 * taken from static accessors rather than from the constructor argument.
 */
package app.di;

import android.app.Application;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule2 {
    public final StudentApplication studentApp;

    public AppModule2(StudentApplication app) {
        this.studentApp = app;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return StudentApplication.getInstance();
    }


    @Provides
    @Singleton
    public PreferenceU providePreferences() {
        return PreferenceU.getInstance(CommApplication.getAppContext());
    }



}
