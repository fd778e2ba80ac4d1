/*
 * Fragment that sets fragment_active_date_detail as its content layout in initContent, binds the
 * root view to the generated binding, and then calls setupViews. The constructor fills the tabs
 * list with four fixed labels.
 */
package app.detail.fragment;

import android.os.Bundle;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FragmentActiveDateDetailBinding;
import com.drabetro.qjwb.common.base.BaseFragment;

import app.detail.adapter.ActiveDateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActiveDateDetailFragment extends BaseFragment {
    private FragmentActiveDateDetailBinding binding;
    List<String> tabs = new ArrayList<>();
    ActiveDateAdapter topicAdapter;


    public static ActiveDateDetailFragment newInstance() {
        ActiveDateDetailFragment fragment = new ActiveDateDetailFragment();
        return fragment;
    }

    /**
     * The tabs are added in the constructor, so every instance, including one the system
     * recreates, starts with the same four entries.
     */
    public ActiveDateDetailFragment() {
        tabs.add("a");
        tabs.add("b");
        tabs.add("c");
        tabs.add("d");
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setContentLayout(R.layout.fragment_active_date_detail);
        // This runs after setContentLayout, so the root view it binds already holds the inflated
        // layout.
        binding = FragmentActiveDateDetailBinding.bind(getRootView());
        setupViews();
    }

    private void setupViews() {

    }
}
