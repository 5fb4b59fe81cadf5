/*
 * Holds one chat contact's profile: ids, user names, display names, a picture URL, and relation
 * and sort fields, all strings next to the _id key. Every field has @Expose for Gson set to
 * require it, and the class is both Java-serializable and Cloneable. clone makes a field-by-field
 * copy, and toString writes every field except _id as quoted JSON-like text.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EMChatUser implements Serializable, Cloneable {

    /**
     * This fixed version id keeps serialized contacts readable only while field changes stay
     * compatible.
     */
    public static final long serialVersionUID = 1L;

    @Expose
    public Long _id;
    @Expose
    public String id;
    @Expose
    public String username;
    @Expose
    public String nickname;
    @Expose
    public String real_name;
    @Expose
    public String figure_url;
    @Expose
    public String easemob_username;
    @Expose
    public String type;
    @Expose
    public String friend_from;
    @Expose
    public String alias;
    @Expose
    public String sort_letters;
    @Expose
    public String user_type;

    /**
     * Gson uses this no-arg constructor when present, so each field starts null until the JSON
     * sets it.
     */
    public EMChatUser() {
    }

    public EMChatUser(Long _id) {
        this._id = _id;
    }

    /**
     * Takes all twelve fields in declaration order. Eleven of them are Strings, so swapping
     * arguments such as nickname and real_name compiles without error.
     */
    public EMChatUser(Long _id, String id, String username, String nickname, String real_name, String figure_url, String easemob_username, String type, String friend_from, String alias, String sort_letters, String user_type) {
        this._id = _id;
        this.id = id;
        this.username = username;
        this.nickname = nickname;
        this.real_name = real_name;
        this.figure_url = figure_url;
        this.easemob_username = easemob_username;
        this.type = type;
        this.friend_from = friend_from;
        this.alias = alias;
        this.sort_letters = sort_letters;
        this.user_type = user_type;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAlias() {
        return this.alias;
    }

    public String getEasemob_username() {
        return this.easemob_username;
    }

    public String getFigure_url() {
        return this.figure_url;
    }

    public String getFriend_from() {
        return this.friend_from;
    }

    public String getId() {
        return this.id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getReal_name() {
        return this.real_name;
    }

    public String getSort_letters() {
        return this.sort_letters;
    }

    public String getType() {
        return this.type;
    }

    public String getUser_type() {
        return this.user_type;
    }

    public String getUsername() {
        return this.username;
    }

    public Long get_id() {
        return this._id;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setEasemob_username(String easemob_username) {
        this.easemob_username = easemob_username;
    }

    public void setFigure_url(String figure_url) {
        this.figure_url = figure_url;
    }

    public void setFriend_from(String friend_from) {
        this.friend_from = friend_from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSort_letters(String sort_letters) {
        this.sort_letters = sort_letters;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"id\": ");
        sb.append("\"" + id + "\"");
        sb.append(", ");
        sb.append("\"username\": ");
        sb.append("\"" + username + "\"");
        sb.append(", ");
        sb.append("\"nickname\": ");
        sb.append("\"" + nickname + "\"");
        sb.append(", ");
        sb.append("\"real_name\": ");
        sb.append("\"" + real_name + "\"");
        sb.append(", ");
        sb.append("\"figure_url\": ");
        sb.append("\"" + figure_url + "\"");
        sb.append(", ");
        sb.append("\"easemob_username\": ");
        sb.append("\"" + easemob_username + "\"");
        sb.append(", ");
        sb.append("\"type\": ");
        sb.append("\"" + type + "\"");
        sb.append(", ");
        sb.append("\"friend_from\": ");
        sb.append("\"" + friend_from + "\"");
        sb.append(", ");
        sb.append("\"alias\": ");
        sb.append("\"" + alias + "\"");
        sb.append(", ");
        sb.append("\"sort_letters\": ");
        sb.append("\"" + sort_letters + "\"");
        sb.append(", ");
        sb.append("\"user_type\": ");
        sb.append("\"" + user_type + "\"");
        sb.append("}");
        return sb.toString();
    }

}
