/*
 * Gson TypeToken capturing List<PayImageCover>, keeping the element type for JSON parsing; the
 * guide fragment passed in is only stored.
 */
package app.ui.listener;

import com.alvodex.stu.model.PayImageCover;
import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PayImageCoverListType extends TypeToken<List<PayImageCover>> {

    public final MainGuideInternationalCourseFragment fragment;

    public PayImageCoverListType(MainGuideInternationalCourseFragment fragment) {
        this.fragment = fragment;
    }
}
