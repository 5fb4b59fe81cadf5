package app.ui.binding;

import android.widget.TabHost;

import b.b.a.F;
import b.b.a.j_2;

import com.jakewharton.rxbinding.internal.Functions;
import com.jakewharton.rxbinding.internal.Preconditions;

import u.na;

/**
 * <p> description :标签切换
 */
public final class TabChangeObservable {
    public TabChangeObservable() {
        // The constructor is public but always throws, so this class only holds the static
        // factory.
        throw new AssertionError("No instances.");
    }

    /**
     * Create an observable of tab change events for {@code tabHost}.
     */
    @F
    @j_2
    public static na<String> tabChanges(@F TabHost tabHost) {
        Preconditions.checkNotNull(tabHost, "view == null");
        // FUNC0_ALWAYS_TRUE lets every tab change through while subscribed.
        return na.a(new TabChangeOnSubscribe(tabHost, Functions.FUNC0_ALWAYS_TRUE));
    }
}
