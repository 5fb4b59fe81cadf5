package app.event;

public class RewardEvent {
    public int coins;
    public int type;

    public RewardEvent() {
    }

    public RewardEvent(int coins, int type) {
        this.coins = coins;
        this.type = type;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getGoldIncrement() {
        return coins;
    }

    public int getAmount() {
        return coins;
    }

    public int getCoinCount() {
        return coins;
    }

    public int getGold() {
        return coins;
    }

    public int getTotalGold() {
        return type;
    }

    public int getKind() {
        return type;
    }

    public int getCoinType() {
        return type;
    }

    public int getReason() {
        return type;
    }

    public int getStyle() {
        return type;
    }

    public int getGoldType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return type;
    }

    public int getMessage() {
        return type;
    }
}
