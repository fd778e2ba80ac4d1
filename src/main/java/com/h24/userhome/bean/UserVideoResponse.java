/*
 * Maps a user video page response as public serializable fields: a code, a message, a request id
 * and a nested DataBean. The DataBean carries the author's profile, counts, tags and the list of
 * article elements.
 */
package com.h24.userhome.bean;

import com.h24.common.bean.ArticleItemBean;

import java.io.Serializable;
import java.util.List;

public class UserVideoResponse implements Serializable {


    /**
     * The status code, message and request id form the outer envelope around data.
     */
    public int code;
    public DataBean data;
    public String message;
    public String request_id;

    /**
     * Field names are snake_case and public, so each one is read and written directly by its name
     * rather than through accessors.
     */
    public static class DataBean implements Serializable {

        public String account_background_img;
        public String account_desc;
        public String account_id;
        public String author;
        public String author_img;
        public String author_url;
        /**
         * 作者认证信息
         */
        public String cert_information;

        /**
         * 认证类型
         */
        public int cert_type;

        public int common_article_count;
        /**
         * Each count on this bean is an int paired with a string field of the same name ending in
         * _general.
         */
        public String common_article_count_general;

        /**
         * 是否使用自定义皮肤
         */
        public boolean custom_bg_switch;

        /**
         * 动态总数
         */
        public int dynamic_count;
        public String dynamic_count_general;


        /**
         * The page's article items; has_more below tells whether more can be requested after
         * these.
         */
        public List<ArticleItemBean> elements;

        /**
         * 总粉丝
         */
        public int fans_count;
        public String fans_count_general;

        /**
         * Filled tags are a list, while unfilled_tag is a single string.
         */
        public List<String> filled_tag;

        /**
         * 总我关注的
         */
        public int follow_count;
        public String follow_count_general;

        /**
         * 是否关注
         */
        public int follow_status;

        /**
         * 是否能请求更多数据
         */
        public boolean has_more;

        /**
         * 作品被点赞数（总获赞数）
         */
        public int liked_count;
        public String liked_count_general;

        public String medal_pic_url;

        /**
         * 是否是自己
         */
        public boolean own_page;
        public String unfilled_tag;
        /**
         * The tag arrives as an int with its image URL in the next field.
         */
        public int user_tag;
        public String user_tag_img;
        /**
         * 总作品数
         */
        public int works_count;
        public String works_count_general;

        /**
         * 几星用户
         */
        public int score_level = -10;
    }
}
