package app.ui.binding;

import android.view.View;

import b.b.a.F;
import b.b.a.j_2;

import com.jakewharton.rxbinding.internal.Functions;
import com.jakewharton.rxbinding.internal.Preconditions;

import u.na;

/**
 * <p/>
 * <p> description :视图点击
 */
public final class ViewClickObservable {
    public ViewClickObservable() {
        // The constructor is public but always throws, so this class only holds the static
        // factory.
        throw new AssertionError("No instances.");
    }

    /**
     * Create an observable of click events for {@code views}.
     */
    @F
    @j_2
    public static na<View> clicks(@F View... views) {
        // Only the array is checked. A null element throws when its listener is set at
        // subscription.
        Preconditions.checkNotNull(views, "view == null");
        return na.a(new ViewClickOnSubscribe(Functions.FUNC0_ALWAYS_TRUE, views));
    }
}
