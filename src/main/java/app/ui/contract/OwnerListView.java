/*
 * Extends ErrorView with one callback that takes a list of Owner objects.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.Owner;

import java.util.List;

public interface OwnerListView extends ErrorView{
    void showOwners(List<Owner> questionOwners);
}
