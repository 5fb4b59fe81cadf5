/*
 * Callback contract for empty and no-data signals, a user update with an equality flag, and
 * binding a new user against an old one.
 */
package app.presenter;

import com.alvodex.stu.model.UserClass;

public interface UserCallback {
    void onEmpty();

    void onNoData();

    void onUserUpdated(UserClass oldUser, boolean equal);

    void onUsersBound(UserClass newUser, UserClass oldUser);
}
