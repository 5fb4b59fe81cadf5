/*
 * Gson TypeToken subclass that captures List of String and holds the NationalReportCallback passed
 * to it.
 */
package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken5 extends TypeToken<List<String>> {

    public final NationalReportCallback owner;

    public StringListTypeToken5(NationalReportCallback owner) {
        this.owner = owner;
    }
}
