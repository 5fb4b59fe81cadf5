package app.di.factory;

import app.api.course.OcrResultService;
import app.presenter.TextHandlerView;
import app.ui.contract.OcrResultView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OCRResultPresenterFactory implements Factory<TextHandlerView> {
  public final OCRResultModule module;
  public final Provider<OcrResultView> p0Provider;
  public final Provider<OcrResultService> p1Provider;

  public OCRResultPresenterFactory(OCRResultModule module, Provider<OcrResultView> p0Provider, Provider<OcrResultService> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public TextHandlerView get() {
    return checkedProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static OCRResultPresenterFactory create(OCRResultModule module, Provider<OcrResultView> p0Provider, Provider<OcrResultService> p1Provider) {
    return new OCRResultPresenterFactory(module, p0Provider, p1Provider);
  }

  public static TextHandlerView checkedProvide(OCRResultModule instance, OcrResultView p0, OcrResultService p1) {
    return Preconditions.checkNotNull(instance.provideOCRResultPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
