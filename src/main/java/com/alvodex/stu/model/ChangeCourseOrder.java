/*
 * Bundles a list of ExchangeCombos with an order source string as one serializable object.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class ChangeCourseOrder implements Serializable{

    /**
     * Held by reference: the getter returns this list and the setter keeps the caller's list.
     */
    public List<ExchangeCombos> exchangeCombos;
    public String orderSource;

    public List<ExchangeCombos> getExchangeCombos() {
        return exchangeCombos;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setExchangeCombos(List<ExchangeCombos> exchangeCombos) {
        this.exchangeCombos = exchangeCombos;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }
}
