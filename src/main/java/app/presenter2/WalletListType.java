/*
 * Subclassing Gson's TypeToken captures List<WalletModel>, so getType returns the full generic
 * list type.
 */
package app.presenter2;

import com.alvodex.stu.model.WalletModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WalletListType extends TypeToken<List<WalletModel>> {
    public final DataListCallback presenter;

    public WalletListType(DataListCallback dataListCallback) {
        presenter = dataListCallback;
    }
}
