/*
 * Extends ErrorView with callbacks for a page of Owner objects with an int next value, or for an
 * empty state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.Owner;

import java.util.List;

public interface OwnerPageView extends ErrorView{
    void showOwnerPage(int next, List<Owner> questionOwners);

    void showOwnerEmpty();
}
