/*
 * Abstract base for word pages that holds a bitmap, a word and an answers string, with empty
 * page-visibility callbacks.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Bitmap;

import com.alvodex.stu.model.WordBean;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

public abstract class BaseWordActivityFragment extends BaseCourseFragment {
    public Bitmap bitmap;
    public WordBean word;
    public String answers;

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onPageHidden() {

    }
}
