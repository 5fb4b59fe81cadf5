/*
 * Gson TypeToken subclass that captures List<CatalogIcon>, so parsing keeps the element type.
 */
package app.util;

import com.alvodex.stu.model.CatalogIcon;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CatalogIconListType extends TypeToken<List<CatalogIcon>>
{
}
