/*
 * Gson type token for ArrayList<LanguageSingleItemDetail>, which CourseListCallback3 uses to parse
 * each date's course list; it keeps that callback.
 */
package app.presenter2;

import com.alvodex.stu.model.LanguageSingleItemDetail;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Token
 */
public class LanguageItemsToken extends
        TypeToken<ArrayList<LanguageSingleItemDetail>> {

    public final CourseListCallback3 owner;

    public LanguageItemsToken(CourseListCallback3 owner) {

        this.owner = owner;
    }

}
