/*
 * Singleton-scoped root Dagger component built from AppModule2 and ApplicationModule. It injects
 * StudentApplication and exposes PreferenceU so that dependent components can obtain it.
 */
package app.di.component;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;

import app.di.AppModule2;
import app.di.ApplicationModule;
import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule2.class, ApplicationModule.class})
public interface AppComponent {
  void inject(StudentApplication app);

  PreferenceU getHelper();
}
