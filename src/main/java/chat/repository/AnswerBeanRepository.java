/*
 * Stores chat messages in the greenDAO AnswerBean table. Reads and bulk deletes are limited to the
 * session ID UserBiz currently holds. saveMessage replaces rows that share the server record ID
 * and stamps the session ID, so later loads of the current session include the message.
 */
package chat.repository;

import com.drabetro.qjwb.dao.DaoRepository;
import com.drabetro.qjwb.dao.DaoSessionProvider;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.db.greendao.AnswerBeanDao;
import com.h24.ice.bean.AnswerBean;

import org.greenrobot.greendao.query.DeleteQuery;

import java.util.List;

public class AnswerBeanRepository extends DaoRepository<AnswerBean, Long> {

    public AnswerBeanRepository() {
        super(DaoSessionProvider.getSession().getAnswerBeanDao());
    }

    /**
     * 获取当前会话中的消息列表
     *
     * @return 当前会话的消息列表，按时间正序
     */
    public List<AnswerBean> loadCurrentSession() {
        DaoSessionProvider.getSession();//保证session存在
        String sid = UserBiz.getInstance().getSessionId();
        // Ascending date order puts the oldest message first.
        return queryBuilder().where(AnswerBeanDao.Properties.currentSessionId.eq(sid))
                .orderAsc(AnswerBeanDao.Properties.date)
                .build().list();
    }

    /**
     * 保存聊天消息
     *
     * @param bean 聊天消息对象
     */
    public void saveMessage(AnswerBean bean) {
        Long chatRecordId = bean.getChatRecordId();
        if (chatRecordId != null) {
            List<AnswerBean> oldList = loadByChatRecordId(chatRecordId);
            // Rows with the same server record ID are deleted first, so saving a message again
            // leaves one row. A message without a record ID is always inserted as a new row.
            if (oldList != null && oldList.size() > 0) {//服务器消息存在多条，避免重复，删除
                deleteInTx(oldList);
            }
        }

        //插入会话id
        bean.setCurrentSessionId(UserBiz.getInstance().getSessionId());
        insert(bean);
    }

    /**
     * 保存聊天消息
     */
    public void saveMessages(List<AnswerBean> messages) {
        for (AnswerBean message : messages) {
            saveMessage(message);
        }
    }

    /**
     * 更新消息
     */
    public void addMessage(AnswerBean message) {
        // This updates an already stored row by key. The speech holder calls it after changing the
        // played flag, local path or duration.
        update(message);
    }



    /**
     * 清空所有
     */
    public void clearAllSessions() {
        // Deletes the rows of every session, unlike clearCurrentSession.
        deleteAll();
    }

    /**
     * 删除当前会话
     */
    public void clearCurrentSession() {
        String sessionId = UserBiz.getInstance().getSessionId();
        DeleteQuery<AnswerBean> deleteQuery = queryBuilder().where(AnswerBeanDao.Properties.currentSessionId
                .eq(sessionId)).buildDelete();
        // Rows are removed in the database without detaching entities, so AnswerBean objects
        // already loaded stay attached to the DAO session.
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }


    /**
     * 删除对应的消息
     */
    public void deleteMessage(AnswerBean bean) {
        delete(bean);
    }

    /**
     * 根据服务器聊天记录id获取消息列表
     */
    public List<AnswerBean> loadByChatRecordId(Long chatRecordId) {
        return queryBuilder().where(AnswerBeanDao.Properties.chatRecordId.eq(chatRecordId)).build().list();
    }

}
