package app.event;

public class RelationshipChangeEvent {
    public int count;
    public int type;

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
