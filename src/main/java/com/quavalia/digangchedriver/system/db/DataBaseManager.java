/*
 * Keeps one DataBaseUtil per database name in a static map and opens databases through a
 * SQLiteOpenHelper on BaseApplication.appContext. getOperationDataBaseUtil is synchronized, so the
 * map and openedWith change under one lock; it reopens an entry that is missing or closed, and
 * drops every entry once the app context differs from the one they were opened with.
 * createDataBase only forces that open, which makes onCreate build the three tables on first use.
 */
package com.quavalia.digangchedriver.system.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quavalia.digangchedriver.system.base.BaseApplication;

import java.util.HashMap;

/**
 * 本地数据库：按库名打开（不存在时建表），每个库只有一个 DataBaseUtil
 */
public class DataBaseManager {

    /**
     * Passed to SQLiteOpenHelper; raising it would run onUpgrade, which is empty and changes no
     * table.
     */
    private static final int VERSION = 1;
    private static final HashMap<String, DataBaseUtil> databases = new HashMap<String, DataBaseUtil>();
    /** 打开这些库时的应用上下文；换了应用实例就重新打开 */
    private static Context openedWith;

    public static void createDataBase(String dbName) {
        getOperationDataBaseUtil(dbName);
    }

    public static synchronized DataBaseUtil getOperationDataBaseUtil(String dbName) {
        // Reference comparison: on the first call openedWith is null, so the empty map is cleared
        // and the current context recorded.
        if (openedWith != BaseApplication.appContext) {
            databases.clear();
            openedWith = BaseApplication.appContext;
        }
        DataBaseUtil util = databases.get(dbName);
        // A cached util whose database has since been closed is replaced, not returned.
        if (util == null || !util.isOpen()) {
            // getWritableDatabase creates the file and runs onCreate the first time; if it throws,
            // nothing is stored in the map.
            util = new DataBaseUtil(new Helper(BaseApplication.appContext, dbName).getWritableDatabase());
            databases.put(dbName, util);
        }
        return util;
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context, String name) {
            super(context, name, null, VERSION);
        }

        /**
         * Runs once, when the database file is first created; each statement is CREATE TABLE IF
         * NOT EXISTS, so rerunning it does not fail.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // 抢单列表缓存：同一订单只存一行，重复插入时保留原行（及其已读状态）
            db.execSQL("CREATE TABLE IF NOT EXISTS DiHkGrabOrder (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " grabOrderId TEXT UNIQUE, grabOrderJson TEXT, grabOrderReadState TEXT)");
            // 订单详情缓存：同一订单以最新的一次为准
            db.execSQL("CREATE TABLE IF NOT EXISTS DiHKOrderInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " order_number TEXT UNIQUE ON CONFLICT REPLACE, order_info TEXT)");
            // 在线客服聊天记录
            db.execSQL("CREATE TABLE IF NOT EXISTS DiHKChatMessage (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " phoneNum TEXT, messageContent TEXT, messageType TEXT, messageTime TEXT, isNeed TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
