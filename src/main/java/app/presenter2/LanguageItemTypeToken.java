/*
 * Gson type token for ArrayList<LanguageSingleItemDetail>, so a JSON array can be parsed into that
 * generic list; it also keeps the CourseDateCallback given at construction.
 */
package app.presenter2;

import com.alvodex.stu.model.LanguageSingleItemDetail;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * {@link TypeToken} 封装一个泛型 json string to ArrayList<LanguageSingleItemDetail>
 *
 */

public class LanguageItemTypeToken extends TypeToken<ArrayList<LanguageSingleItemDetail>> {

    public final CourseDateCallback presenter;

    public LanguageItemTypeToken(CourseDateCallback presenter) {this.presenter =presenter;}
}
