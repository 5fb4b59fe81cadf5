/*
 * Holds a headline's share title, description, image name and link. All four are set through the
 * constructor.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class HeadLineShareInfo implements Serializable {
    public String title;//标题
    public String description;//描述
    public String imageName;//图片名
    public String headlineUrl;//头条链接

    /**
     * Takes imageName first, before title. Because all four parameters are strings, a swapped
     * order still compiles without any error.
     */
    public HeadLineShareInfo(String imageName, String title, String description, String headlineUrl) {
        this.imageName = imageName;
        this.title = title;
        this.description = description;
        this.headlineUrl = headlineUrl;
    }

}
