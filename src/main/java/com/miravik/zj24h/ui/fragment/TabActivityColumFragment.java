/*
 * Shows a four-column grid of service entries and opens the tapped entry's link in
 * BrowserActivity. newInstance puts the entry list into the arguments, onCreate reads it back into
 * columns, and onActivityCreated sets up the grid and attaches a ColumAdapter. The adapter makes a
 * ColumHolder for each row item, and each holder draws one icon and title. Taps come back to
 * onItemClick, which picks a browser mode number from the text of the link.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.constant.IntentKeys;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.domain.TabActivityBean;
import com.miravik.zj24h.ui.activity.BrowserActivity;
import com.miravik.zj24h.ui.widget.decoration.GridSpacingDecoration;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TabActivityColumFragment extends BaseFragment implements OnItemClickListener<TabActivityBean.PublicServicesListBean> {

    @BindView(R.id.rv_column)
    RecyclerView rvColumn;

    /**
     * The list is stored as a Parcelable array list under IntentKeys.KEY_DATA, the key that
     * onCreate reads back.
     */
    public static Fragment newInstance(ArrayList<TabActivityBean.PublicServicesListBean> list) {
        TabActivityColumFragment fragment = new TabActivityColumFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(IntentKeys.KEY_DATA, list);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null when the fragment was created without arguments, in which case the adapter is built
     * over null.
     */
    private ArrayList<TabActivityBean.PublicServicesListBean> columns;

    private void initAdapter() {
        ColumAdapter adapter = new ColumAdapter(columns);
        // The fragment itself is the click listener, so taps arrive at onItemClick.
        adapter.setOnItemClickListener(this);
        rvColumn.setAdapter(adapter);
    }

    private void initLayoutManager() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rvColumn.setLayoutManager(layoutManager);
        rvColumn.addItemDecoration(new GridSpacingDecoration(25.0F));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_activity_colum);
        ButterKnife.bind(this, getContentView());
    }


    @Override
    public void onItemClick(View view, int position, TabActivityBean.PublicServicesListBean listBean) {
        // The substrings are tested in order and the first match wins. Example: a link containing
        // both the first and the third substring gets mode 3, and a link matching none gets mode
        // 0. The link URL must not be null.
        if(listBean.getLinkUrl().contains("hicity")){
            getActivity().startActivity(BrowserActivity.createIntent(listBean.getLinkUrl(), listBean.getTitle(), 3));

        }else if(listBean.getLinkUrl().contains("quiz.news.example")){
            getActivity().startActivity(BrowserActivity.createIntent(listBean.getLinkUrl(), listBean.getTitle(), 4));

        }else if(listBean.getLinkUrl().contains("duiba")){
            getActivity().startActivity(BrowserActivity.createIntent(listBean.getLinkUrl(), listBean.getTitle(), 1));

        }else if(listBean.getLinkUrl().contains("-mobile.travel.example")){
            getActivity().startActivity(BrowserActivity.createIntent(listBean.getLinkUrl(), listBean.getTitle(), 6));

        }else{
            getActivity().startActivity(BrowserActivity.createIntent(listBean.getLinkUrl(), listBean.getTitle(), 0));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLayoutManager and initAdapter both need rvColumn bound by initView, and initAdapter
        // also needs columns read in onCreate.
        initLayoutManager();
        initAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            columns = getArguments().getParcelableArrayList(IntentKeys.KEY_DATA);
    }

    /**
     * Inflates item_tab_activity_cloum under the given parent and binds btn1 and tvName1 from the
     * inflated item view.
     */
    class ColumHolder extends BaseViewHolder<TabActivityBean.PublicServicesListBean> {

        @BindView(R.id.btn1)
        ImageView btn1;
        @BindView(R.id.tv_name1)
        TextView tvName1;

        public ColumHolder(ViewGroup parent) {
            super(ViewUtils.inflate(R.layout.item_tab_activity_cloum, parent, false));
            ButterKnife.bind(TabActivityColumFragment.ColumHolder.this, itemView);
        }

        @Override
        public void bindData() {
            // data is this holder's current entry; Glide loads its icon cropped to a circle and
            // shows the placeholder drawable until the image arrives.
            Glide.with(itemView.getContext())
                    .load(data.getIconSrc())
                    .circleCrop()
                    .placeholder(R.drawable.bg_defult_service)
                    .into(btn1);
            tvName1.setText(data.getTitle());
        }

    }

    class ColumAdapter extends BaseRecyclerAdapter<TabActivityBean.PublicServicesListBean, BaseViewHolder<TabActivityBean.PublicServicesListBean>> {
        public ColumAdapter(List<TabActivityBean.PublicServicesListBean> data) {
            super(data);
        }

        @Override
        public BaseViewHolder<TabActivityBean.PublicServicesListBean> onCreateItemHolder(ViewGroup parent, int viewType) {
            // Every view type gets a new ColumHolder, so all rows share one layout.
            return new TabActivityColumFragment.ColumHolder(parent);
        }
    }


}
