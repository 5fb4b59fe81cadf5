/*
 * Groups the image, key and title of one pay type as strings, with underscore-named accessors that
 * match the field names.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class PayImageCover implements Serializable {

    public String pay_type_image;
    public String pay_type_key;
    public String pay_type_title;

    public String getPay_type_image() {
        return pay_type_image;
    }

    public String getPay_type_key() {
        return pay_type_key;
    }

    public String getPay_type_title() {
        return pay_type_title;
    }

    public void setPay_type_image(String pay_type_image) {
        this.pay_type_image = pay_type_image;
    }

    public void setPay_type_key(String pay_type_key) {
        this.pay_type_key = pay_type_key;
    }

    public void setPay_type_title(String pay_type_title) {
        this.pay_type_title = pay_type_title;
    }
}
