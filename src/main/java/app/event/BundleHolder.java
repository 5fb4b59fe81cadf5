/*
 * Wraps one Android Bundle reference, given at construction and replaceable later; null is not
 * rejected.
 */
package app.event;

import android.os.Bundle;

public class BundleHolder {
    public Bundle bundle;
    public BundleHolder(Bundle bundle){
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
