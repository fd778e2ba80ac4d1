package app.news;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r;

import com.h24.common.bean.IntQuad;

/**
 * Holds one IntQuad holder for the screen's lifetime; the getter always returns the same instance.
 */
public class NewsViewModel extends ViewModel {
    private r<IntQuad> articleLiveData = new r<>();

    public r<IntQuad> getArticleLiveData() {
        return articleLiveData;
    }

    public void postArticle(IntQuad quad) {
        articleLiveData.p(quad);
    }
}
