/*
 * Holds one IntQuad in LiveData for observers of getArticleLiveData; postArticle uses setValue, so
 * it has to be called on the main thread.
 */
package app.news;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.h24.common.bean.IntQuad;

public class NewsViewModel extends ViewModel {
    private MutableLiveData<IntQuad> articleLiveData = new MutableLiveData<>();

    public MutableLiveData<IntQuad> getArticleLiveData() {
        return articleLiveData;
    }

    public void postArticle(IntQuad quad) {
        articleLiveData.setValue(quad);
    }
}
