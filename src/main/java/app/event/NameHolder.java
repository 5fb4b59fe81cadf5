/*
 * Holds a nickname, null under the no-argument constructor; there is no setter beyond the public
 * field.
 */
package app.event;

public class NameHolder {
    public String nickname;

    public NameHolder() {

    }

    public NameHolder(String pNickname) {
        nickname = pNickname;
    }

    public String getNickname() {
        return nickname;
    }

}
