/*
 * Wraps friend and contact endpoints: building friendships, changing aliases, looking up contacts,
 * and adding, deleting, searching and accepting friends. Each method creates a new HttpApi proxy,
 * appends the current token after the caller's arguments and enqueues the call, so results arrive
 * asynchronously in the supplied callback. Every call goes through getHostGsonRetrofit except
 * getContact2, which uses getHostRetrofit.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

import app.model.EMChatUser;

import java.util.List;

public class FriendApi {
    public FriendApi() {
    }

    public void buildFriendship2(StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .buildFriendship(StudentApplication.getToken())
                .enqueue(callback);
    }

    public void changeAlias2(String studentFriendId, String alias, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .changeAlias(studentFriendId, alias, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void getContact2(GsonCallback<List<EMChatUser>> callback) {
        // The contact request always passes false as its first argument, and callers cannot change
        // it; the callback is typed for a list of EMChatUser.
        RetrofitFactory.getHostRetrofit().create(HttpApi.class)
                .getContact(false, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void addFriend2(String friendSearchValue, String announcement, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).addFriend(friendSearchValue, announcement, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void deleteFriend2(String userAccount, StringCallback callback) {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).deleteFriend(userAccount, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void searchFriend2(String friendSearchValue, int type, StringCallback callback) {
        // type is an int that is passed straight through next to the search value.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).searchFriend(friendSearchValue, type, StudentApplication.getToken())
                .enqueue(callback);
    }

    public void agreeAddFriend2(String friendSearchValue, String agree, String friendId, StringCallback callback) {
        // friendSearchValue, agree and friendId are forwarded untouched, in that order, ahead of
        // the token.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).agreeAddFriend(friendSearchValue, agree, friendId, StudentApplication.getToken())
                .enqueue(callback);
    }
}
