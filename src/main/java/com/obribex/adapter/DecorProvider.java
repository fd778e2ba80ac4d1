package com.obribex.adapter;

/**
 * An adapter that adds its own items (headers, footers, the empty page) around its data, so that
 * item decorations can leave them out.
 */
public interface DecorProvider {
    /**
     * Number of footers shown after the data.
     */
    int getFooterCount();

    /**
     * True when the adapter position holds a header, footer or the empty page.
     */
    boolean isDecorPosition(int position);
}
