/*
 * Stores the channel tabs in a greenDAO-backed table: loads them ordered by sortKey and replaces
 * the whole set on save. The async methods do the database work on an AsyncTask background thread.
 */
package app.channel.data;

import android.os.AsyncTask;

import com.drabetro.qjwb.dao.DaoRepository;
import com.drabetro.qjwb.dao.DaoSessionProvider;
import com.drabetro.qjwb.db.greendao.TabChannelBeanDao;
import com.h24.news.bean.TabChannelBean;

import java.util.List;

/**
 * @description 频道DAO
 */
public class TabChannelDao extends DaoRepository<TabChannelBean, Long> {

  public interface LoadCallback<Type> {
    void onSuccess(Type result);
  }

  public TabChannelDao() {
    super(DaoSessionProvider.getSession().getTabChannelBeanDao());
  }

  /**
   * Returns null, not an empty list, when the query throws.
   */
  public List<TabChannelBean> loadChannels() {
    List<TabChannelBean> list = null;
    try {
      list = queryBuilder().orderAsc(TabChannelBeanDao.Properties.sortKey).list();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return list;
  }

  /**
   * Runs loadChannels off the main thread and hands the list, possibly null, to callback on the
   * main thread; a null callback just drops it.
   */
  public void loadChannelsAsync(final LoadCallback callback) {
    new AsyncTask<Void, Void, List<TabChannelBean>>() {

      @Override
      protected List<TabChannelBean> doInBackground(Void... voids) {
        return loadChannels();
      }


      @Override
      protected void onPostExecute(List<TabChannelBean> list) {
        if (callback != null) {
          callback.onSuccess(list);
        }
      }
    }.execute();
  }

  /**
   * Clears the table, then sets each channel's sortKey to its list index before inserting, so
   * loadChannels returns the given order: for [A, B, C], sortKey becomes 0, 1, 2.
   */
  public void saveChannels(List<TabChannelBean> list) {
    new AsyncTask<List<TabChannelBean>, Void, Void>() {
      @Override
      protected Void doInBackground(List<TabChannelBean>... params) {
        deleteAll();
        List<TabChannelBean> list = params[0];
        for (int i = 0; i < list.size(); i++) {
          list.get(i).setSortKey(i);
        }
        insertInTx(list);
        return null;
      }
    }.execute(list);
  }
}
