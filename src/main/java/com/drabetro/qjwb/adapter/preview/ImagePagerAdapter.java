/*
 * Supplies a view pager with one PreviewFragment per path, building each page with only its path
 * set, so tap-to-exit, saving and scroll mode stay false. setPaths swaps the list and triggers a
 * refresh, and getCount treats a null list as empty.
 */
package com.drabetro.qjwb.adapter.preview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drabetro.qjwb.ui.preview.PreviewFragment;

import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private List<String> paths;

    public ImagePagerAdapter(FragmentManager fm, List<String> paths) {
        super(fm);
        this.paths = paths;
    }

    @Override
    public Fragment getItem(int position) {
        return PreviewFragment.newInstance(new PreviewFragment.Args.ArgsBuilder().setPath(paths.get(position)).build());
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return paths == null ? 0 : paths.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the pager drop and recreate its fragments after
        // setPaths, so existing pages are rebuilt from the new list instead of showing old paths.
        return POSITION_NONE;
    }
}
