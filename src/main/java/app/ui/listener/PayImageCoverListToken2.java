/*
 * Gson type token for a list of PayImageCover, letting Gson build typed lists from JSON arrays
 * despite erasure.
 */
package app.ui.listener;

import com.alvodex.stu.model.PayImageCover;
import com.alvodex.stu.ui.fragment.MainGuideFamousTeacherFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The generic superclass signature carries List<PayImageCover>, which TypeToken reads at
 * construction.
 */
public class PayImageCoverListToken2 extends TypeToken<List<PayImageCover>> {

    public final MainGuideFamousTeacherFragment fragment;

    public PayImageCoverListToken2(final MainGuideFamousTeacherFragment containerFragment) {
        fragment = containerFragment;
    }

}
