package app.di;

import app.ui.contract.ReviewView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentTeacherViewFactory implements Factory<ReviewView> {
  public final CommentTeacherModule module;

  public CommentTeacherViewFactory(CommentTeacherModule module) {
    this.module = module;
  }

  @Override
  public ReviewView get() {
    return provideChecked(module);
  }

  public static CommentTeacherViewFactory create(CommentTeacherModule module) {
    return new CommentTeacherViewFactory(module);
  }

  public static ReviewView provideChecked(CommentTeacherModule instance) {
    return Preconditions.checkNotNull(instance.provideReviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
