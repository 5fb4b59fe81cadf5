/*
 * Carries share text and metadata; username and figureUrl start as empty strings, and the other
 * fields start as null.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class StageShareInfo implements Serializable {
    public String text;
    public String description;
    public String username = "";
    public String figureUrl = "";
    public String title;
    public String imageName;

}
