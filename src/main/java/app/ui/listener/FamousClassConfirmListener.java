/*
 * Confirm callback for the famous-course enter dialog that starts the resource download for the
 * schedule item held by its owning FamousClassItemClickHandler.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.MainGuideFragment;

import app.util.FamousCourseEnterDialog;

public class FamousClassConfirmListener implements FamousCourseEnterDialog.FamousCourseListener {

    public final FamousClassItemClickHandler owner;

    public FamousClassConfirmListener(final FamousClassItemClickHandler handler) {
        owner = handler;
    }

    @Override
    public void onConfirm() {
        // Reads fragment and item from the owner when clicked, so it acts on the values that
        // handler was built with.
        owner.fragment.downloadFamousClassResources(owner.item);
    }
}
