/*
 * A Gson TypeToken for a map from string keys to nested string-to-object maps, tied to its
 * RecorderUploadSubscriber.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class NestedMapTypeToken2 extends TypeToken<Map<String, Map<String, Object>>> {

    public final RecorderUploadSubscriber parent;

    public NestedMapTypeToken2(RecorderUploadSubscriber recorderUploadSubscriber) {
        this.parent = recorderUploadSubscriber;
    }

}
