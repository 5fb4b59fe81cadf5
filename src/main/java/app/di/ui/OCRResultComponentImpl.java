/*
 * Builds OCRResultActivity's dependencies by hand from one OCRResultModule set through the
 * Builder. inject passes a presenter from getPresenter to OCRResultMembersInjector. The presenter
 * factory receives the module, a view from OCRResultViewFactory and a new OcrResultService.
 */
package app.di.ui;

import com.alvodex.stu.ui.activity.OCRResultActivity;

import dagger.internal.Preconditions;

import app.api.course.OcrResultService;
import app.di.factory.OCRResultModule;
import app.di.factory.OCRResultPresenterFactory;
import app.di.factory.OCRResultViewFactory;
import app.presenter.TextHandlerView;
import app.ui.callback.OCRResultMembersInjector;
import app.ui.contract.OcrResultView;

public final class OCRResultComponentImpl implements OCRResultComponent {
  private OCRResultModule ocrResultModule;

  private OCRResultComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.ocrResultModule = builder.ocrResultModule;
  }

  @Override
  public void inject(OCRResultActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  private OCRResultActivity injectMainActivity(OCRResultActivity instance) {
    OCRResultMembersInjector.injectOcrService(instance, getPresenter());
    return instance;
  }

  @Override
  public TextHandlerView getPresenter() {
    // Every call repeats both factory calls and makes another OcrResultService, so nothing is
    // shared between calls or with getRepository.
    return OCRResultPresenterFactory.checkedProvide(ocrResultModule, OCRResultViewFactory.checkedProvide(ocrResultModule), new OcrResultService());
  }

  @Override
  public OcrResultView getRepository() {
    OCRResultModule instance = ocrResultModule;
    // Calls the view factory again, separately from the view handed to the presenter.
    return OCRResultViewFactory.checkedProvide(instance);
  }

  @Override
  public OcrResultService getView() {
    return new OcrResultService();
  }

  public static final class Builder {
    private OCRResultModule ocrResultModule;

    private Builder() {
    }

    public Builder setModule(OCRResultModule module) {
      this.ocrResultModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only the module is required; without it, build throws IllegalStateException naming
     * OCRResultModule.
     */
    public OCRResultComponent build() {
      if (ocrResultModule == null) {
        throw new IllegalStateException(OCRResultModule.class.getCanonicalName() + " must be set");
      }
      return new OCRResultComponentImpl(this);
    }
  }
}
