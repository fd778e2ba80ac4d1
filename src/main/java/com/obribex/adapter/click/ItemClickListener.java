package com.obribex.adapter.click;

/**
 * {@link com.obribex.adapter.click.OnItemClickListener} under the name some lists use.
 */
public interface ItemClickListener extends com.obribex.adapter.click.OnItemClickListener {
}
