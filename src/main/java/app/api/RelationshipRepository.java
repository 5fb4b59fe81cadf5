/*
 * Lists relationships, such as followed teachers and parents, and sends teacher applications and
 * searches. The list queries use the host Retrofit and GsonCallbacks that parse typed lists. The
 * apply and find calls use the host Gson Retrofit and return raw strings through StringCallback.
 * Every request carries the current token.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.RelationshipBean;
import com.alvodex.stu.model.RelationshipUserBean;

import app.network.RetrofitFactory;

import java.util.List;

public class RelationshipRepository {

    /**
     * 获取老师家长关注好友列表
     */
    public void getRelationshipList2(String type, GsonCallback<List<RelationshipUserBean>> callback) {
        // type picks which relationship list the server returns, and it is passed unchanged.
        RetrofitFactory.getHostRetrofit().create(HttpApi.class).getRelationshipList(type, StudentApplication.getToken())
                .enqueue(callback);
    }

    /**
     * 邀请老师或者家长添加好友
     */

    public void getRelationshipInviteFriendsList2(GsonCallback<List<RelationshipBean>> callback) {
        // Takes no filter argument; only the token identifies whose invite list is fetched.
        RetrofitFactory.getHostRetrofit().create(HttpApi.class).getRelationshipInviteFriendsList(StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 请求列表
     */
    public void getRelationshipInviteList2(GsonCallback<List<RelationshipBean>> callback) {
        // Returns a list of the same RelationshipBean type as the invite-friends call, but from a
        // separate endpoint.
        RetrofitFactory.getHostRetrofit().create(HttpApi.class).getRelationshipInviteList(StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 发送审批
     */
    public void sendTeacherApply2(String role, String userId, StringCallback callback) {
        // Both role and userId are sent as given, and the reply comes back as a raw string for the
        // caller to parse.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).sendTeacherApply(role, userId, StudentApplication.getToken()).enqueue(callback);
    }

    /**
     * 寻找老师
     */
    public void findTeacher2(String role, StringCallback callback) {
        // Searches by role alone, so the token is the only other thing that decides the result.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class).findTeacher(role, StudentApplication.getToken()).enqueue(callback);
    }
}
