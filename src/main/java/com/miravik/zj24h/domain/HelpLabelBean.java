/*
 * Holds a result code, a result message and a list of tags, each tag being a numeric code with a
 * description string. It declares resultCode and resultMsg itself rather than inheriting them from
 * a base class.
 */
package com.miravik.zj24h.domain;

import java.io.Serializable;
import java.util.List;

public class HelpLabelBean implements Serializable {

    private int resultCode;
    private String resultMsg;
    private List<TagListBean> tagList;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    /**
     * Pairs a tag code with its description; it is static and Serializable on its own.
     */
    public static class TagListBean implements Serializable {

        private int code;
        private String codeDesc;

        public int getCode() {
            return code;
        }

        public String getCodeDesc() {
            return codeDesc;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCodeDesc(String codeDesc) {
            this.codeDesc = codeDesc;
        }
    }
}
