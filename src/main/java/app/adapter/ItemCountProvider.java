/*
 * Contract for reporting how many items there are and the item type at a position.
 */
package app.adapter;

public interface ItemCountProvider {
    int getCount();
    int getItemTypeAt(int pos);
}
