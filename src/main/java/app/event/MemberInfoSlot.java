/*
 * Wraps a single MemberInfo reference through a public field and accessors; it starts null.
 */
package app.event;

import com.alvodex.stu.model.MemberInfo;

public class MemberInfoSlot {
    public MemberInfo info;

    public MemberInfo getInfo() {
        return info;
    }

    public void setInfo(MemberInfo info) {
        this.info = info;
    }
}
