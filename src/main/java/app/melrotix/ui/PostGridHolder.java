/*
 * Grid card for one post: title, author, cover image, video badge, avatar and praise button.
 * bindView fits the cover to the post's aspect ratio, clamped between 2:3 and 3:2, and changes
 * constraints only when the ratio string changes. Tapping the avatar or name opens the author's
 * home page, and tapping the card opens the post detail. Praising sends a request and, on success,
 * updates the bean's count and publishes a PraiseEvent.
 */
package app.melrotix.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.GroupGirdItemBinding;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.rxbus.LiveDataBus;
import com.h24.userhome.UserHomeActivity;

import community.ui.PostTextFormatter;
import community.ui.PraiseEvent;
import app.help.api.HelpPraiseRequest;

public class PostGridHolder extends com.obribex.adapter.BaseRecyclerViewHolder<PostBean> implements OnItemClickListener,
        View.OnClickListener {

    /**
     * One ConstraintSet is reused by this holder for every rebind, so no new set is allocated per
     * bind.
     */
    private ConstraintSet constraintSet = new ConstraintSet();
    final GroupGirdItemBinding binding;

    public PostGridHolder(@NonNull ViewGroup parent){
        super(parent, R.layout.melrotix_group_gird_item);
        binding = GroupGirdItemBinding.bind(itemView);
        binding.ivAvatar.setOnClickListener(this);
        binding.tvName.setOnClickListener(this);
        binding.tvPraise.setOnClickListener(this);
    }

    @Override
    public void bindView(PostBean data) {
        binding.tvTitle.setText(data.getTitle());
        binding.tvName.setText(data.getUserNickname());
        //解析图片比例，形成：根据比例动态适配图片大小
        float imageRatio = data.getImageRatio();
        String ratio;
        // Ratios above 1.5 clamp to "3:2"; for example, 2.0 becomes 1.5.
        if (imageRatio > 1.5f) {
            imageRatio = 1.5f;
            ratio = "3:2";
        } else if (imageRatio >= 0.6666667f) {
            ratio = data.getWidth() + ":" + data.getHeight();
        } else if (imageRatio > 0) {
            imageRatio = 0.6666667f;
            ratio = "2:3";
        } else {
            imageRatio = 1f;
            ratio = "1:1";
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.ivImage.getLayoutParams();
        // Recycled holders whose current ratio string already matches skip the constraint work.
        if (!TextUtils.equals(ratio, lp.dimensionRatio)) {
            //仅在比例变化时更新约束
            constraintSet.clone(binding.container);
            constraintSet.setDimensionRatio(binding.ivImage.getId(), ratio);
            constraintSet.applyTo(binding.container);

            int width = binding.ivImage.getWidth();
            int height = binding.ivImage.getHeight();
            // If the image already has a size, its bottom is moved at once so the new height shows
            // before the next layout. For example, a width of 300 with ratio 1.5 sets the bottom
            // 200 px below the top.
            if ((width > 0 || width == -2) && (height > 0 || height == -2)) {
                int bottomOffset = Math.round(width / imageRatio);
                binding.ivImage.setBottom(binding.ivImage.getTop() + bottomOffset);
            }
        }

        com.bumptech.glide.Glide.with(itemView.getContext())
                .load(data.getListImage())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.ivImage);

        // The video badge shows only when video info is present and non-empty.
        if (data.getVideoInfo()!=null&&!data.getVideoInfo().isEmpty()) {
            binding.ivVideo.setVisibility(View.VISIBLE);
        }else{
            binding.ivVideo.setVisibility(View.GONE);
        }

        ImageUtils.loadNewAvatar(binding.ivAvatar,data.getUserIconUrL());
        // INVISIBLE keeps the praise button's space when praising is off, so card heights stay
        // aligned.
        binding.tvPraise.setVisibility(data.isOpenedPraiseOption() ? View.VISIBLE : View.INVISIBLE);
        bindPraise(data);

    }

    private void bindPraise(PostBean data) {
        if (data.isOpenedPraiseOption()) {
            binding.tvPraise.setText(PostTextFormatter.formatPostHelpPraise(data));
            //点赞数为空时提示显示"赞"
            binding.tvPraise.setHint(TextUtils.isEmpty(binding.tvPraise.getText()) ? "赞" : "");
            binding.tvPraise.setSelected(data.isPraised());
            // A praised post leaves the button disabled, so each post can be praised once from
            // here.
            binding.tvPraise.setEnabled(!data.isPraised());
        }
    }

    private void praisePost() {
        // Returns early if the post is already praised.
        if (mData.isPraised()) return;
        // The button is disabled while the request is pending, so repeated taps cannot send
        // duplicate praises.
        binding.tvPraise.setEnabled(false);
        new HelpPraiseRequest(new SimpleApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // This re-enables the button for now. The success path below then sets praised,
                // and bindPraise disables it again.
                binding.tvPraise.setEnabled(!mData.isPraised());
                if (data != null) {
                    if (data.isSucceed()) {
                        mData.setIsPraised(1);
                        // The local count goes up by one and its display string is rebuilt, so no
                        // refetch is needed.
                        mData.setHelpPraiseNum(mData.getHelpPraiseNum() + 1);
                        mData.setHelpPraiseNumStr(PostTextFormatter.formatCount(mData.getHelpPraiseNum()));
                        bindPraise(mData);
                        // Publishes the post id and its new praised flag for other observers.
                        LiveDataBus.getInstance().postEvent(new PraiseEvent(mData.getId(),
                                mData.getIsPraised()));
                    } else {
                        // A response that arrives but is not successful goes through onError,
                        // which re-enables the button and shows the server message.
                        onError(data.getResultMsg(), data.getResultCode());
                    }
                }
            }

            @Override
            public void onError(String errMsg, int code) {
                binding.tvPraise.setEnabled(!mData.isPraised());
                ToastUtils.showShortToast(itemView.getContext(), errMsg);
            }
        }).setTag(binding.tvPraise).execute(mData.getId());
    }

    @Override
    public void onItemClick(View view, int position) {
        view.getContext().startActivity(
                PostDetailActivity.createIntent(mData.getId()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The avatar and the name both open the author's home page.
        if (id == R.id.iv_avatar || id == R.id.tv_name) {//头像
            itemView.getContext().startActivity(UserHomeActivity.newIntent(mData.getCreateBy(),
                            mData.flag));
        } else if (id == R.id.tv_praise) {//点赞
            praisePost();
        }
    }
}
