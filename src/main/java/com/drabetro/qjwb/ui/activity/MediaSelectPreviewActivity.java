/*
 * Shows the selected media in a swipeable pager with a horizontal thumbnail strip, a "current /
 * total" counter and a done button. updatePreview always starts at the first item and wires three
 * paths. The select checkbox removes the current item from selectedList. The pager's page listener
 * updates the counter and rechecks the size, duration and format limits. Thumbnail taps jump the
 * pager. selectedList, currentIndex, maxNum and the limits are inherited from
 * MediaBasePreviewActivity.
 */
package com.drabetro.qjwb.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.adapter.preview.ImagePagerAdapter;
import com.drabetro.qjwb.adapter.preview.PreviewAdapter;
import com.drabetro.qjwb.common.listener.ImageTapListener;
import com.drabetro.qjwb.common.listener.PageChangeAdapter;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.utils.ImageUtils;

public class MediaSelectPreviewActivity extends MediaBasePreviewActivity implements ImageTapListener {

    private ImagePagerAdapter previewAdapter;
    private PreviewAdapter thumbAdapter;

    @Override
    public void updatePreview() {
        currentIndex = 0;
        binding.titleBar.tvTitle.setText((currentIndex + 1) + " / " + selectedList.size());
        binding.selectLayout.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.titleBar.ctvSelect.setVisibility(View.VISIBLE);
        // Every item shown is already selected, so the checkbox starts checked unless the list is
        // empty.
        binding.titleBar.ctvSelect.setChecked(!selectedList.isEmpty());
        if (selectedList != null && selectedList.size() > 0) {
            binding.btnSend.setText(MediaSelectActivity.doneText(selectedList.size(), maxNum));
        } else {
            binding.btnSend.setText("完成");
        }

        binding.titleBar.ctvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking removes the current item from the list, and emptying the list closes
                // the preview.
                selectedList.remove(currentIndex);
                if (selectedList.size() == 0) {
                    finish();
                } else {
                    // Steps back one place unless already at the start. For example, removing the
                    // last of three items at index 2 leaves index 1 and the title "2 / 2";
                    // removing index 0 keeps index 0.
                    if (currentIndex > 0) {
                        currentIndex--;
                    }
                    binding.titleBar.tvTitle.setText((currentIndex + 1) + " / " + selectedList.size());
                    binding.rvSelected.getAdapter().notifyDataSetChanged();
                    // The pager gets a fresh path list so that its pages match the shortened list.
                    previewAdapter.setPaths(ImageUtils.mapToStrings(selectedList,
                            item -> item.getPath()));
                    binding.viewPager.setCurrentItem(currentIndex, false);
                    if (selectedList.size() > 0) {
                        binding.rvSelected.setVisibility(View.VISIBLE);
                        binding.btnSend.setText(MediaSelectActivity.doneText(selectedList.size(), maxNum));
                    } else {
                        binding.rvSelected.setVisibility(View.GONE);
                        binding.btnSend.setText("完成");
                    }
                }
            }
        });
        // 预览
        previewAdapter = new ImagePagerAdapter(getSupportFragmentManager(), ImageUtils.mapToStrings(selectedList,
                item -> item.getPath()));
        binding.viewPager.setAdapter(previewAdapter);
        binding.viewPager.setCurrentItem(currentIndex, false);
        binding.viewPager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                thumbAdapter.setSelectedPosition(position);
                currentIndex = position;
                binding.titleBar.tvTitle.setText((currentIndex + 1) + " / " + selectedList.size());
                binding.titleBar.ctvSelect.setChecked(true);

                LocalMediaBean item = selectedList.get(position);
                // A limit of 0 means no limit. Size is compared in kilobytes, e.g. 2,048,000 bytes
                // is 2000 KB, and duration in seconds, converted from milliseconds.
                boolean sizePassed = maxSizeKb == 0 || item.getSize() / 1024 <= maxSizeKb;
                boolean durationPassed = maxDurationSec == 0 || item.getDuration() / 1000 <= maxDurationSec;
                boolean formatPassed = false;
                // An empty suffix set allows every format. Otherwise the text after the last dot,
                // lower-cased, must be in the set, e.g. "clip.MP4" gives "mp4". A name ending in a
                // dot fails, and a name with no dot is compared whole.
                if (allowedSuffixes.isEmpty()) {
                    formatPassed = true;
                } else {
                    String name = item.getName();
                    if (name != null) {
                        int lastDot = name.lastIndexOf('.');
                        if (lastDot + 1 < name.length()) {
                            String suffix = name.substring(name.lastIndexOf('.') + 1);
                            if (suffix != null) {
                                formatPassed = allowedSuffixes.contains(suffix.toLowerCase());
                            }
                        }
                    }
                }

                // Items outside any limit cannot be toggled and show the unsupported notice.
                if (!sizePassed || !durationPassed || !formatPassed) {
                    binding.titleBar.ctvSelect.setEnabled(false);
                    binding.tvUnsupported.setVisibility(View.VISIBLE);
                } else {
                    binding.titleBar.ctvSelect.setEnabled(true);
                    binding.tvUnsupported.setVisibility(View.GONE);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        binding.rvSelected.setLayoutManager(layoutManager);
        thumbAdapter = new PreviewAdapter(selectedList);
        thumbAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 滑动到该位置
                int index = selectedList.indexOf(thumbAdapter.getData(position));
                binding.viewPager.setCurrentItem(index, false);
            }
        });
        binding.rvSelected.setAdapter(thumbAdapter);
        // The strip is hidden when nothing is selected.
        if (selectedList.size() > 0) {
            binding.rvSelected.setVisibility(View.VISIBLE);
        } else {
            binding.rvSelected.setVisibility(View.GONE);
        }
    }
}
