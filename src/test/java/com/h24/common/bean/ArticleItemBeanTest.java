package com.h24.common.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A list refresh copies the new data of an article into the row already shown. */
@RunWith(RobolectricTestRunner.class)
public class ArticleItemBeanTest {

    @Test
    public void copyOfAVrArticleIsStillVr() {
        ArticleItemBean vr = new ArticleItemBean();
        vr.setDocType(7);
        vr.setLiveLable(2);
        ArticleItemBean shown = new ArticleItemBean();
        shown.copyOf(vr);
        assertTrue(shown.isVR());
        assertEquals(999, shown.getDocType());
    }
}
