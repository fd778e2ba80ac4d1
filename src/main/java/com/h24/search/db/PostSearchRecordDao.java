/*
 * Stores and reads post search history for the current user through greenDAO, filtering each query
 * by a clientId built from the user id. saveRecord uses findByWord to delete earlier rows for the
 * same word, then inserts. Repeating a search through it therefore leaves one row for that word,
 * and findRecent reads rows back newest id first.
 */
package com.h24.search.db;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.dao.DaoRepository;
import com.drabetro.qjwb.dao.DaoSessionProvider;
import com.drabetro.qjwb.db.greendao.PostSearchRecordBeanDao;
import com.h24.search.bean.PostSearchRecordBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PostSearchRecordDao extends DaoRepository<PostSearchRecordBean, Long> {

    public PostSearchRecordDao() {
        super(DaoSessionProvider.getSession().getPostSearchRecordBeanDao());
    }


    public List<PostSearchRecordBean> findByWord(String word) {
        String clientId = String.valueOf(UserBiz.getInstance().getUserId());
        return queryBuilder()
                .where(PostSearchRecordBeanDao.Properties.clientId.eq(clientId),
                        PostSearchRecordBeanDao.Properties.word.eq(word))
                .build().list();
    }

    /**
     * Returns at most count rows, highest id first. Any exception is printed and turned into null,
     * so callers must handle null as well as an empty list.
     */
    public List<PostSearchRecordBean> findRecent(int count) {
        String clientId = String.valueOf(UserBiz.getInstance().getUserId());
        QueryBuilder<PostSearchRecordBean> builder = queryBuilder();
        try {
            return builder.where(PostSearchRecordBeanDao.Properties.clientId.eq(clientId))
                    .orderDesc(PostSearchRecordBeanDao.Properties.id)
                    .limit(count)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveRecord(PostSearchRecordBean entity) {
        final List<PostSearchRecordBean> oldLis = findByWord(entity.getWord());
        if (null != oldLis && !oldLis.isEmpty()) {
            deleteInTx(oldLis);
        }
        // Overwrites whatever clientId the caller put on the entity with the current user's, so
        // the row matches later queries.
        entity.setClientId(String.valueOf(UserBiz.getInstance().getUserId()));
        insert(entity);
    }
}
