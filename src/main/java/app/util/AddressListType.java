/*
 * Gson type token carrying ArrayList<AddressBean>, so JSON lists deserialize with their element
 * type.
 */
package app.util;

import com.alvodex.stu.model.AddressBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class AddressListType extends TypeToken<ArrayList<AddressBean>> {
}
