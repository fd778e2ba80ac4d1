package com.obribex.adapter.listener;

/**
 * {@link com.obribex.adapter.click.OnItemClickListener} under the name some lists use.
 */
public interface OnItemClickListener extends com.obribex.adapter.click.OnItemClickListener {
}
