/*
 * Pairs a price with a comment quantity, both strings, so callers must parse them before any
 * arithmetic; either is null if unset.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class MemberPromotion implements Serializable {
    public String commentQuantity;
    public String price;

    public String getCommentQuantity() {
        return commentQuantity;
    }

    public String getPrice() {
        return price;
    }

    public void setCommentQuantity(String commentQuantity) {
        this.commentQuantity = commentQuantity;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
