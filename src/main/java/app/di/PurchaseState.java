/*
 * Serializable holder for an OrderData and a gold amount, with plain getters, setters and a
 * JSON-like toString.
 */
package app.di;

import com.alvodex.stu.model.OrderData;

import java.io.Serializable;

/**
 * 保存购买的订单和金币
 */
public class PurchaseState implements Serializable {
    public OrderData order;
    public long gold;

    public long getGold() {
        return gold;
    }

    public OrderData getOrder() {
        return order;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setOrder(OrderData order) {
        this.order = order;
    }

    /**
     * Inserts the order through its own toString, without quotes; for example, gold 50 with no
     * order gives {"order":null, "gold":50}.
     */
    @Override
    public String toString() {
        return "{\"order\":" + order + ", \"gold\":" + gold + '}';
    }
}
