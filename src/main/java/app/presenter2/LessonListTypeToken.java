/*
 * Gson type token for a list of EMChatUser that holds the UserListCallback passed to its
 * constructor.
 */
package app.presenter2;

import com.google.gson.reflect.TypeToken;

import app.model.EMChatUser;

import java.util.List;

public class LessonListTypeToken extends TypeToken<List<EMChatUser>> {
    public final UserListCallback presenter;

    public LessonListTypeToken(UserListCallback presenter) {
        this.presenter = presenter;
    }

}
