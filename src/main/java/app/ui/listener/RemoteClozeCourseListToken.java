/*
 * Gson type token for a list of ClozeItem, used to deserialize JSON arrays into typed lists
 * despite erasure.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteTestClozeCourseFragment;
import com.google.gson.reflect.TypeToken;

import app.content.model.ClozeItem;

import java.util.List;

/**
 * Subclassing is what records List<ClozeItem> for TypeToken to read.
 */
public class RemoteClozeCourseListToken extends TypeToken<List<ClozeItem>> {

    public final RemoteTestClozeCourseFragment fragment;

    public RemoteClozeCourseListToken(final RemoteTestClozeCourseFragment containerFragment) {
        fragment = containerFragment;
    }

}
