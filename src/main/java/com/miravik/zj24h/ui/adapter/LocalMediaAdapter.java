/*
 * Shows local media thumbnails with a checkbox on each, and tracks the checked items in a
 * SparseArray keyed by adapter position. The adapter is the checked-change listener for every
 * holder's checkbox. bindItemViewHolder tags each box with its position, and onCheckedChanged
 * reads that tag back to add or remove entries, applying either single choice or a count limit.
 * After each change it reports the new count to OnSelectedCountChangeListener. updateSelection
 * replaces the set from outside and updates only the visible checkboxes, while rows that are not
 * on screen pick up the state on their next bind.
 */
package com.miravik.zj24h.ui.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.LocalMediaBean;
import com.miravik.zj24h.ui.widget.dialog.TipDialog;
import com.miravik.zj24h.utils.MediaUtils;
import com.miravik.zj24h.utils.UrlUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

public class LocalMediaAdapter extends BaseRecyclerAdapter<LocalMediaBean, LocalMediaAdapter
    .LocalMediaViewHolder> implements CompoundButton.OnCheckedChangeListener {

  /**
   * Used only to find the holders that are currently visible for a position; off-screen positions
   * return null.
   */
  private RecyclerView recyclerView;

  /**
   * Keys are adapter positions, so entries stay correct only while the list order does not change.
   */
  private SparseArray<LocalMediaBean> selectedItems;

  private boolean singleChoice;

  /**
   * -1 until an item is first newly checked; unchecking does not reset it.
   */
  private int lastCheckedPosition = -1;

  /**
   * -1 removes the limit; otherwise it is also the number shown in the tip dialog.
   */
  private int maxImageCount;

  /**
   * A new check is rejected once the selection size reaches this value, unless maxImageCount is
   * -1.
   */
  private int maxSelectionCount;

  private Context context;

  private TipDialog tipDialog;

  private OnSelectedCountChangeListener listener;

  public LocalMediaAdapter(Context context, List<LocalMediaBean> items, boolean singleChoice,
                           RecyclerView rv, int maxImageCount, int limitSize) {
    super(items);
    this.context = context;
    this.selectedItems = new SparseArray<>();
    this.singleChoice = singleChoice;
    recyclerView = rv;
    this.maxImageCount = maxImageCount;
    maxSelectionCount = limitSize;
  }

  public int getLastCheckedPosition() {
    return lastCheckedPosition;
  }

  /**
   * A null argument is ignored. The first loop unchecks visible boxes whose position is no longer
   * in items, and the second checks boxes whose position is new. The listener is detached around
   * each setChecked so onCheckedChanged cannot edit selectedItems during the loop. The adapter
   * then keeps the caller's array itself.
   */
  public void updateSelection(SparseArray<LocalMediaBean> items) {
    if (items == null) {
      return;
    }
    for (int i = 0; i < selectedItems.size(); i++) {
      int position = selectedItems.keyAt(i);
      if (items.get(position) == null) {
        LocalMediaViewHolder holder = (LocalMediaViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
          holder.mCbSelector.setOnCheckedChangeListener(null);
          holder.mCbSelector.setChecked(false);
          holder.mCbSelector.setOnCheckedChangeListener(this);
        }
      }
    }

    for (int i = 0; i < items.size(); i++) {
      int position = items.keyAt(i);
      if (selectedItems.get(position) == null) {
        LocalMediaViewHolder holder = (LocalMediaViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
          holder.mCbSelector.setOnCheckedChangeListener(null);
          holder.mCbSelector.setChecked(true);
          holder.mCbSelector.setOnCheckedChangeListener(this);
        }
      }
    }
    selectedItems = items;
    if (listener != null) {
      listener.onSelectedCountChanged(selectedItems.size());
    }
  }

  public void setListener(OnSelectedCountChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean bindItemViewHolder(LocalMediaViewHolder holder, int position) {
    // The tag must be set before setChecked, because setChecked can fire onCheckedChanged, which
    // reads it. For example, a recycled box that was checked for position 2, now bound to an
    // unselected position 5, fires with tag 5, and delete(5) does nothing.
    holder.mCbSelector.setTag(position);
    holder.mCbSelector.setChecked(selectedItems.get(position) != null);
    return super.bindItemViewHolder(holder, position);
  }

  @Override
  public LocalMediaViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    return createMediaViewHolder(parent, viewType);
  }

  public void showMaxImagesTip() {
    // The dialog is built once, so its message keeps the maxImageCount in effect when it is first
    // shown.
    if (tipDialog == null) {
      tipDialog = new TipDialog(context);
      tipDialog.setMessage(context.getString(R.string.alert_most_images, maxImageCount));
      tipDialog.setTitle((String) null);
      tipDialog.setOkText("确定");
    }
    tipDialog.show();
  }

  public LocalMediaViewHolder createMediaViewHolder(ViewGroup parent, int viewType) {
    return new LocalMediaViewHolder(ViewUtils.inflate(R.layout.item_local_media_select, parent, false), this);
  }

  public SparseArray<LocalMediaBean> getSelectedItems() {
    return selectedItems;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    int position = (Integer) compoundButton.getTag();
    if (checked) {
      // Ignoring positions that are already selected also absorbs the callback that
      // bindItemViewHolder triggers when it re-checks a selected row.
      if (selectedItems.get(position) != null) {
        return;
      }
      lastCheckedPosition = position;
      if (singleChoice) {

        // Each setChecked(false) on a visible holder re-enters this method and deletes that entry;
        // clear then removes the off-screen ones.
        for (int i = 0; i < selectedItems.size(); i++) {
          int p = selectedItems.keyAt(i);
          LocalMediaViewHolder holder = (LocalMediaViewHolder) recyclerView.findViewHolderForAdapterPosition(p);
          if (holder != null) {
            holder.mCbSelector.setChecked(false);
          }
        }
        selectedItems.clear();
      } else {
        // For example, with maxSelectionCount 9 and 9 items selected, the tip is shown and the box
        // is unchecked again. That re-entry deletes a position that was never added and reports an
        // unchanged count.
        if (maxImageCount == -1 || selectedItems.size() < maxSelectionCount) {
        } else {
          showMaxImagesTip();
          compoundButton.setChecked(false);
          return;
        }
      }
      selectedItems.append(position, getItem(position));
    } else {
      selectedItems.delete(position);
    }
    if (listener != null) {
        listener.onSelectedCountChanged(selectedItems.size());
      }
  }

  /**
   * The constructor attaches the adapter as the checkbox listener, so every toggle goes through
   * onCheckedChanged.
   */
  static class LocalMediaViewHolder extends BaseViewHolder<LocalMediaBean> {

    @BindView(R.id.iv_thumbnail)
    ImageView mIvThumbnail;

    @BindView(R.id.cb_selector)
    CheckBox mCbSelector;

    @BindView(R.id.tv_length)
    TextView mTvLength;

    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;


    LocalMediaViewHolder(View itemView, CompoundButton.OnCheckedChangeListener listener) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      mCbSelector.setOnCheckedChangeListener(listener);
    }

    @Override
    public void bindData() {
      // The cast requires the item view's context to be an Activity.
      Glide.with((Activity) itemView.getContext())
              .load(data.getPath())
              .diskCacheStrategy(DiskCacheStrategy.DATA)
              .dontAnimate()
              .into(mIvThumbnail);
      // Only media type 2 shows the bottom bar with a duration. Other types use INVISIBLE, which
      // keeps the bar's space in the layout.
      if (data.getMediaType() == 2) {
        mRlBottom.setVisibility(View.VISIBLE);
        mTvLength.setText(UrlUtils.formatDuration(MediaUtils.getDuration(data.getUri())));
      } else {
        mRlBottom.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * Receives the selection size after each change, including changes that leave it the same.
   */
  public interface OnSelectedCountChangeListener {
    void onSelectedCountChanged(int count);
  }
}
