/*
 * Gson type token for a map from record key to a map of fields, used by the audio upload callback
 * to read its record file.
 */
package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class UploadRecordTypeToken extends TypeToken<Map<String, Map<String, Object>>> {

    public final AudioUploadCallback presenter;

    public UploadRecordTypeToken(AudioUploadCallback presenter) {
        this.presenter = presenter;
    }
}
