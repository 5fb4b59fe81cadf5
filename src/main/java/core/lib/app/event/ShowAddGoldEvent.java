package core.lib.app.event;

public class ShowAddGoldEvent {
    public int coinType;
    public int coinCount;

    public int getCoinType() {
        return coinType;
    }

    public int getCoinCount() {
        return coinCount;
    }
}
