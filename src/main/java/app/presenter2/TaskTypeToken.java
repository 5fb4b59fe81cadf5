/*
 * Gson TypeToken subclass whose getType() yields ArrayList<String>, for converting a JSON array of
 * strings.
 */
package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class TaskTypeToken extends TypeToken<ArrayList<String>> {

    public final CourseDateCallback presenter;

    public TaskTypeToken(final CourseDateCallback presenter) {
        this.presenter = presenter;
    }
}
