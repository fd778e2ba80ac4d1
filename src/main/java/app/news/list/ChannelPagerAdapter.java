/*
 * Supplies one fragment per channel tab to a FragmentStatePagerAdapter pager. getItem picks the
 * fragment class from the channel id, passes the id and name as arguments, and keeps a soft
 * reference per id so a later request for that id can reuse the fragment until the reference is
 * cleared. setPrimaryItem records the page now shown, and getItemPosition makes the pager drop and
 * re-request every page when told the data changed.
 */
package app.news.list;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.h24.news.bean.TabChannelBean;

import app.home.channel.ChannelFragment;
import app.home.channel.IncrementalNewsChannelFragment;
import app.home.channel.NewsChannelFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {
    private List<TabChannelBean> channels;
    /**
     * Keyed by channel id, not position, so after the channel list is reordered a channel gets
     * back its own fragment.
     */
    private SparseArray<SoftReference<Fragment>> fragmentCache = new SparseArray<>();
    private static final int VIDEO_CHANNEL_ID = 6;
    private static final int SPECIAL_CHANNEL_ID = 4;

    public ChannelPagerAdapter(FragmentManager fm, List<TabChannelBean> list) {
        super(fm);
        setChannels(list);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // A null id is treated as 0, both as the cache key and as the channel_id argument.
        int id = channels.get(position).getId() == null ? 0 : channels.get(position).getId().intValue();
        String name = channels.get(position).getName();

        SoftReference<Fragment> reference = fragmentCache.get(id);
        if (reference != null) {
            fragment = reference.get();
            if (fragment != null) {
                return fragment;
            }
        }

        // Id 4 gets IncrementalNewsChannelFragment, id 6 NewsChannelFragment, and any other id
        // ChannelFragment.
        if (id == SPECIAL_CHANNEL_ID) {
            IncrementalNewsChannelFragment newsChannelFragment = new IncrementalNewsChannelFragment();
            fragment = newsChannelFragment;
        } else {
            if (id == VIDEO_CHANNEL_ID) {
                NewsChannelFragment newsChannelFragment = new NewsChannelFragment();
                fragment = newsChannelFragment;
            } else {
                ChannelFragment channelFragment = new ChannelFragment();
                fragment = channelFragment;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id", id);
        bundle.putString("channel_name", name);
        fragment.setArguments(bundle);

        fragmentCache.put(id, new SoftReference<>(fragment));

        return fragment;
    }

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private Fragment primaryFragment;

    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }

    /**
     * A null list becomes an empty one; the pager is not notified here.
     */
    public void setChannels(List<TabChannelBean> list) {
        channels = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        primaryFragment = (Fragment) object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as gone on notifyDataSetChanged, so each is rebuilt
        // through getItem, which may hand back the cached fragment for the same id.
        return POSITION_NONE;
    }
}
