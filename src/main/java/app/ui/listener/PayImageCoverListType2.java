/*
 * A Gson TypeToken that captures List<PayImageCover>, so getType() gives the full generic type
 * when reading pay image covers; it keeps the course fragment.
 */
package app.ui.listener;

import com.alvodex.stu.model.PayImageCover;
import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseTheKingFragment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PayImageCoverListType2 extends TypeToken<List<PayImageCover>> {

    public final MainGuideInternationalCourseTheKingFragment fragment;

    public PayImageCoverListType2(MainGuideInternationalCourseTheKingFragment fragment) {
        this.fragment = fragment;
    }
}
