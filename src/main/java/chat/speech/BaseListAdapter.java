/*
 * Generic RecyclerView adapter base that holds the item list and lets subclasses bind and create
 * holders. Its insert and append helpers change the list and send the matching notify call.
 * Binding position 0 fires an optional top-reached callback, which can be switched off and on.
 */
package chat.speech;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * <pre><p><b>Note:</b>
 *    列表适配器基类
 * </p></pre>
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {


	protected List<T> data;
	private OnTopReachedListener topListener;
	private boolean topListenerEnabled = true;

	public BaseListAdapter(List<T> data) {
		this.data = data;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Fires each time row 0 is bound, including rebinds, so the listener can be called
		// repeatedly while the top stays in view; disableTopListener stops this.
		if (position == 0 && topListenerEnabled && topListener != null) {
			topListener.onTopReached();
		}

		bindItem(holder, data.get(position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}

	protected abstract void bindItem(RecyclerView.ViewHolder holder, T data);

	protected abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType);

	public void insertItem(int position, T item) {
		// A null list makes every mutator a no-op, and getItemCount returns 0.
		if (data == null) return;
		data.add(position, item);
		notifyItemInserted(position);
	}

	public void addItems(int position, List<T> items) {
		if (data == null) return;
		data.addAll(position, items);
		notifyItemRangeInserted(position, items.size());
	}

	public void appendItem(T item) {
		if (data == null) return;
		data.add(item);
		notifyItemInserted(data.size() - 1);
	}

	public void appendItems(List<T> items) {
		if (data == null) return;
		// The old size is the first new index: 3 items plus 2 appended notify from 3 with a count
		// of 2.
		int position = data.size();
		data.addAll(items);
		notifyItemRangeInserted(position, items.size());
	}

	/**
	 * Base view type. Subclasses override this instead of getItemViewType.
	 */
	protected int getItemViewTypeInternal(int position) {
		// The default falls back to RecyclerView's base view type, which is 0.
		return super.getItemViewType(position);
	}

	public void disableTopListener() {
		topListenerEnabled = false;
	}

	public void enableTopListener() {
		topListenerEnabled = true;
	}

	public interface OnTopReachedListener {
		void onTopReached();
	}

	public void setTopListener(OnTopReachedListener topListener) {
		this.topListener = topListener;
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public int getItemViewType(int position) {
		return getItemViewTypeInternal(position);
	}
}
