/*
 * Gson type token for Map<String, Map<String, Object>>, which OssUploadSubscriber uses to parse
 * the point file.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class WordMapTypeToken extends TypeToken<Map<String, Map<String, Object>>> {
    public final OssUploadSubscriber subscriber;

    public WordMapTypeToken(OssUploadSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
