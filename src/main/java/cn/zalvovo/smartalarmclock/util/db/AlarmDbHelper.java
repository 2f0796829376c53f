/*
 * Stores alarms in one SQLite table through a single shared helper. setup chooses the file
 * location once and builds the instance, getInstance hands it out afterwards, and release closes
 * it so setup can build a new one. Writes map an Alarm to column values with toContentValues, and
 * queryAlarms reads every row back into new Alarm objects, deciding at read time whether each
 * alarm time has passed. Boolean flags use the same inverted encoding on both sides: true is
 * stored as 0 and false as 1.
 */
package cn.zalvovo.smartalarmclock.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.text.TextUtils;

import cn.zalvovo.smartalarmclock.model.Alarm;
import cn.zalvovo.smartalarmclock.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AlarmDbHelper extends SQLiteOpenHelper {

    private final String tableName = "alarmentity";
    /**
     * Set by setup before the constructor runs. If the public constructor is called before setup,
     * the name is null and SQLiteOpenHelper opens an in-memory database.
     */
    private static String dbPath;
    private static AlarmDbHelper instance;

    public AlarmDbHelper(Context context) {
        // Schema version 9: a file with an older stored version runs onUpgrade.
        // getReadableDatabase opens the file immediately, so onCreate or onUpgrade run during
        // setup rather than on the first query.
        super(context, dbPath, null, 9);
        getReadableDatabase();
    }


    public static synchronized AlarmDbHelper getInstance() {
        if (instance == null) {
            throw new IllegalAccessError("SqliteHelper instance is NULL, please call SqliteHelper.setup() method first..");
        }
        return instance;
    }


    public static synchronized void setup(Context mContext, String dbName) {
        // Later calls are ignored while an instance exists, even with a different dbName, until
        // release has run.
        if (instance == null) {
            if (TextUtils.isEmpty(dbName)) {
                dbName = "alarm.db3";
            }

            // With external storage mounted, the file goes under the storage root, then a folder
            // named after the package, then dbName, for example ending in /alarm.db3. Otherwise
            // the bare name is resolved by SQLiteOpenHelper in the app's private databases
            // directory.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath();
                dbPath = cacheDir + "/" + mContext.getPackageName() + "/" + dbName;
            } else {
                dbPath = dbName;
            }
            instance = new AlarmDbHelper(mContext);
        }
    }

    /**
     * Release the instance resources. Also, set instance to null to
     * return memory for GC.
     *
     */
    public static synchronized void release() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    /**
     * Shared by insertAlarm and updateAlarm. id is left out, so inserts get an autoincremented id
     * and updates keep the row's id. A stopped alarm becomes isstopuse 0, and a selected weekday
     * becomes 0 while an unselected one becomes 1.
     */
    private ContentValues toContentValues(Alarm alarmEntity) {
        ContentValues values = new ContentValues();

        values.put("year", alarmEntity.year);
        values.put("month", alarmEntity.month);
        values.put("day", alarmEntity.day);
        values.put("hour", alarmEntity.hour);
        values.put("minute", alarmEntity.minute);
        if (alarmEntity.stopped) {
            values.put("isstopuse", 0);
        } else {
            values.put("isstopuse", 1);
        }
        values.put("periodtype", alarmEntity.periodType);
        values.put("alarminfo", alarmEntity.alarmName);
        values.put("ringtype", alarmEntity.ringtoneIndex);
        if (alarmEntity.sunday) {
            values.put("issunday", 0);
        } else {
            values.put("issunday", 1);
        }

        if (alarmEntity.monday) {
            values.put("ismonday", 0);
        } else {
            values.put("ismonday", 1);
        }

        if (alarmEntity.tuesday) {
            values.put("istuesday", 0);
        } else {
            values.put("istuesday", 1);
        }

        if (alarmEntity.wednesday) {
            values.put("iswednesday", 0);
        } else {
            values.put("iswednesday", 1);
        }

        if (alarmEntity.thursday) {
            values.put("isthursday", 0);
        } else {
            values.put("isthursday", 1);
        }

        if (alarmEntity.friday) {
            values.put("isfriday", 0);
        } else {
            values.put("isfriday", 1);
        }

        if (alarmEntity.saturday) {
            values.put("issaturday", 0);
        } else {
            values.put("issaturday", 1);
        }

        values.put("intervalhour", alarmEntity.hourPeriod);

        return values;
    }

    public void deleteAlarm(int entityId){
        SQLiteDatabase database = this.getWritableDatabase();
        database.delete(tableName, "id = ?", new String[]{String.valueOf(entityId)});
    }

    /**
     * insert a new record
     */
    public void insertAlarm(Alarm alarmEntity) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = toContentValues(alarmEntity);
        // The row id returned by insert is discarded, so the passed Alarm's alarmId is not set.
        database.insert(tableName, null, values);
    }

    /**
     * 更新一条数据
     */
    public void updateAlarm(Alarm alarmEntity) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = toContentValues(alarmEntity);
        // Matches the row by alarmId; if no row has that id, nothing is written.
        database.update(tableName, values, "id = ?", new String[]{String.valueOf(alarmEntity.alarmId)});
    }

    /**
     * 对数据库的数据进行查询
     */
    public List<Alarm> queryAlarms() {
        // Reads every row with no filter or ordering. An empty table yields an empty list.
        SQLiteDatabase database = this.getWritableDatabase();
        List<Alarm> alarmEntities = new ArrayList<Alarm>();
        Cursor cursor = database.query(tableName,
                new String[]{"id", "year", "month", "day", "hour", "minute", "isstopuse", "alarminfo",
                                "periodtype","ringtype", "issunday", "ismonday", "istuesday", "iswednesday",
                                "isthursday", "isfriday", "issaturday", "intervalhour"}, null, null, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                Alarm alarmEntity = new Alarm();
                alarmEntity.alarmId = cursor.getInt(cursor.getColumnIndex("id"));
                alarmEntity.year = cursor.getInt(cursor.getColumnIndex("year"));
                alarmEntity.month = cursor.getInt(cursor.getColumnIndex("month"));
                alarmEntity.day = cursor.getInt(cursor.getColumnIndex("day"));
                alarmEntity.hour = cursor.getInt(cursor.getColumnIndex("hour"));
                alarmEntity.minute = cursor.getInt(cursor.getColumnIndex("minute"));
                int isStopUse = cursor.getInt(cursor.getColumnIndex("isstopuse"));
                // 0 decodes to stopped true, the reverse of what toContentValues writes.
                alarmEntity.stopped = (isStopUse == 0);
                long now = System.currentTimeMillis();
                long alarmTime = AppUtils.getTimeMillis(alarmEntity.year, alarmEntity.month, alarmEntity.day, alarmEntity.hour, alarmEntity.minute, 0);
                // isOverdue is never stored. It is true once the current time is strictly later
                // than the time built from the stored date with seconds 0, so an exactly equal
                // time counts as not overdue.
                alarmEntity.isOverdue = now > alarmTime;
                alarmEntity.periodType = cursor.getInt(cursor.getColumnIndex("periodtype"));
                alarmEntity.alarmName = cursor.getString(cursor.getColumnIndex("alarminfo"));
                alarmEntity.ringtoneIndex = cursor.getInt(cursor.getColumnIndex("ringtype"));
                alarmEntity.sunday = cursor.getInt(cursor.getColumnIndex("issunday")) == 0;
                alarmEntity.monday = cursor.getInt(cursor.getColumnIndex("ismonday")) == 0;
                alarmEntity.tuesday = cursor.getInt(cursor.getColumnIndex("istuesday")) == 0;
                alarmEntity.wednesday = cursor.getInt(cursor.getColumnIndex("iswednesday")) == 0;
                alarmEntity.thursday = cursor.getInt(cursor.getColumnIndex("isthursday")) == 0;
                alarmEntity.friday = cursor.getInt(cursor.getColumnIndex("isfriday")) == 0;
                alarmEntity.saturday = cursor.getInt(cursor.getColumnIndex("issaturday")) == 0;
                alarmEntity.hourPeriod = cursor.getInt(cursor.getColumnIndex("intervalhour"));

                alarmEntities.add(alarmEntity);
            }
        }

        cursor.close();

        return alarmEntities;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is NOT NULL, so a null alarmName makes insert return -1 and the alarm is
        // not saved. SQLite does not enforce the varchar(60) length.
        db.execSQL("create table " + tableName + "( id integer primary key autoincrement, "
                + "year integer not null, month integer not null, day integer not null, hour " +
                "integer not null, minute integer not null, isstopuse tinyint not null ," +
                "alarminfo varchar(60) not null,periodtype integer not null, ringtype integer not " +
                "null,issunday tinyint not null ,ismonday tinyint not null ,istuesday tinyint not " +
                "null ,iswednesday tinyint not null ,isthursday tinyint not null ,isfriday tinyint " +
                "not null ,issaturday tinyint not null ,intervalhour integer not null)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase drops the table with all stored alarms and recreates it empty; no
        // rows are migrated.
        db.execSQL("drop table "+tableName);
        onCreate(db);
    }
}
