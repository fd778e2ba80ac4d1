/*
 * Pairs an int draft type with a DraftDetailBean so that both travel as one object; the only
 * constructor sets both, and either can be replaced later through its setter.
 */
package com.miravik.zj24h.domain;

public class DraftDetailContainer {
    private int iDraftType = -1;
    private DraftDetailBean draftDetailBean;

    /**
     * Stores the bean reference as given; a null bean is accepted.
     */
    public DraftDetailContainer(int iDraftType,DraftDetailBean draftDetailBean) {
        this.iDraftType  = iDraftType;
        this.draftDetailBean = draftDetailBean;
    }

    public DraftDetailBean getDraftDetailBean() {
        return draftDetailBean;
    }

    public int getIDraftType() {
        return iDraftType;
    }

    public void setDraftDetailBean(DraftDetailBean draftDetailBean) {
        this.draftDetailBean = draftDetailBean;
    }

    public void setIDraftType(int iDraftType) {
        this.iDraftType = iDraftType;
    }
}
