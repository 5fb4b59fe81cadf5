/*
 * Gson TypeToken subclass that captures List<OralEnglishCity>, so a JSON array can be parsed into
 * that generic list type.
 */
package app.presenter2;

import com.alvodex.stu.model.OralEnglishCity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OralEnglishCityToken extends TypeToken<List<OralEnglishCity>> {
    public final OralTestPresenter2 owner;

    public OralEnglishCityToken(OralTestPresenter2 owner) {
        this.owner = owner;
    }
}
