package com.obribex.adapter.click;

/**
 * {@link com.obribex.adapter.click.OnItemClickListener} under the name some lists use.
 */
public interface ItemClickCallback extends com.obribex.adapter.click.OnItemClickListener {
}
