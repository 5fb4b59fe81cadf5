/*
 * Serializable holder of the isFreeMember flag, given at construction; there is no setter, only
 * the public field.
 */
package app.event;

import java.io.Serializable;

public class FreeMemberFlag implements Serializable {
    public boolean isFreeMember;
    public FreeMemberFlag(boolean isFreeMember) {
        this.isFreeMember = isFreeMember;
    }
}
