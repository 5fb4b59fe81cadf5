/*
 * TypeToken capturing List<String> so Gson can parse the tag titles into a typed list.
 */
package app.dialog;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CommentTagListType extends TypeToken<List<String>> {

    public final CommentTagLoadCallback owner;


    public CommentTagListType(CommentTagLoadCallback owner) {
        this.owner = owner;
    }
}
