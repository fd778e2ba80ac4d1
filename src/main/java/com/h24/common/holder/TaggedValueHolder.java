/*
 * Extends ValueHolder's data-and-position pair with one tag of any type, set at construction and
 * replaceable later.
 */
package com.h24.common.holder;

public class TaggedValueHolder<Data, Tag> extends ValueHolder<Data> {

    private Tag tag;

    public TaggedValueHolder(Data data, int position, Tag tag) {
        super(data, position);
        this.tag = tag;
    }

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }
}
