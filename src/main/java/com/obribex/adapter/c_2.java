package com.obribex.adapter;

import com.obribex.adapter.page.PageItem;
import com.obribex.adapter.page.RefreshPage;

/**
 * {@link DecorAdapter} under the short names most lists use: W/f0 add and remove a header, j0
 * adds a footer, g0 sets the empty page, l0 the refresh header, g() counts the headers.
 */
public abstract class c_2 extends DecorAdapter {

    public void W(PageItem header) {
        addHeader(header);
    }

    public void f0(PageItem header) {
        removeHeader(header);
    }

    public void j0(PageItem footer) {
        addFooter(footer);
    }

    public void g0(PageItem empty) {
        setEmptyPage(empty);
    }

    public void l0(RefreshPage refresh) {
        setHeaderRefresh(refresh);
    }

    public int g() {
        return getHeaderCount();
    }
}
