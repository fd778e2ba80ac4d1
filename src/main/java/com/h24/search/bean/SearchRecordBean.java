/*
 * A persisted general search-history entry with the same fields and equality as
 * PostSearchRecordBean, stored through SearchRecordDao instead.
 */
package com.h24.search.bean;

import java.io.Serializable;

public class SearchRecordBean implements Serializable {

    public static final long serialVersionUID = 1L;

    private Long id;

    private String clientId;
    private String word;

    public SearchRecordBean(Long id, String clientId, String word) {
        this.id = id;
        this.clientId = clientId;
        this.word = word;
    }

    public SearchRecordBean() {
    }


    /**
     * Equal only for exactly this class with matching clientId and word, where null matches only
     * null. The id plays no part, so two saved rows for one client and word compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SearchRecordBean.class != o.getClass()) {
            return false;
        }

        SearchRecordBean that = (SearchRecordBean) o;

        if (clientId != null ? !clientId.equals(that.clientId) : that.clientId != null) {
            return false;
        }
        return word != null ? word.equals(that.word) : that.word == null;
    }

    public String getClientId() {
        return clientId;
    }

    public Long getId() {
        return this.id;
    }

    public String getWord() {
        return this.word;
    }

    /**
     * Computes 31 * hash(clientId) + hash(word), with 0 for null, matching equals by leaving id
     * out.
     */
    @Override
    public int hashCode() {
        int result = clientId != null ? clientId.hashCode() : 0;
        result = 31 * result + (word != null ? word.hashCode() : 0);
        return result;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
