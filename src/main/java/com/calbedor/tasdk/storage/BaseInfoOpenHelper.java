/*
 * Keeps one shared SQLite helper for the local store. The store has a LocalDate table holding a
 * seeded row of counters and a random identifier, and a wide TASDKData table whose text columns
 * hold collected records. On a fresh install, onCreate builds both tables and seeds LocalDate
 * right after creating it. On an existing file, onUpgrade steps through versions one at a time; if
 * any step throws, it hands over to updateComp, which rebuilds TASDKData with the current column
 * list. The same TASDKData column list is written out in onCreate, in case 5 of onUpgrade and in
 * updateComp, so a schema change has to be kept in step across all three.
 */
package com.calbedor.tasdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.UUID;

/**
 * SQlite数据库操作工具
 */
public class BaseInfoOpenHelper extends SQLiteOpenHelper {

	/**
	 * Single shared instance, created lazily by getInstance and never reset afterwards, not even
	 * by close.
	 */
	private static BaseInfoOpenHelper mInstance;

	/**
	 * @param context
	 * @param version
	 */
	private BaseInfoOpenHelper(Context context, int version) {
		// The file name is fixed, so every instance opens the same database; version decides
		// whether the framework runs onCreate or onUpgrade.
		super(context, "TASDKBASE.db", null, version);
	}

	/**
	 * Synchronized so two threads racing on the first call cannot build two helpers. Only the
	 * first call's context and version are used; later calls return the existing helper and ignore
	 * their arguments, so asking for a higher version later in the same process does not trigger
	 * an upgrade.
	 */
	public static synchronized BaseInfoOpenHelper getInstance(Context context,
			int version) {
		if (mInstance == null) {
			mInstance = new BaseInfoOpenHelper(context, version);
		}
		return mInstance;
	}

	/**
	 * Must run only after the LocalDate table exists, which is why onCreate calls it straight
	 * after creating that table. A failed insert leaves the table without its row and is not
	 * reported, because any exception is swallowed here.
	 */
	private void insertFirstDate(SQLiteDatabase db) {
		try {

			// A version-4 random UUID in its 36-character text form; it fits the uuid column, and
			// SQLite does not enforce declared varchar lengths anyway.
			String uuid = UUID.randomUUID().toString();
			ContentValues values = new ContentValues();
			// Counters are stored as text, so whoever reads them must parse them back to numbers.
			values.put("appOpenIndex", "0");
			values.put("loadIndex", "0");
			values.put("uuid", uuid);
			db.insert("LocalDate", null, values);

		} catch (Exception e) {
		}
	}

	/**
	 * Only delegates to the framework close; since mInstance still points here, a later
	 * getInstance returns this same helper and the framework reopens the database on the next
	 * access.
	 */
	@Override
	public synchronized void close() {
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Runs only for a brand-new database file; existing files with an older version go through
		// onUpgrade instead, so anything added here must also be reachable from onUpgrade.
		// Declared varchar sizes are only type hints to SQLite, so longer values are stored
		// without truncation.
		db.execSQL("create table LocalDate (appOpenIndex varchar(20),"
				//用户打开App计数
				+ "uuid varchar(60),"
				//用户识别ID
				+ "loadIndex varchar(20),"
				//载入索引
				+ "id integer primary key AUTOINCREMENT)");

		// Without this seed row LocalDate starts empty; it has to come after the create statement
		// above.
		insertFirstDate(db);

		// Builds the TASDKData statement one column per append so each can carry its note; id is
		// the only non-text column and is numbered automatically.
		StringBuilder sb = new StringBuilder();
		sb.append("create table TASDKData (");
		
		// 基础字段
		sb.append("ak varchar(60),");
		// 用户凭证，分配：App_Key
		sb.append("av varchar(20),");
		// av:App_Version
		// 应用版本号
		sb.append("an varchar(20),");
		// an:App_Name
		// 应用名称
		sb.append("bid varchar(30),");
		// bid:Build_ID
		// 应用Bundle Identifier
		sb.append("channel varchar(20),");
		// channel:App_Market
		// 应用分发渠道
		sb.append("country varchar(20),");
		// country:Country
		// 用户国籍
		sb.append("carrier varchar(8),");
		// carrier: Cellular_Provider
		// 用户网络运营商
		sb.append("dm varchar(20),");
		// dm:Device_Model
		// 设备型号
		sb.append("dur varchar(8),");
		// dur:App_Visit_Duration
		// 用户此次访问应用时长
		sb.append("e_key varchar(8),");
		// e_key
		// 自定义事件名称
		sb.append("e_type varchar(8),");
		// e_type
		// 自定义事件类型
		sb.append("ip varchar(16),");
		// ip:User_Ip
		// 用户ip地址
		sb.append("jb varchar(2),");
		// jb:Is_Jailbroken
		// 是否越狱
		sb.append("lat varchar(20),");
		// lat:latitude
		// 用户当前位置纬度
		sb.append("lng varchar(20),");
		// lng:longitude
		// 用户当前位置经度
		sb.append("lang varchar(8),");
		// lang:User_Language
		// 用户使用语言
		sb.append("mpId varchar(20),");
		// mpId:Microport_ID
		sb.append("nt varchar(8),");
		// nt:Network_Type
		// 用户网络类型
		sb.append("os varchar(8),");
		// os:Operating_System
		// 用户设备操作系统
		sb.append("ov varchar(12),");
		// ov:OS_Version
		// 用户设备操作系统版本
		sb.append("pv varchar(256),");
		// pv: Page_View
		// 用户访问页面标识
		sb.append("refer varchar(30),");
		// refer: Refer
		// 上一次页面标识
		sb.append("sv varchar(20),");
		// sv:SDK_Version
		// SDK版本号
		sb.append("sh varchar(8),");
		// sh:Screen_Height
		// 屏幕高
		sb.append("sw varchar(8),");
		// sw: Screen_Width
		// 屏幕宽
		sb.append("se_vt varchar(16),");
		// se_vt:Session_View_Time
		// 服务会话持续时间
		sb.append("se_no varchar(12),");
		// se_no:Session_No
		// 会话编号
		sb.append("se_dur varchar(16),");
		// se_dur:Session_Duration
		// 服务会话总时长
		sb.append("se_name varchar(30),");
		// se_name:Session_Name
		// 会话名称
		sb.append("se_code varchar(8),");
		// se_code:Session_Code
		// 会话行为

		// 视频业务
		sb.append("se_ac varchar(16),");
		// se_ac:Event_ActionCode
		// 视频事件行为代码
		sb.append("se_pt varchar(16),");
		// se_pt:Event_PlayerType
		// 视频播放器
		sb.append("se_ot varchar(8),");
		// se_ot:Se_ot_Category
		// 对象类别
		sb.append("se_oid varchar(32),");
		// se_oid:Se_oid_Category
		// 对象ID
		sb.append("se_osn varchar(64),");
		// se_osn:Se_osn_Category
		// 对象名称
		sb.append("se_oids varchar(1024),");
		// se_oids:Se_oids_Category
		// 对象IDS，多个对象
		sb.append("se_cid varchar(32),");
		// se_cid:se_cid_Category
		// 对象分类
		sb.append("se_csn varchar(128),");
		// se_csn:se_csn_Category
		// 对象分类名称
		sb.append("se_sw varchar(128),");
		// se_sw:Search_Key
		// 用户输入搜索关键字
		sb.append("se_oam varchar(12),");
		// se_oam:Object_Available_Time
		// 可访问时间
		sb.append("se_ono varchar(12),");
		// se_ono:Object_No
		// 可访问数量
		sb.append("se_pp varchar(8),");
		// se_pp:Ad_Position
		// 广告投放位置
		sb.append("se_su varchar(4),");
		// se_su:Skip_User
		// 用户是否跳过广告
		sb.append("se_ex varchar(4096),");
		// se_ex:Extra
		// 扩展字段
		sb.append("tz varchar(20),");
		// tz:Time_Zone
		// 时区
		sb.append("uid varchar(30),");
		// uid:User_ID
		// 用户ID
		sb.append("UUID varchar(40),");
		// uuid:UUID
		// 设备唯一标识
		sb.append("vt varchar(8),");
		// vt:View_Time
		// 访问时刻
		sb.append("id integer primary key AUTOINCREMENT)");
		// If this throws, the framework rolls back its transaction around onCreate, so LocalDate
		// and its seed row are not kept either.
		db.execSQL(sb.toString());

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql = "";

		// 任一步升级失败时，重建为当前表结构
		try {
			// Each pass applies the migration from version i to i+1, so several steps run in order
			// within one call. Example: oldVersion 3 and newVersion 6 run case 3 (new TADate
			// columns), case 4 (creates CustomEventData and PageCustomEventData) and case 5 (drops
			// those two and TADate, then creates TASDKData). Values with no case, such as 1 or
			// anything from 6 up, do nothing.
			for (int i = oldVersion; i < newVersion; i++) {
				switch (i) {
				case 2:
					sql = "alter table TADate add ak varchar(60)";
					db.execSQL(sql);
					sql = "alter table TADate add e_key varchar(20)";
					db.execSQL(sql);
					sql = "alter table TADate add e_type varchar(20)";
					db.execSQL(sql);
					sql = "alter table TADate add e_value varchar(40)";
					db.execSQL(sql);
					sql = "alter table TADate add e_item varchar(20)";
					db.execSQL(sql);
					sql = "alter table TADate add e_itn varchar(20)";
					db.execSQL(sql);
					sql = "alter table TADate add e_itt varchar(20)";
					db.execSQL(sql);
					sql = "alter table TADate add bid varchar(30)";
					db.execSQL(sql);
					// Adds loadIndex for databases that predate the column. The update with a null
					// where clause then sets it to "0" on every row, which would otherwise hold
					// null.
					sql = "alter table LocalDate add loadIndex varchar(20)";
					db.execSQL(sql);
					ContentValues values = new ContentValues();
					values.put("loadIndex", "0");
					db.update("LocalDate", values, null, null);
					break;
				case 3:
					sql = "alter table TADate add e_no varchar(12)";
					db.execSQL(sql);
					sql = "alter table TADate add dur varchar(20)";
					db.execSQL(sql);
					sql = "alter table TADate add e_dur varchar(12)";
					db.execSQL(sql);
					sql = "alter table TADate add e_vt varchar(12)";
					db.execSQL(sql);
					break;
				case 4:
					StringBuilder sb = new StringBuilder();
					sb.append("create table CustomEventData (");
					sb.append("e_key varchar(20),");
					// 自定义事件标识
					sb.append("e_type varchar(20),");
					// 自定义事件类型
					sb.append("e_value varchar(40),");
					// 自定义事件值
					sb.append("e_item varchar(20),");
					// 点击元素标识
					sb.append("e_itn varchar(20),");
					// 点击元素名称
					sb.append("e _itt varchar(20),");
					// 点击元素类型
					sb.append("e_no varchar(12),");
					// 此次访问应用次数
					sb.append("e_dur varchar(12),");
					// 服务会话总时长
					sb.append("e_vt varchar(12),");
					sb.append("vs varchar(60),");
					// 数据发送标识
					sb.append("mpId varchar(20),");
					sb.append("vt varchar(8),");
					// 数据产生时刻
					sb.append("id integer primary key AUTOINCREMENT)");
					db.execSQL(sb.toString());
					// Empties the builder so the second create statement does not get appended to
					// the first.
					sb.delete(0, sb.length());
					sb.append("create table PageCustomEventData (");
					sb.append("i_itn varchar(20),");
					// 点击元素名称
					sb.append("i_item varchar(20),");
					// 点击元素标识
					sb.append("i_key varchar(40),");
					sb.append("i_value varchar(20),");
					sb.append("mpId varchar(20),");
					sb.append("vt varchar(8),");
					// 数据产生时刻
					sb.append("vs varchar(60),");
					// 数据发送标识
					sb.append("id integer primary key AUTOINCREMENT)");
					db.execSQL(sb.toString());
					break;
				case 5:
					// These drops have no "if exists", so if any of the three tables is missing
					// the statement throws and the rest of this step is replaced by updateComp.
					sql = "drop table CustomEventData;";
					db.execSQL(sql);
					sql = "drop table PageCustomEventData;";
					db.execSQL(sql);
					sql = "drop table TADate;";
					db.execSQL(sql);
					// Same columns and sizes as the statement built in onCreate and updateComp,
					// written as one string.
					sql = "create table TASDKData (ak varchar(60),av varchar(20),an varchar(20),bid varchar(30),"
							+ "channel varchar(20),country varchar(20),carrier varchar(8),dm varchar(20),"
							+ "dur varchar(8),e_key varchar(8),e_type varchar(8),ip varchar(16),jb varchar(2),"
							+ "lat varchar(20),lng varchar(20),lang varchar(8),mpId varchar(20),nt varchar(8),"
							+ "os varchar(8),ov varchar(12),pv varchar(256),refer varchar(30),sv varchar(20),"
							+ "sh varchar(8),sw varchar(8),se_vt varchar(16),se_no varchar(12),se_dur varchar(16),"
							+ "se_name varchar(30),se_code varchar(8),se_ac varchar(16),se_pt varchar(16),"
							+ "se_ot varchar(8),se_oid varchar(32),se_osn varchar(64),se_oids varchar(1024),"
							+ "se_cid varchar(32),se_csn varchar(128),se_sw varchar(128),se_oam varchar(12),"
							+ "se_ono varchar(12),se_pp varchar(8),se_su varchar(4),se_ex varchar(4096),"
							+ "tz varchar(20),uid varchar(30),UUID varchar(40),vt varchar(8),"
							+ "id integer primary key AUTOINCREMENT)";
					db.execSQL(sql);
					break;
				}
			}
		} catch (Exception e) {
			// Any failure in any step lands here. Because the exception is caught inside
			// onUpgrade, the statements that already succeeded are kept and the framework still
			// records the new version. updateComp then removes the older tables and creates
			// TASDKData.
			updateComp(db);
		}

	}

	/**
	 * Brings a database to the current layout whatever steps ran before: the "if exists" drops do
	 * not fail on missing tables, and TASDKData is then created. LocalDate is left untouched. If
	 * TASDKData already exists, the create statement throws and the empty catch swallows it,
	 * leaving that table as it was.
	 */
	public void updateComp(SQLiteDatabase db) {
		try {
			db.execSQL("drop table if exists CustomEventData;");
			db.execSQL("drop table if exists PageCustomEventData;");
			db.execSQL("drop table if exists TADate;");
			StringBuilder sb = new StringBuilder();
			sb.append("create table TASDKData (");
			// 基础字段
			sb.append("ak varchar(60),");
			// 用户凭证，分配：App_Key
			sb.append("av varchar(20),");
			// av:App_Version
			// 应用版本号
			sb.append("an varchar(20),");
			// an:App_Name
			// 应用名称
			sb.append("bid varchar(30),");
			// bid:Build_ID
			// 应用Bundle Identifier
			sb.append("channel varchar(20),");
			// channel:App_Market
			// 应用分发渠道
			sb.append("country varchar(20),");
			// country:Country
			// 用户国籍
			sb.append("carrier varchar(8),");
			// carrier: Cellular_Provider
			// 用户网络运营商
			sb.append("dm varchar(20),");
			// dm:Device_Model
			// 设备型号
			sb.append("dur varchar(8),");
			// dur:App_Visit_Duration
			// 用户此次访问应用时长
			sb.append("e_key varchar(8),");
			// e_key
			// 自定义事件名称
			sb.append("e_type varchar(8),");
			// e_type
			// 自定义事件类型
			sb.append("ip varchar(16),");
			// ip:User_Ip
			// 用户ip地址
			sb.append("jb varchar(2),");
			// jb:Is_Jailbroken
			// 是否越狱
			sb.append("lat varchar(20),");
			// lat:latitude
			// 用户当前位置纬度
			sb.append("lng varchar(20),");
			// lng:longitude
			// 用户当前位置经度
			sb.append("lang varchar(8),");
			// lang:User_Language
			// 用户使用语言
			sb.append("mpId varchar(20),");
			// mpId:Microport_ID
			sb.append("nt varchar(8),");
			// nt:Network_Type
			// 用户网络类型
			sb.append("os varchar(8),");
			// os:Operating_System
			// 用户设备操作系统
			sb.append("ov varchar(12),");
			// ov:OS_Version
			// 用户设备操作系统版本
			sb.append("pv varchar(256),");
			// pv: Page_View
			// 用户访问页面标识
			sb.append("refer varchar(30),");
			// refer: Refer
			// 上一次页面标识
			sb.append("sv varchar(20),");
			// sv:SDK_Version
			// SDK版本号
			sb.append("sh varchar(8),");
			// sh:Screen_Height
			// 屏幕高
			sb.append("sw varchar(8),");
			// sw: Screen_Width
			// 屏幕宽
			sb.append("se_vt varchar(16),");
			// se_vt:Session_View_Time
			// 服务会话持续时间
			sb.append("se_no varchar(12),");
			// se_no:Session_No
			// 会话编号
			sb.append("se_dur varchar(16),");
			// se_dur:Session_Duration
			// 服务会话总时长
			sb.append("se_name varchar(30),");
			// se_name:Session_Name
			// 会话名称
			sb.append("se_code varchar(8),");
			// se_code:Session_Code
			// 会话行为

			// 视频业务
			sb.append("se_ac varchar(16),");
			// se_ac:Event_ActionCode
			// 视频事件行为代码
			sb.append("se_pt varchar(16),");
			// se_pt:Event_PlayerType
			// 视频播放器
			sb.append("se_ot varchar(8),");
			// se_ot:Se_ot_Category
			// 对象类别
			sb.append("se_oid varchar(32),");
			// se_oid:Se_oid_Category
			// 对象ID
			sb.append("se_osn varchar(64),");
			// se_osn:Se_osn_Category
			// 对象名称
			sb.append("se_oids varchar(1024),");
			// se_oids:Se_oids_Category
			// 对象IDS，多个对象
			sb.append("se_cid varchar(32),");
			// se_cid:se_cid_Category
			// 对象分类
			sb.append("se_csn varchar(128),");
			// se_csn:se_csn_Category
			// 对象分类名称
			sb.append("se_sw varchar(128),");
			// se_sw:Search_Key
			// 用户输入搜索关键字
			sb.append("se_oam varchar(12),");
			// se_oam:Object_Available_Time
			// 可访问时间
			sb.append("se_ono varchar(12),");
			// se_ono:Object_No
			// 可访问数量
			sb.append("se_pp varchar(8),");
			// se_pp:Ad_Position
			// 广告投放位置
			sb.append("se_su varchar(4),");
			// se_su:Skip_User
			// 用户是否跳过广告
			sb.append("se_ex varchar(4096),");
			// se_ex:Extra
			// 扩展字段
			sb.append("tz varchar(20),");
			// tz:Time_Zone
			// 时区
			sb.append("uid varchar(30),");
			// uid:User_ID
			// 用户ID
			sb.append("UUID varchar(40),");
			// uuid:UUID
			// 设备唯一标识
			sb.append("vt varchar(8),");
			// vt:View_Time
			// 访问时刻
			sb.append("id integer primary key AUTOINCREMENT)");
			db.execSQL(sb.toString());
		} catch (Exception e) {
		}
	}

}
