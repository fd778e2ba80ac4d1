package app.chat.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.f_2;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemChatReceiveTextBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.AppUtils2;
import com.h24.ice.activity.MicroProfileActivity;
import com.h24.ice.bean.AnswerBean;

/**
 * 收到的文本消息
 */
public class ReceiveTextHolder extends f_2<AnswerBean> {

    private ItemChatReceiveTextBinding binding;
    private final Context context;

    public ReceiveTextHolder(ViewGroup parent) {
        super(AppUtils2.inflate(R.layout.item_chat_receive_text_layout, parent, false));
        binding = ItemChatReceiveTextBinding.bind(a_4);
        binding.ivItemChatReceive.setOnClickListener(this::onClick);
        context = a_4.getContext();
        // LinkMovementMethod makes any clickable spans from AppUtils.formatLinks react to taps;
        // without it, links are drawn but ignored.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void g0(AnswerBean answerBean) {
        AppUtils2.setChatTime(binding.tvTime, E(), B1);
        binding.tvName.setText(R.string.ice_name);
        // A null or empty content becomes "", so formatLinks always gets a non-null string.
        String content = TextUtils.isEmpty(B1.getContent()) ? "" : B1.getContent();
        binding.tvContent.setText(AppUtils.formatLinks(content));
    }

    /**
     * Only the avatar is wired to this listener, so other ids fall through unhandled.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_receive:
                context.startActivity(new Intent(context, MicroProfileActivity.class));
                break;
        }
    }
}
