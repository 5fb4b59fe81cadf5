/*
 * Gson TypeToken capturing Map<String, String>; it also stores an OssUploadSubscriber.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapTypeToken2 extends TypeToken<Map<String, String>> {

    public final OssUploadSubscriber presenter;

    public StringMapTypeToken2(OssUploadSubscriber presenter) {
        this.presenter = presenter;
    }
}
