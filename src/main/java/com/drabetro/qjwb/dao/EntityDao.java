/*
 * Declares the generic data access operations on entities of type T keyed by K. DaoRepository
 * implements it by forwarding to greenDAO with null guards. List methods take a List, and the
 * Array variants take varargs for the same batch operations.
 */
package com.drabetro.qjwb.dao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/*
 *
 * 数据库操作代理接口
 *
 */
public interface EntityDao<T, K> {

    void update(T entity);

    long insert(T entity);

    void detach(T entity);

    List<T> loadAll();

    void delete(T entity);

    long insertOrReplace(T entity);

    void insertInTx(List<T> list);

    QueryBuilder<T> queryBuilder();

    /**
     * DaoRepository returns null for both a missing row and a null key.
     */
    T findByKey(K primaryKey);

    void insertOrReplaceInTx(List<T> list);

    /**
     * DaoRepository answers this by loading the full entity, so it costs as much as findByKey.
     */
    boolean exists(K primaryKey);

    void insertInTxArray(T... items);

    void refresh(T entity);

    /**
     * The where text and args go straight to greenDAO's queryRaw; args fill its ? placeholders in
     * order.
     */
    List<T> queryRaw(String where, String... args);

    void deleteInTx(List<T> list);

    long count();

    void updateInTxArray(T... items);

    void insertOrReplaceInTxArray(T... items);

    void deleteAll();

    void updateInTx(List<T> list);

    void deleteInTxArray(T... items);

    void deleteByKey(K key);

}
