/*
 * Callback that receives the clicked item of type T with its position.
 */
package app.listener;

public interface ItemClickListener<T> {

    void onItemClick(T t, int position);
}
