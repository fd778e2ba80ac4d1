/*
 * Serializable search record made of an id, a client id and a word. Equality and hash code use
 * only clientId and word, so two records with different ids count as the same search. For example,
 * records with ids 1 and 2 that share client and word match in duplicate checks.
 */
package com.h24.melrotix.search.bean;

import java.io.Serializable;

public class PostSearchRecordBean implements Serializable {

    public static final long serialVersionUID = 1L;
    private String clientId;
    private Long id;
    private String word;

    public PostSearchRecordBean(Long id, String clientId, String word) {
        this.id = id;
        this.clientId = clientId;
        this.word = word;
    }

    public PostSearchRecordBean() {
    }

    /**
     * 根据clientId和word字段判断是否存在相同搜索记录
     */
    @Override
    public boolean equals(Object otherBean) {
        if (this == otherBean) {
            return true;
        }
        if (otherBean == null) {
            return false;
        }
        // Exact class comparison rather than instanceof, so a subclass instance is never equal to
        // this class.
        if (PostSearchRecordBean.class != otherBean.getClass()) {
            return false;
        }

        PostSearchRecordBean other = (PostSearchRecordBean) otherBean;

        // Null on both sides counts as equal; null on one side only does not.
        if (clientId != null ? !clientId.equals(other.clientId) : (other.clientId != null)) {
            return false;
        }
        if (word != null ? !word.equals(other.word) : (other.word != null)) {
            return false;
        }
        return true;
    }

    public String getClientId() {
        return clientId;
    }

    public Long getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, and the result is 31 * hash(clientId) + hash(word), which keeps
        // hashCode consistent with the two fields equals compares.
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
