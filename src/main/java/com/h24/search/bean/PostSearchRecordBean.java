/*
 * A persisted post search-history entry with a database id, the client it belongs to and the
 * searched word; PostSearchRecordDao stores and queries it.
 */
package com.h24.search.bean;

import java.io.Serializable;

public class PostSearchRecordBean implements Serializable {

    public static final long serialVersionUID = 1L;

    private Long id;

    private String clientId;
    private String word;

    public PostSearchRecordBean(Long id, String clientId, String word) {
        this.id = id;
        this.clientId = clientId;
        this.word = word;
    }

    public PostSearchRecordBean() {
    }


    /**
     * Equal only for exactly this class with matching clientId and word, where null matches only
     * null. The id is ignored, so records with ids 1 and 2 for the same client and word compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PostSearchRecordBean.class != o.getClass()) {
            return false;
        }

        PostSearchRecordBean that = (PostSearchRecordBean) o;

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
     * Computes 31 * hash(clientId) + hash(word), with 0 for null, so objects that are equal by
     * clientId and word get the same hash.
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
