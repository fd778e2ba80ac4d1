/*
 * Serializable record of one search word tied to a client id, with an optional Long id.
 */
package com.miravik.zj24h.domain.greendao;

import java.io.Serializable;

public class SearchRecordBean implements Serializable {

    /**
     * Java serialization compares this value when reading an instance back.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Boxed Long so a record can exist with a null id; the no-argument constructor leaves id,
     * clientId and word null.
     */
    private Long id;
    private String clientId;
    private String word;

    public SearchRecordBean() {
        super();
    }

    public SearchRecordBean(Long id, String clientId, String word) {
        this.id = id;
        this.clientId = clientId;
        this.word = word;
    }

    public String getClientId() {
        return this.clientId;
    }

    public Long getId() {
        return this.id;
    }

    public String getWord() {
        return this.word;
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
