/*
 * Keeps a list adapter in step with praise events from LiveDataBus. It subscribes once in the
 * constructor, bound to the owner's lifecycle. On each event it finds the first PostBean with the
 * event's post id and marks it as praised locally. release drops the adapter and unsubscribes.
 */
package community.ui;

import androidx.lifecycle.LifecycleOwner;

import com.obribex.adapter.RecyclerAdapter;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.rxbus.LiveDataBus;

import java.util.List;

public class PraisePostUpdater extends LiveDataBus.Subscriber<PraiseEvent> {
    RecyclerAdapter adapter;

    /**
     * Subscribing happens here, so every instance starts receiving events as soon as it is built.
     */
    protected PraisePostUpdater(LifecycleOwner owner, RecyclerAdapter adapter) {
        this.adapter = adapter;
        LiveDataBus.getInstance().subscribe(owner, this);
    }

    public static PraisePostUpdater create(LifecycleOwner owner, RecyclerAdapter adapter) {
        return new PraisePostUpdater(owner, adapter);
    }

    @Override
    public void onEvent(PraiseEvent event) {
        List<? extends Object> list = this.adapter.getData();
        if (list == null) {
            return;
        }
        // Non-PostBean items such as headers or other rows are skipped by type.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof PostBean) {
                DataPostDetail postInfo = (PostBean) list.get(i);
                if (postInfo != null && postInfo.getId() == event.postId) {
                    // An item already praised is left as it is. The loop stops at the first id
                    // match either way.
                    if (!postInfo.isPraised()) {
                        postInfo.setIsPraised(1);
                        postInfo.setHelpPraiseNum(postInfo.getHelpPraiseNum() + 1);
                        // Rebuilds the text with formatCount, so for example 9999 becomes "1万"
                        // once incremented.
                        postInfo.setHelpPraiseNumStr(PostTextFormatter.formatCount(postInfo.getHelpPraiseNum()));
                        // Data indexes exclude header rows, so the header count is added to get
                        // the adapter position.
                        this.adapter.notifyItemChanged(i + this.adapter.getHeaderCount());
                    }
                    return;
                }
            }
        }
    }

    /**
     * Drops the adapter reference and unsubscribes from the bus. Call it when the owner no longer
     * needs updates.
     */
    public void release() {
        this.adapter = null;
        LiveDataBus.getInstance().unsubscribe(this);
    }
}
