/*
 * Lets an adapter toggle a row's selected and unselected look.
 */
package column.selection;

public interface SelectableHolder {
    void onSelected();
    void onUnselected();
}
