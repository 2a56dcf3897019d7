/*
 * Keeps app usage limits in one SQLite table and maps its rows to and from AppLimitModel.
 * insertLimit adds rows, getAllLimitData and getLimitData read them by package or by id, and
 * updateLimit and deleteLimit change them by id. Each of these opens a database from the helper
 * and closes it when finished, while the isDataAvailable checks close only their cursor. A package
 * may own several rows, because rows are keyed by app_id and not by package.
 */
package com.myapp.screentimetracker.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.myapp.screentimetracker.model.AppLimitModel;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {
    // Database Version
    public static final int VERSION = 1;
    /**
     * Name of the database file the helper opens or creates under the app's data directory.
     */
    public static final String dbName = "AppLimitData.db";
    public static final String TABLE_NAME = "appLimitDataTable";
    public static final String APP_PACKAGE = "app_package";
    public static final String APP_ID = "app_id";
    public static final String APP_NAME = "app_name";
    public static final String APP_LIMIT_TYPE = "app_limit_type";
    public static final String APP_WARNING_TYPE = "app_warning_type";
    /**
     * Declared TEXT but written from and read back as a long. SQLite stores the number as text and
     * getLong parses it back. WindowBlock adds 1000*60*5 to it when extending a limit.
     */
    public static final String APP_LIMIT_DURATION = "app_limit_duration";
    /**
     * Holds the model's isOpen flag. WindowBlock writes 0 or 1 here.
     */
    public static final String APP_OPEN_LIMIT = "app_open_limit";
    public static final String APP_LAUNCH_COUNT_LIMIT = "app_launch_count_limit";

    public DatabaseHandler(Context context) {
        super(context, dbName, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // app_id is declared INTEGER PRIMARY KEY, so SQLite makes it an alias of the rowid and
        // assigns a new value on every insert that leaves it out.
        String CREATE_TABLE = " create table " + TABLE_NAME + "(" + APP_ID + " INTEGER  PRIMARY KEY " + " ," + APP_PACKAGE + " TEXT" + ", "
                + APP_LIMIT_TYPE + " TEXT" + ", " + APP_WARNING_TYPE + " TEXT" + ", " + APP_LIMIT_DURATION + " TEXT" + ", " +
                APP_OPEN_LIMIT + " INTEGER" + ", " +
                APP_NAME + " TEXT" + ", " +
                APP_LAUNCH_COUNT_LIMIT + " INTEGER" + ")";
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    /**
     * With VERSION fixed at 1 this never runs. If VERSION is raised, an existing table is left
     * exactly as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }


    /**
     * APP_ID is not put, so SQLite assigns the next rowid. The id of the new row is not returned,
     * and a failed insert returns -1 without an exception.
     */
    public void insertLimit(AppLimitModel appLimitModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(APP_PACKAGE, appLimitModel.getPackageName());
        contentValues.put(APP_LIMIT_TYPE, appLimitModel.getLimitType());
        contentValues.put(APP_WARNING_TYPE, appLimitModel.getWarning_type());
        contentValues.put(APP_LIMIT_DURATION, appLimitModel.getLimit_duration());
        contentValues.put(APP_OPEN_LIMIT, appLimitModel.getIsOpen());
        contentValues.put(APP_NAME, appLimitModel.getAppName());
        contentValues.put(APP_LAUNCH_COUNT_LIMIT, appLimitModel.getLaunch_countLimit());
        db.insert(TABLE_NAME, null, contentValues);
        db.close();
    }

    public ArrayList<AppLimitModel> getAllLimitData(String pkg) {
        ArrayList<AppLimitModel> appLimitModels = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // pkg is bound through the placeholder rather than pasted into the SQL. A package with no
        // rows yields an empty list.
        Cursor cursor = db.rawQuery(" select * from " + TABLE_NAME + " where " + APP_PACKAGE + " = ? ", new String[]{pkg});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int index;
                int id;
                String packageName;
                String limitType;
                String warning_type;
                long Limit_duration;
                int isOpen;
                String appName;
                int launch_countLimit;
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so
                // the row reading here depends on the schema built in onCreate.
                index = cursor.getColumnIndexOrThrow(APP_ID);
                id = cursor.getInt(index);
                index = cursor.getColumnIndexOrThrow(APP_PACKAGE);
                packageName = cursor.getString(index);
                index = cursor.getColumnIndexOrThrow(APP_LIMIT_TYPE);
                limitType = cursor.getString(index);
                index = cursor.getColumnIndexOrThrow(APP_WARNING_TYPE);
                warning_type = cursor.getString(index);
                index = cursor.getColumnIndexOrThrow(APP_LIMIT_DURATION);
                Limit_duration = cursor.getLong(index);
                index = cursor.getColumnIndexOrThrow(APP_OPEN_LIMIT);
                isOpen = cursor.getInt(index);
                index = cursor.getColumnIndexOrThrow(APP_NAME);
                appName = cursor.getString(index);
                index = cursor.getColumnIndexOrThrow(APP_LAUNCH_COUNT_LIMIT);
                launch_countLimit = cursor.getInt(index);
                // This constructor takes the id. Models from getLimitData are built without one.
                AppLimitModel appLimitModel = new AppLimitModel(id, packageName, limitType,
                        warning_type, Limit_duration, isOpen, appName, launch_countLimit);
                appLimitModels.add(appLimitModel);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return appLimitModels;
    }

    /**
     * Counts every row in the table, so this returns true as soon as any package has a limit.
     */
    public boolean isDataAvailable() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(" select * from " + TABLE_NAME, null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public boolean isDataAvailable(String pkg) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(" select * from " + TABLE_NAME + " where " + APP_PACKAGE + " = ? ", new String[]{pkg});
        if (cursor.getCount() == 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * app_id is the primary key, so at most one row matches. The loop therefore runs once or not
     * at all, and null is returned when no row has this id. The model is built without its id, so
     * callers must call setId before passing it to updateLimit.
     */
    public AppLimitModel getLimitData(int ids) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(" select * from " + TABLE_NAME + " where " + APP_ID + " = ? ", new String[]{String.valueOf(ids)});
        AppLimitModel appLimitModel = null;
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int index;
                String packageName;
                String limitType;
                String warning_type;
                long Limit_duration;
                int isOpen;
                String appName;
                int launch_countLimit;
                index = cursor.getColumnIndexOrThrow(APP_PACKAGE);
                packageName = cursor.getString(index);
                index = cursor.getColumnIndexOrThrow(APP_LIMIT_TYPE);
                limitType = cursor.getString(index);
                index = cursor.getColumnIndexOrThrow(APP_WARNING_TYPE);
                warning_type = cursor.getString(index);
                index = cursor.getColumnIndexOrThrow(APP_LIMIT_DURATION);
                Limit_duration = cursor.getLong(index);
                index = cursor.getColumnIndexOrThrow(APP_OPEN_LIMIT);
                isOpen = cursor.getInt(index);
                index = cursor.getColumnIndexOrThrow(APP_NAME);
                appName = cursor.getString(index);
                index = cursor.getColumnIndexOrThrow(APP_LAUNCH_COUNT_LIMIT);
                launch_countLimit = cursor.getInt(index);
                appLimitModel = new AppLimitModel(packageName, limitType,
                        warning_type, Limit_duration, isOpen, appName, launch_countLimit);


            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return appLimitModel;
    }

    /**
     * The row is found by ids, but APP_ID is also overwritten with model.getId(). If the model's
     * id differed, the row's key would move to that value. Callers in WindowBlock set the model's
     * id to the same ids first. Example: for ids 3, the row with app_id 3 has all its columns
     * replaced.
     */
    public void updateLimit(AppLimitModel appLimitModel, int ids) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(APP_ID, appLimitModel.getId());
        values.put(APP_PACKAGE, appLimitModel.getPackageName());
        values.put(APP_LIMIT_TYPE, appLimitModel.getLimitType());
        values.put(APP_WARNING_TYPE, appLimitModel.getWarning_type());
        values.put(APP_LIMIT_DURATION, appLimitModel.getLimit_duration());
        values.put(APP_OPEN_LIMIT, appLimitModel.getIsOpen());
        values.put(APP_NAME, appLimitModel.getAppName());
        values.put(APP_LAUNCH_COUNT_LIMIT, appLimitModel.getLaunch_countLimit());
        db.update(TABLE_NAME, values, APP_ID + " = ? ", new String[]{String.valueOf(ids)});
        db.close();
    }

    /**
     * Deletes the row whose app_id equals ids. If no row has that id, nothing changes.
     */
    public void deleteLimit(int ids) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, APP_ID + " = ? ", new String[]{String.valueOf(ids)});
        db.close();
    }
}
