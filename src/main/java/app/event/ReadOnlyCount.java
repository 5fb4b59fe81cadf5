/*
 * Int count set only at construction; no setter exists, though the field is public.
 */
package app.event;

public class ReadOnlyCount {
    public int count;

    public int getCount() {
        return count;
    }

    public ReadOnlyCount(int value) {
        count = value;
    }
}
