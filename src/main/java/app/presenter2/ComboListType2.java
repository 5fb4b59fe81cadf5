/*
 * Subclassing Gson's TypeToken captures List<Combo>, so getType returns the full generic list type
 * for deserialization.
 */
package app.presenter2;

import com.alvodex.stu.model.Combo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ComboListType2 extends TypeToken<List<Combo>> {
    public final ComboListCallback presenter;

    public ComboListType2(ComboListCallback comboListCallback) {
        presenter = comboListCallback;
    }
}
