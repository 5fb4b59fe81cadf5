/*
 * A plain pair of an image URL and a title, with public fields and no accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class KnowledgePointModel implements Serializable{
    public String imgUrl;
    public String title;
}
