/*
 * Null-tolerant getters for org.json objects. A null object, a missing key or an explicit JSON
 * null each give the default, an empty list or null. A present value of the wrong type still
 * throws JSONException from the underlying get call.
 */
package g.r.b.translate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils
{

    /**
     * {"n":null} returns defValue, while {"n":"x"} throws because "x" is not a number.
     */
    public static int getIntOrDefault(JSONObject obj, String key, int defValue)
            throws JSONException
    {
        if (obj == null)
        {
            return defValue;
        }
        if (obj.isNull(key))
        {
            return defValue;
        }

        return obj.getInt(key);
    }

    public static List<String> getStringList(JSONObject obj, String key)
            throws JSONException
    {
        if (obj == null)
        {
            return new ArrayList<String>();
        }
        List<String> ret = new ArrayList<String>();
        if (obj.isNull(key))
        {
            return ret;
        }

        JSONArray arr = obj.getJSONArray(key);
        for (int i = 0; i < arr.length(); i++)
        {
            // Each element becomes text through String.valueOf, so [1,"a",true] gives
            // ["1","a","true"].
            ret.add(String.valueOf(arr.get(i)));
        }
        return ret;
    }

    /**
     * Returns null rather than an empty array, so callers must check before iterating.
     */
    public static JSONArray getJSONArrayOrNull(JSONObject obj, String key)
            throws JSONException
    {
        if (obj == null)
        {
            return null;
        }
        if (obj.isNull(key))
        {
            return null;
        }

        return obj.getJSONArray(key);
    }

    public static JSONObject getJSONObjectOrNull(JSONObject obj, String key)
            throws JSONException
    {
        if (obj == null)
        {
            return null;
        }
        if (obj.isNull(key))
        {
            return null;
        }
        return obj.getJSONObject(key);
    }

    public static String getStringOrDefault(JSONObject obj, String key, String defValue)
            throws JSONException
    {
        if (obj == null)
        {
            return defValue;
        }
        if (obj.isNull(key))
        {
            return defValue;
        }
        return obj.getString(key);
    }

}
