/*
 * Extends the big-image row with an image-count badge shown when the article has attached images,
 * and reports audio as disabled for these rows.
 */
package app.news.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.h24.common.bean.ArticleItemBean;

public class ImageCountHolder extends BigImageHolder {

    public ImageCountHolder(@NonNull ViewGroup parent) {
        super(parent);
    }


    @Override
    public void bindView(ArticleItemBean item) {
        super.bindView(item);
        // Runs after the parent bind; a count of zero or below hides the badge so a recycled row
        // does not keep an old number.
        if (item.getAttachImageNum() > 0) {
            binding.llNum.setVisibility(View.VISIBLE);
            binding.tvImgNum.setText(String.format("%d图", item.getAttachImageNum()));
        } else {
            binding.llNum.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isAudioEnabled() {
        return false;
    }

}
