/*
 * Keeps the user's profile in a local SQLite database named ERE that has one USER table. addUser
 * inserts a row, and getUser reads the table back into a UserBean. addUser never clears old rows,
 * so keeping a single profile depends on deleteUser being called before it. Each method opens the
 * database and closes it before returning.
 */
package com.app.emspl.Class;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHandler extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "ERE";
    private static final String TABLE_USER = "USER";

    private static final String user_id = "user_id";
    private static final String username = "username";
    private static final String password = "password";
    private static final String mobile_no = "mobile_no";
    private static final String profile_pic = "profile_pic";
    private static final String branch_name = "branch_name";
    private static final String email = "email";

    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns are declared without types, so SQLite stores each value with its own storage
        // class; every value written here comes from String fields.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_USER + "("
                + user_id + "," + username + "," + password + "," + mobile_no + ","
                + profile_pic + "," + email + "," + branch_name + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    /**
     * Any version change drops the USER table and recreates it empty, so the stored profile is
     * lost until it is saved again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);

        // Create tables again
        onCreate(db);
    }

    /**
     * Inserts one row and leaves existing rows in place, so a second call without deleteUser
     * leaves two profiles in the table.
     */
    public void addUser(UserBean bean) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(user_id, bean.user_id);
        values.put(username, bean.username);
        values.put(password, bean.password);
        values.put(mobile_no, bean.mobile_no);
        values.put(profile_pic, bean.profile_pic);
        values.put(branch_name, bean.branch_name);
        values.put(email, bean.email);

        // Inserting Row
        db.insert(TABLE_USER, null, values);
        db.close(); // Closing database connection
    }

    public UserBean getUser() {
        UserBean bean = new UserBean();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_USER;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // With no rows the bean comes back with every field null. With several rows each pass
        // overwrites the fields, so the last row the query returns wins.
        if (cursor.moveToFirst()) {
            do {
                bean.user_id = cursor.getString(cursor.getColumnIndex(user_id));
                bean.username = cursor.getString(cursor.getColumnIndex(username));
                bean.password = cursor.getString(cursor.getColumnIndex(password));
                bean.mobile_no = cursor.getString(cursor.getColumnIndex(mobile_no));
                bean.profile_pic = cursor.getString(cursor.getColumnIndex(profile_pic));
                bean.branch_name = cursor.getString(cursor.getColumnIndex(branch_name));
                bean.email = cursor.getString(cursor.getColumnIndex(email));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return bean;
    }

    /**
     * Removes every row but keeps the table, so addUser can be called right after.
     */
    public void deleteUser() {
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete All Rows
        db.execSQL("delete from " + TABLE_USER);
        db.close();
    }
}
