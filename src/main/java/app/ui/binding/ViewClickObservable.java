/*
 * Static entry point that turns clicks on one or more views into an Observable of the clicked
 * View.
 */
package app.ui.binding;

import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.CheckResult;

import com.jakewharton.rxbinding.internal.Functions;
import com.jakewharton.rxbinding.internal.Preconditions;

import rx.Observable;

/**
 * <p/>
 * <p> description :视图点击
 */
public final class ViewClickObservable {
    /**
     * Always throws, so the class is used only through clicks.
     */
    public ViewClickObservable() {
        throw new AssertionError("No instances.");
    }

    /**
     * Create an observable of click events for {@code views}.
     */
    @NonNull
    @CheckResult
    public static Observable<View> clicks(@NonNull View... views) {
        // Only the array is checked here; an empty array gives an Observable that never emits.
        Preconditions.checkNotNull(views, "view == null");
        return Observable.create(new ViewClickOnSubscribe(Functions.FUNC0_ALWAYS_TRUE, views));
    }
}
