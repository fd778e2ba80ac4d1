/*
 * Implements EntityDao by forwarding each call to one greenDAO AbstractDao supplied by a subclass
 * through the protected constructor. Every method first checks that the dao exists and, where
 * present, that the entity, key, list or array is non-null. Write calls with a null input silently
 * do nothing. Calls that return a value fall back to a fixed result: -1 for inserts, null for
 * lookups and queries, false for exists and 0 for count. Callers therefore cannot tell a skipped
 * call apart from an empty or failed result without checking their inputs first.
 */
package com.drabetro.qjwb.dao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/*
 *
 * 数据库操作代理类
 *
 */
public class DaoRepository<T, K> implements EntityDao<T, K> {

    /**
     * Set only by the constructor and never reassigned, so a repository built with a null dao
     * stays inert for its whole life.
     */
    private AbstractDao<T, K> dao;

    protected DaoRepository(AbstractDao<T, K> dao) {
        this.dao = dao;
    }

    @Override
    public void update(T entity) {
        if (dao != null && entity != null)
            dao.update(entity);
    }

    @Override
    public long insert(T entity) {
        if (dao != null && entity != null)
            return dao.insert(entity);
        // -1 means nothing was inserted, either because the dao or the entity was null; otherwise
        // the value greenDAO returns, the new row id, is passed through.
        return -1;
    }

    @Override
    public void detach(T entity) {
        if (dao != null && entity != null)
            dao.detach(entity);
    }

    @Override
    public List<T> loadAll() {
        // Returns null, not an empty list, when there is no dao, so callers must null-check before
        // iterating.
        return dao == null ? null : dao.loadAll();
    }

    @Override
    public void delete(T entity) {
        if (dao != null && entity != null)
            dao.delete(entity);
    }

    @Override
    public long insertOrReplace(T entity) {
        if (dao != null && entity != null)
            return dao.insertOrReplace(entity);
        // Same -1 sentinel as insert; replacing an existing row with the same key still returns
        // the row id from greenDAO.
        return -1;
    }

    @Override
    public void insertInTx(List<T> list) {
        if (dao != null && list != null)
            dao.insertInTx(list);
    }

    @Override
    public QueryBuilder<T> queryBuilder() {
        // A null result means no dao; callers chaining where or list calls would fail on it.
        return dao == null ? null : dao.queryBuilder();
    }

    @Override
    public T findByKey(K key) {
        // A null key returns null the same way an absent row does, so the two cases look identical
        // to the caller.
        if (dao != null && key != null)
            return dao.load(key);
        return null;
    }

    @Override
    public void insertOrReplaceInTx(List<T> list) {
        if (dao != null && list != null)
            dao.insertOrReplaceInTx(list);
    }

    @Override
    public boolean exists(K key) {
        // Existence is tested by loading the whole entity through dao.load, so the short-circuit
        // on dao and key avoids a call with a null key.
        return dao != null && key != null && dao.load(key) != null;
    }

    @Override
    public void insertInTxArray(T... entities) {
        if (dao != null && entities != null)
            dao.insertInTx(entities);
    }

    @Override
    public void refresh(T entity) {
        if (dao != null && entity != null)
            dao.refresh(entity);
    }

    @Override
    public List<T> queryRaw(String where, String... selectionArg) {
        return dao == null ? null : dao.queryRaw(where, selectionArg);
    }

    @Override
    public void deleteInTx(List<T> entities) {
        if (dao != null && entities != null)
            dao.deleteInTx(entities);
    }

    @Override
    public long count() {
        // 0 is returned both for an empty table and when there is no dao.
        return dao == null ? 0 : dao.count();
    }

    @Override
    public void updateInTxArray(T... entities) {
        if (dao != null && entities != null)
            dao.updateInTx(entities);
    }

    @Override
    public void insertOrReplaceInTxArray(T... entities) {
        if (dao != null && entities != null)
            dao.insertOrReplaceInTx(entities);
    }

    @Override
    public void deleteAll() {
        // deleteAll takes no argument, so only the dao is checked before every row of the entity's
        // table is removed.
        if (dao == null)
            return;
        dao.deleteAll();
    }

    @Override
    public void updateInTx(List<T> entities) {
        if (dao != null && entities != null)
            dao.updateInTx(entities);
    }

    @Override
    public void deleteInTxArray(T... entities) {
        if (dao != null && entities != null)
            dao.deleteInTx(entities);
    }

    @Override
    public void deleteByKey(K key) {
        if (dao != null && key != null)
            dao.deleteByKey(key);
    }

}
