/*
 * Fills in the preview screen once the base class has the media list and the selection: a pager of
 * all media paths, a "current / total" title, a checkbox for the current item, a done button with
 * the selected count, and a horizontal strip of selected thumbnails. Checking and unchecking edit
 * selectedList and keep the strip's adapter and the button text in step. Each page change
 * re-checks the item against the size, duration and suffix limits read by the base class, and
 * disables the checkbox for items that fail.
 */
package com.drabetro.qjwb.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.qjwb.common.listener.ImageTapListener;
import com.drabetro.qjwb.common.listener.PageChangeAdapter;
import com.drabetro.qjwb.common.listener.StringFormatter;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.adapter.preview.ImagePagerAdapter;
import com.drabetro.qjwb.adapter.preview.PreviewAdapter;
import com.drabetro.qjwb.utils.ImageUtils;

public class MediaPreviewActivity extends MediaBasePreviewActivity implements ImageTapListener{

    private PreviewAdapter thumbAdapter;


    @Override
    public void updatePreview(){
        /*顶部标题*/
        binding.titleBar.tvTitle.setText((currentIndex + 1) + " / " + mediaList.size());
        binding.btnSend.setVisibility(View.GONE);
        binding.selectLayout.setVisibility(View.VISIBLE);
        /*选择框*/
        binding.titleBar.ctvSelect.setVisibility(View.VISIBLE);
        // Whether the current item counts as selected is decided by List.contains, that is by
        // LocalMediaBean.equals.
        binding.titleBar.ctvSelect.setChecked(selectedList.contains(mediaList.get(currentIndex)));
        /*完成和数量*/
        if (selectedList != null && selectedList.size() > 0) {
            binding.btnSubmit.setText(MediaSelectActivity.doneText(selectedList.size(), maxNum));
        } else {
            binding.btnSubmit.setText("完成");
        }
        /*选择按钮*/
        binding.titleBar.ctvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedTextView ctv = (CheckedTextView) v;
                // The box is toggled first, so isChecked below reports the state the user asked
                // for.
                ctv.toggle();
                if (ctv.isChecked()) {
                    //增加选择
                    if (maxNum == 1) {
                        selectedList.clear();
                    } else if(maxNum!=-1){
                        //选择多图

                        if (selectedList.size() >= maxNum) {
                            showUpperLimitToast();
                            ctv.setChecked(false);
                            return;
                        }
                    }
                    selectedList.add(mediaList.get(currentIndex));
                    // After a clear the whole list has changed, so a full refresh is needed;
                    // otherwise only the appended last slot is new.
                    if(maxNum == 1){
                        thumbAdapter.notifyDataSetChanged();
                    }else {
                        thumbAdapter.notifyItemInserted(selectedList.size()-1);
                    }
                    // Highlights the thumbnail just added, which is always the last one.
                    thumbAdapter.setSelectedPosition(selectedList.size() - 1);

                } else {
                    //直接取消当前
                    int postion = selectedList.indexOf(mediaList.get(currentIndex));
                    selectedList.remove(postion);
                    thumbAdapter.notifyItemRemoved(postion);
                }
                // The strip shows only while something is selected, and the button text follows
                // the count.
                if (selectedList.size() > 0) {
                    //可发送状态

                    binding.rvSelected.setVisibility(View.VISIBLE);
                    binding.btnSubmit.setText(MediaSelectActivity.doneText(selectedList.size(), maxNum));

                } else {
                    //不可发送状态

                    binding.rvSelected.setVisibility(View.GONE);
                    binding.btnSubmit.setText("完成");

                }

            }
        });
        // The pages are the paths of all media in mediaList order, so a page position equals an
        // index in mediaList.
        binding.viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(),ImageUtils.mapToStrings(mediaList, new StringFormatter<LocalMediaBean>() {
            @Override
            public String format(LocalMediaBean object) {
                return object.getPath();
            }
        })));
        // This jump happens before the listener below is added, so it does not reach it; the
        // explicit call at the end of the method covers the first page.
        binding.viewPager.setCurrentItem(currentIndex,false);
        PageChangeAdapter pageChangeListener = new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                // indexOf returns -1 when the page's item is not selected.
                thumbAdapter.setSelectedPosition(selectedList.indexOf(mediaList.get(position)));
                currentIndex = position;
                binding.titleBar.tvTitle.setText((currentIndex + 1) + " / " + mediaList.size());
                //更新选中状态
                binding.titleBar.ctvSelect.setChecked(selectedList.contains(mediaList.get(currentIndex)));

                //校验大小 时长
                LocalMediaBean mediaBean = mediaList.get(position);
                boolean legalSize = true;
                boolean legalDuration = true;
                boolean legalSuffix = true;

                if (maxSizeKb!=0){
                    // Integer division: a size of 2,097,151 gives 2047, which passes a limit of
                    // 2047; a limit of 0 skips the check.
                    legalSize = mediaBean.getSize()/1024 <= maxSizeKb;

                }
                if (maxDurationSec!=0) {
                    // Also truncating: a duration of 15,999 gives 15 and passes a limit of 15.
                    legalDuration = mediaBean.getDuration()/1000 <= maxDurationSec;
                }
                if (!allowedSuffixes.isEmpty()){
                    String name = mediaBean.getName();
                    legalSuffix = false;
                    // A name with no dot has lastIndexOf -1, so the whole name is used as the
                    // suffix; a name ending in a dot fails this test and stays illegal, as does a
                    // null name. For "photo.JPG", the suffix "jpg" is compared lower-cased.
                    if (null!=name && name.lastIndexOf('.')+1 < name.length()){
                        String suffix = name.substring(name.lastIndexOf('.') + 1);
                        if(suffix!=null){
                            legalSuffix = allowedSuffixes.contains(suffix.toLowerCase());
                        }
                    }
                }

                // A failing item cannot be checked, but an item already in selectedList stays
                // there.
                if ( legalDuration && legalSize && legalSuffix){
                    binding.titleBar.ctvSelect.setEnabled(true);
                    binding.tvUnsupported.setVisibility(View.GONE);
                } else {
                    binding.titleBar.ctvSelect.setEnabled(false);
                    binding.tvUnsupported.setVisibility(View.VISIBLE);
                }

            }
        };
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvSelected.setLayoutManager(linearLayoutManager);
        // All notify calls in the checkbox listener go to this adapter after each change to
        // selectedList.
        thumbAdapter = new PreviewAdapter(selectedList);
        thumbAdapter.setOnItemClickListener((view, position) -> {
            // Tapping a thumbnail jumps the pager to that item's page without animation, which
            // then runs onPageSelected.
            binding.viewPager.setCurrentItem(mediaList.indexOf(selectedList.get(position)),false);
        });
        binding.rvSelected.setAdapter(thumbAdapter);
        if (selectedList.size() > 0) {
            binding.rvSelected.setVisibility(View.VISIBLE);
        } else {
            binding.rvSelected.setVisibility(View.GONE);
        }

        thumbAdapter.setSelectedPosition(selectedList.indexOf(mediaList.get(currentIndex)));
        // Runs the page logic once by hand so the title, checkbox state and limit checks match the
        // starting page.
        pageChangeListener.onPageSelected(currentIndex);
    }
}
