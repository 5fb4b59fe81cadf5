/*
 * Carries two strings alongside a MemberInfo reference. The three values are independent, and each
 * starts null until its setter runs.
 */
package app.event;

import com.alvodex.stu.model.MemberInfo;

public class MemberInfoPair {
    public String first;
    public String second;
    public MemberInfo info;

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public void setInfo(final MemberInfo info) {
        this.info = info;
    }

    public MemberInfo getInfo() {
        return info;
    }
}
