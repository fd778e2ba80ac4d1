/*
 * Keeps general search history per current user in greenDAO, filtering each query and delete by a
 * clientId made from the user id.
 */
package com.h24.search.db;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.dao.DaoRepository;
import com.drabetro.qjwb.dao.DaoSessionProvider;
import com.drabetro.qjwb.db.greendao.SearchRecordBeanDao;
import com.h24.search.bean.SearchRecordBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchRecordDao extends DaoRepository<SearchRecordBean, Long> {

    public SearchRecordDao() {
        super(DaoSessionProvider.getSession().getSearchRecordBeanDao());
    }

    /**
     * Deletes every record of the current user in one transaction, leaving rows under other
     * clientIds untouched.
     */
    public void clearRecords() {
        String clientId = String.valueOf(UserBiz.getInstance().getUserId());
        final QueryBuilder<SearchRecordBean> builder = queryBuilder();
        final List<SearchRecordBean> list = builder.where(SearchRecordBeanDao.Properties.clientId.eq(clientId)).list();
        deleteInTx(list);
    }

    /**
     * Returns up to three rows with the highest ids for this user. On any exception it prints the
     * trace and returns null instead of a list.
     */
    public List<SearchRecordBean> findRecent() {
        String clientId = String.valueOf(UserBiz.getInstance().getUserId());
        QueryBuilder<SearchRecordBean> builder = queryBuilder();
        try {
            return builder.where(SearchRecordBeanDao.Properties.clientId.eq(clientId))
                    .orderDesc(SearchRecordBeanDao.Properties.id)
                    .limit(3)
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<SearchRecordBean> findByWord(String word) {
        String clientId = String.valueOf(UserBiz.getInstance().getUserId());
        return queryBuilder()
                .where(SearchRecordBeanDao.Properties.clientId.eq(clientId),
                        SearchRecordBeanDao.Properties.word.eq(word))
                .build().list();
    }

    /**
     * Removes existing rows for this user and word before inserting, so saving the same word twice
     * keeps a single row for it. The caller's clientId is replaced with the current user's before
     * the insert.
     */
    public void saveRecord(SearchRecordBean entity) {
        final List<SearchRecordBean> oldLis = findByWord(entity.getWord());
        if (null != oldLis && !oldLis.isEmpty()) {
            deleteInTx(oldLis);
        }
        entity.setClientId(String.valueOf(UserBiz.getInstance().getUserId()));
        insert(entity);
    }
}
