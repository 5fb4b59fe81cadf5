/*
 * Carries two serializable refresh booleans, both false by default, with no accessors.
 */
package app.event;

import java.io.Serializable;

public class RefreshFlags implements Serializable {

    public boolean refreshNationalCourse;
    public boolean refreshFamousCourse;

}
