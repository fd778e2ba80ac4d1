/*
 * Builds one greenDAO session over a single Database that owns five DAOs, one for each of five
 * entity types. The constructor copies each DAO's DaoConfig from the map it is given and sets an
 * identity scope of the requested type on each copy. It then builds each DAO on its copy and
 * registers it under its entity class. The configs are kept as fields so that clearIdentityScopes
 * can later empty every entity cache. The getters return the DAOs built once here.
 */
package com.drabetro.qjwb.db.greendao;

import com.miravik.zj24h.db.greendao.ContactsBeanDao;
import com.miravik.zj24h.domain.ContactsBean;
import com.h24.ice.bean.AnswerBean;
import com.h24.news.bean.TabChannelBean;
import com.h24.search.bean.PostSearchRecordBean;
import com.h24.search.bean.SearchRecordBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final AnswerBeanDao answerBeanDao;

    private final ContactsBeanDao contactsBeanDao;

    private final PostSearchRecordBeanDao postSearchRecordBeanDao;

    private final SearchRecordBeanDao searchRecordBeanDao;

    private final TabChannelBeanDao tabChannelBeanDao;

    private final DaoConfig answerConfig;

    private final DaoConfig contactsConfig;

    private final DaoConfig postSearchRecordConfig;

    private final DaoConfig searchRecordConfig;

    private final DaoConfig tabChannelConfig;

    /**
     * The map must hold an entry for each of the five DAO classes. If a key is missing, get
     * returns null and the clone that follows throws a NullPointerException before any DAO exists.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned so that initIdentityScope sets the scope on this session's copy,
        // not on the map entry that other sessions can also clone.
        contactsConfig = daoConfigMap.get(ContactsBeanDao.class).clone();
        contactsConfig.initIdentityScope(type);

        answerConfig = daoConfigMap.get(AnswerBeanDao.class).clone();
        answerConfig.initIdentityScope(type);

        tabChannelConfig = daoConfigMap.get(TabChannelBeanDao.class).clone();
        tabChannelConfig.initIdentityScope(type);

        postSearchRecordConfig = daoConfigMap.get(PostSearchRecordBeanDao.class).clone();
        postSearchRecordConfig.initIdentityScope(type);

        searchRecordConfig = daoConfigMap.get(SearchRecordBeanDao.class).clone();
        searchRecordConfig.initIdentityScope(type);

        // AbstractDao takes its identity scope from its config when it is constructed. So each DAO
        // must be built after initIdentityScope has run on its config, or it would start without
        // that scope.
        contactsBeanDao = new ContactsBeanDao(contactsConfig, this);
        answerBeanDao = new AnswerBeanDao(answerConfig, this);
        tabChannelBeanDao = new TabChannelBeanDao(tabChannelConfig, this);
        postSearchRecordBeanDao = new PostSearchRecordBeanDao(postSearchRecordConfig, this);
        searchRecordBeanDao = new SearchRecordBeanDao(searchRecordConfig, this);
        // Registration maps each entity class to its DAO, so the session's generic calls such as
        // insert or load can find the right DAO from an entity's class.
        registerDao(ContactsBean.class, contactsBeanDao);
        registerDao(AnswerBean.class, answerBeanDao);
        registerDao(TabChannelBean.class, tabChannelBeanDao);
        registerDao(PostSearchRecordBean.class, postSearchRecordBeanDao);
        registerDao(SearchRecordBean.class, searchRecordBeanDao);

    }

    /**
     * Empties the cached entities in all five configs, so later loads read rows from the database
     * again instead of returning instances held from before.
     */
    public void clearIdentityScopes() {
        contactsConfig.clearIdentityScope();
        answerConfig.clearIdentityScope();
        tabChannelConfig.clearIdentityScope();
        postSearchRecordConfig.clearIdentityScope();
        searchRecordConfig.clearIdentityScope();
    }

    public AnswerBeanDao getAnswerBeanDao() {
        return answerBeanDao;
    }

    public ContactsBeanDao getContactsBeanDao() {
        return contactsBeanDao;
    }

    public PostSearchRecordBeanDao getPostSearchRecordBeanDao() {
        return postSearchRecordBeanDao;
    }

    public SearchRecordBeanDao getSearchRecordBeanDao() {
        return searchRecordBeanDao;
    }

    public TabChannelBeanDao getTabChannelBeanDao() {
        return tabChannelBeanDao;
    }
}
