package app.di.factory;

import app.ui.contract.OcrResultView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OCRResultViewFactory implements Factory<OcrResultView> {
  public final OCRResultModule module;

  public OCRResultViewFactory(OCRResultModule module) {
    this.module = module;
  }

  @Override
  public OcrResultView get() {
    return checkedProvide(module);
  }

  public static OCRResultViewFactory create(OCRResultModule module) {
    return new OCRResultViewFactory(module);
  }

  public static OcrResultView checkedProvide(OCRResultModule instance) {
    return Preconditions.checkNotNull(instance.provideOCRResultView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
