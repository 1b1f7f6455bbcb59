/*
 * Thin wrapper over one SQLiteDatabase that turns parallel column and value arrays into
 * ContentValues and reports each write as a boolean. insert is true when a row id comes back,
 * update and delete when at least one row changed; select returns the raw Cursor, which the caller
 * must close.
 */
package com.quavalia.digangchedriver.system.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 对一个库的增删改查，值都以参数传入。
 * 各方法的 close 参数：库连接由各线程共用，一直保持打开，不在单次操作后关闭
 * （关闭会让别的线程正在读的 Cursor 失效）。
 */
public class DataBaseUtil {

    private final SQLiteDatabase db;

    /**
     * Package-private, so instances are made inside this package, by DataBaseManager in the shown
     * code.
     */
    DataBaseUtil(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * 插入一行，columns[i] 的值为 values[i]；成功返回 true
     */
    public boolean insert(boolean close, String table, String[] columns, String[] values) {
        // SQLiteDatabase.insert returns -1 on a constraint failure, so a second insert of the same
        // grabOrderId returns false, while DiHKOrderInfo replaces the old row and returns true.
        return db.insert(table, null, toValues(columns, values)) != -1;
    }

    /**
     * 更新满足 where 的行；有行被更新时返回 true
     */
    public boolean update(boolean close, String table, String[] columns, String[] values, String where, String[] whereArgs) {
        // Zero matching rows gives false even though the statement itself ran.
        return db.update(table, toValues(columns, values), where, whereArgs) > 0;
    }

    public boolean delete(boolean close, String table, String where, String[] whereArgs) {
        return db.delete(table, where, whereArgs) > 0;
    }

    /**
     * 清空整张表
     */
    public boolean clear(boolean close, String table) {
        // Clearing a table that is already empty returns false.
        return db.delete(table, null, null) > 0;
    }

    /**
     * 与 SQLiteDatabase.query 相同的参数，原样交给它
     */
    public Cursor select(String table, String[] columns, String selection, String[] selectionArgs,
                         String groupBy, String having, String orderBy, String limit) {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    boolean isOpen() {
        return db.isOpen();
    }

    private static ContentValues toValues(String[] columns, String[] values) {
        ContentValues cv = new ContentValues();
        // Loops over columns.length, so values needs at least that many entries: extra values are
        // ignored, fewer throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < columns.length; i++) {
            cv.put(columns[i], values[i]);
        }
        return cv;
    }
}
