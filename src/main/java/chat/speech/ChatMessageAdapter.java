/*
 * Chat list adapter that maps each AnswerBean to a send or receive holder by message type and
 * direction. It keeps list changes in step with RecyclerView notifications, shifted by the header
 * count. Each bound item view is recorded in attachedViews, so releaseHolders and resetHolders can
 * later reach live holders through the RecyclerView to stop media or free resources. While the
 * adapter is attached, an internal observer rescans all messages on each insertion and turns off
 * replying on earlier article and card messages.
 */
package chat.speech;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.ice.bean.AnswerBean;
import com.h24.ice.bean.MicroType;

import app.chat.holder.ReceiveArticleHolder;
import app.chat.holder.ReceivePictureHolder;
import app.chat.holder.ReceiveSpeechHolder;
import app.chat.holder.ReceiveTextHolder;
import app.chat.holder.SendImageHolder;
import app.chat.holder.SendSpeechHolder;
import app.chat.holder.SendTextHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <pre><p><b>Note:</b>
 *    聊天消息适配器
 * </p></pre>
 */
public class ChatMessageAdapter extends RecyclerAdapter<AnswerBean> {


	/**
	 * Entries are added in onBindHolder, and nothing in this class removes them.
	 */
	Set<View> attachedViews = new HashSet<>();

	public ChatMessageAdapter(List<AnswerBean> datas) {
		super(datas);
		attachedViews.clear();
	}

	private Set<View> getAttachedViews() {
		return attachedViews;
	}

	public interface Releasable {
		void release();
	}


	/**
	 * Returns the new message's index in dataList, without the header offset.
	 */
	public int addMessage(AnswerBean message) {
		// 推送消息时，追加消息到数组列表后，通知添加了一条item。
		dataList.add(message);

		// The notified position is shifted by getHeaderCount(), while the returned value is the
		// plain index in dataList. Example: with 3 existing items and getHeaderCount() of 1, it notifies 4 and returns 3.
		notifyItemInserted(dataList.size() - 1 + getHeaderCount());

		return dataList.size() - 1;
	}

	public void insertMessages(int position, List<AnswerBean> messages) {
		// position is a dataList index and the notify adds the header offset, so inserting at 2
		// with one header notifies from 3.
		dataList.addAll(position, messages);
		// 通知添加位置在 position。
		notifyItemRangeInserted(position + getHeaderCount(), messages.size());
	}

	public void appendMessages(List<AnswerBean> messages) {
		int position = dataList.size();
		dataList.addAll(messages);
		// position is the old size, so the new items start there. Example: 4 items plus 2 appended
		// notify from 4 + getHeaderCount() with a count of 2.
		notifyItemRangeInserted(position + getHeaderCount(), messages.size());
	}

	/**
	 * Only holders that implement Releasable are touched; other recorded views are skipped.
	 */
	public void releaseHolders(RecyclerView recyclerView) {

		for (View view : getAttachedViews()) {
			RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);

			if (holder instanceof Releasable) {
				((Releasable) holder).release();
			}
		}
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// Registered here and removed again in onDetachedFromRecyclerView, so the observer runs only between those two
		// calls.
		registerAdapterDataObserver(dataObserver);
	}

	public void removeMessage(AnswerBean message) {
		// The search uses reference identity, so an equal but different object is not found; a
		// missing message returns without any notify.
		int location = -1;
		for (int i = 0; i < dataList.size(); i++) {
			AnswerBean m = dataList.get(i);
			if (m == message) {
				location = i;
				break;
			}
		}
		if (location < 0) {
			return;
		}
		dataList.remove(message);
		notifyItemRemoved(location + getHeaderCount());
	}

	public void resetHolders(RecyclerView recyclerView) {

		// Each MediaHolder is paused, stopped and then recycled, in that order.
		for (View view : getAttachedViews()) {
			RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
			if (holder instanceof ChatMessageAdapter.MediaHolder) {
				ChatMessageAdapter.MediaHolder mHolder = (ChatMessageAdapter.MediaHolder) holder;
				mHolder.pause();
				mHolder.stop();
				mHolder.recycle();
			}

		}
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		unregisterAdapterDataObserver(dataObserver);
	}


	private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			super.onItemRangeInserted(positionStart, itemCount);

			if (dataList == null || dataList.isEmpty()) {
				return;
			}
			// Scans from newest to oldest. Once a not-received message is seen, the flag stays
			// set, so every received article or card older than it loses permission to send.
			// Example: for [received article, sent text, received text], scanning from index 2
			// sets the flag at index 1 and disables the article at index 0.
			int position = dataList.size() - 1;
			boolean isPreviousUndo = false;
			while (position >= 0) {
				AnswerBean data = dataList.get(position);
				if (!data.isReceived()) {
					isPreviousUndo = true;//前一个消息未收到 则不允许发言
				} else if ((MicroType.RECEIVE.ARTICLE.getDes().equals(data.getType()) || MicroType.RECEIVE.CARD.getDes().equals(data.getType())) && isPreviousUndo) {
					data.setInterationAllowedToSendMsg(false);
				}


				position--;
			}
		}

	};

	@Override
	public int getDataItemViewType(int position) {
		AnswerBean data = dataList.get(position);
		// Besides picking the type, this copies the previous message's date into the item; the
		// first message gets none.
		if (position >= 1) {
			data.setPreviousDate(dataList.get(position - 1).getDate());
		}
		// A null type, like any unknown type, falls back to the sent text layout.
		if (data.getType() == null) {
			return MicroType.SEND.TEXT.getType();
		}
        switch (data.getType()) {
			case "text":
                return data.isReceived() ? MicroType.RECEIVE.TEXT.getType() : MicroType.SEND.TEXT.getType();
			case "image":
                return data.isReceived() ? MicroType.RECEIVE.IMAGE.getType() : MicroType.SEND.IMAGE.getType();
			case "card":
                // Sent cards and articles have no layout of their own and use the sent text type.
                return data.isReceived() ? MicroType.RECEIVE.CARD.getType() : MicroType.SEND.TEXT.getType();
			case "article":
                return data.isReceived() ? MicroType.RECEIVE.ARTICLE.getType() : MicroType.SEND.TEXT.getType();
			case "speech":
				return data.isReceived() ? MicroType.RECEIVE.SPEECH.getType() : MicroType.SEND.SPEECH.getType();
        }

        return MicroType.SEND.TEXT.getType();
    }

	@Override
	public boolean onBindHolder(RecyclerView.ViewHolder holder, int position) {
		// Records the item view before the base class binds it, so releaseHolders and resetHolders
		// can find this holder later.
		attachedViews.add(holder.itemView);

		return super.onBindHolder(holder, position);
	}

	@Override
	public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        if (viewType == MicroType.RECEIVE.TEXT.getType()) {
            holder = new ReceiveTextHolder(parent);
        } else if (viewType == MicroType.RECEIVE.IMAGE.getType()) {
            holder = new ReceivePictureHolder(parent);
        } else if (viewType == MicroType.RECEIVE.CARD.getType() || viewType == MicroType.RECEIVE.ARTICLE.getType()) {
            holder = new ReceiveArticleHolder(parent);
		} else if (viewType == MicroType.RECEIVE.SPEECH.getType()) {
			holder = new ReceiveSpeechHolder(parent);
        } else if (viewType == MicroType.SEND.IMAGE.getType()) {
            holder = new SendImageHolder(parent);
		} else if (viewType == MicroType.SEND.SPEECH.getType()) {
			holder = new SendSpeechHolder(parent);
		} else {
            // Any other view type, including the sent text type, falls through to SendTextHolder.
            holder = new SendTextHolder(parent);
		}

        return holder;
    }

	/**
	 * 可以暂停或停止的控件
	 */
	public interface MediaHolder {
		void pause();

		void stop();

		void recycle();
	}

}
