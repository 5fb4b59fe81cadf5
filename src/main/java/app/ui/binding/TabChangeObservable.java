/*
 * Static entry point that turns TabHost tab changes into an Observable of tab ids.
 */
package app.ui.binding;

import android.widget.TabHost;

import android.support.annotation.NonNull;
import android.support.annotation.CheckResult;

import com.jakewharton.rxbinding.internal.Functions;
import com.jakewharton.rxbinding.internal.Preconditions;

import rx.Observable;

/**
 * <p> description :标签切换
 */
public final class TabChangeObservable {
    /**
     * Calling this constructor always throws, so the class is used only through tabChanges.
     */
    public TabChangeObservable() {
        throw new AssertionError("No instances.");
    }

    /**
     * Create an observable of tab change events for {@code tabHost}.
     */
    @NonNull
    @CheckResult
    public static Observable<String> tabChanges(@NonNull TabHost tabHost) {
        Preconditions.checkNotNull(tabHost, "view == null");
        // The always-true predicate means every change is emitted while subscribed.
        return Observable.create(new TabChangeOnSubscribe(tabHost, Functions.FUNC0_ALWAYS_TRUE));
    }
}
