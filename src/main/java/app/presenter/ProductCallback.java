/*
 * EventTracker extension delivering a MemberProduct with its selection state, tips, a pair of
 * current and selection flags, and a selection toggle.
 */
package app.presenter;

import app.core.speech.EventTracker;

import com.alvodex.stu.model.MemberProduct;

public interface ProductCallback extends EventTracker {
    void onProductItem(MemberProduct product, boolean isSelect);

    void showProductTip(String tip);

    void onProductFlags(boolean current, boolean isSelect);

    void onProductToggle(boolean isSelect);
}
