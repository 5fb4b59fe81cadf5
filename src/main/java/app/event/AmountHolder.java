/*
 * Holds one mutable int amount, zero until set, readable through field or accessors.
 */
package app.event;

public class AmountHolder {
    public int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int value) {
        amount = value;
    }
}
