/*
 * Serializable wrapper of one OrderData reference given at construction, with no accessors beyond
 * the public field.
 */
package app.event;

import com.alvodex.stu.model.OrderData;

import java.io.Serializable;

public class OrderHolder implements Serializable {
    public OrderData orderData;

    public OrderHolder(OrderData orderData) {
        this.orderData = orderData;
    }
}
