/*
 * Gson type token for a list of cover icons; being a subclass, it keeps the element type at
 * runtime so a JSON array parses into that list.
 */
package app.adapter;

import com.alvodex.stu.adapter.LanguageSingleItemAdapter;
import com.alvodex.stu.model.LanguageSingleCoverIcon;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LanguageCoverIconTypeToken extends TypeToken<List<LanguageSingleCoverIcon>> {
    public final LanguageSingleItemAdapter adapter;

    public LanguageCoverIconTypeToken(LanguageSingleItemAdapter adapter) {
        this.adapter = adapter;
    }
}
