/*
 * Stores geofences and iBeacons as rows of one SQLite table, keyed by location id, each with a
 * center point, a latitude/longitude bounding box, a radius and a dwell time. Add and update
 * methods write rows; the query methods return a LocationCursor that turns the current row back
 * into an MceGeofence or an IBeacon. findLocations selects the rows whose box overlaps a given
 * box, and the four bound columns are indexed to serve that query. Every database call goes
 * through SQLiteInstrumentation. The shared instance comes from geGeofencesDatabaseHelper.
 */
package com.ibm.mce.sdk.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ibm.mce.sdk.beacons.IBeacon;
import com.ibm.mce.sdk.util.Logger;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Set;

public class LocationsDatabaseHelper extends SQLiteOpenHelper {
  
  private static final String TAG = "@Location.@Geofence.@DatabaseHelper";
  
  /**
   * Passed to SQLiteOpenHelper; raising it makes the platform call onUpgrade, which currently
   * changes nothing.
   */
  private static final int VERSION = 1;
  private static final String TABLE_NAME = "locations";
  
  private static final String COLUMN_LOCATION_ID = "locationId";
  private static final String COLUMN_CENTER_LATITUDE = "centerLatitude";
  private static final String COLUMN_CENTER_LONGITUDE = "centerLongitude";
  private static final String COLUMN_MAX_LATITUDE = "maxLatitude";
  private static final String COLUMN_MAX_LONGITUDE = "maxLongitude";
  private static final String COLUMN_MIN_LATITUDE = "minLatitude";
  private static final String COLUMN_MIN_LONGITUDE = "minLongitude";
  private static final String COLUMN_RADIUS = "radius";
  private static final String COLUMN_DWELL_TIME = "dwellTime";
  /**
   * Geofence rows hold an empty string here, and the row reader uses that to tell the two kinds
   * apart.
   */
  private static final String COLUMN_UUID = "uuid";
  private static final String COLUMN_MAJOR = "major";
  private static final String COLUMN_MINOR = "minor";

  // SQLite database name.
  public static final String DB_NAME = "locations.sqlite";

  /**
   * Lazily created shared instance; only the context of the first call is used.
   */
  private static LocationsDatabaseHelper locationsDatabaseHelper;

  public LocationsDatabaseHelper(Context context) {
    super(context, DB_NAME, null, VERSION);
  }

  /**
   * Returns the one shared helper, creating it on the first call; later calls ignore their context
   * argument and get the same object.
   */
  public static LocationsDatabaseHelper geGeofencesDatabaseHelper(Context context) {
    if (locationsDatabaseHelper == null) {
      locationsDatabaseHelper = new LocationsDatabaseHelper(context);
    }
    return locationsDatabaseHelper;
  }

  /**
   * SQLiteOpenHelper runs this only when the database file is first created, which is why the
   * CREATE INDEX statements need no IF NOT EXISTS guard.
   */
  @Override
  public void onCreate(SQLiteDatabase db) {
    StringBuilder sql = new StringBuilder();
    sql.append("CREATE TABLE IF NOT EXISTS \"" + TABLE_NAME + "\"(");
    sql.append("\"" + COLUMN_LOCATION_ID + "\" Text PRIMARY KEY, ");
    sql.append("\"" + COLUMN_CENTER_LATITUDE + "\" FLOAT NOT NULL, ");
    sql.append("\"" + COLUMN_CENTER_LONGITUDE + "\" FLOAT NOT NULL, ");
    sql.append("\"" + COLUMN_MAX_LATITUDE + "\" FLOAT NOT NULL, ");
    sql.append("\"" + COLUMN_MAX_LONGITUDE + "\" FLOAT NOT NULL, ");
    sql.append("\"" + COLUMN_MIN_LATITUDE + "\" FLOAT NOT NULL, ");
    sql.append("\"" + COLUMN_MIN_LONGITUDE + "\" FLOAT NOT NULL, ");
    sql.append("\"" + COLUMN_RADIUS + "\" INTEGER NOT NULL,");
    sql.append("\"" + COLUMN_DWELL_TIME + "\" INTEGER NOT NULL,");
    sql.append("\"" + COLUMN_UUID + "\" Text NOT NULL, ");
    sql.append("\"" + COLUMN_MAJOR + "\" INTEGER NOT NULL,");
    sql.append("\"" + COLUMN_MINOR + "\" INTEGER NOT NULL");
    sql.append(");");
    Logger.v(TAG, sql.toString());
    // db is declared as SQLiteDatabase, so this test passes for any non-null database and the
    // statement runs through SQLiteInstrumentation; the same pattern recurs in every method below.
    if (db instanceof SQLiteDatabase)
      SQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql.toString());
    else
      db.execSQL(sql.toString());
    
    // The four single-column indexes match the four range comparisons in findLocations, one index
    // per bounding-box edge.
    sql = new StringBuilder();
    sql.append("CREATE INDEX \"minLatitudeIdx\" ON \"" + TABLE_NAME + "\"(");
    sql.append(" \"" + COLUMN_MIN_LATITUDE + "\" ASC");
    sql.append(");");
    Logger.v(TAG, sql.toString());
    if (db instanceof SQLiteDatabase)
      SQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql.toString());
    else
      db.execSQL(sql.toString());
    
    sql = new StringBuilder();
    sql.append("CREATE INDEX \"maxLatitudeIdx\" ON \"" + TABLE_NAME + "\"(");
    sql.append(" \"" + COLUMN_MAX_LATITUDE + "\" ASC");
    sql.append(");");
    Logger.v(TAG, sql.toString());
    if (db instanceof SQLiteDatabase)
      SQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql.toString());
    else
      db.execSQL(sql.toString());
    
    sql = new StringBuilder();
    sql.append("CREATE INDEX \"minLongitudeIdx\" ON \"" + TABLE_NAME + "\"(");
    sql.append(" \"" + COLUMN_MIN_LONGITUDE + "\" ASC");
    sql.append(");");
    Logger.v(TAG, sql.toString());
    if (db instanceof SQLiteDatabase)
      SQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql.toString());
    else
      db.execSQL(sql.toString());
    
    sql = new StringBuilder();
    sql.append("CREATE INDEX \"maxLongitudeIdx\" ON \"" + TABLE_NAME + "\"(");
    sql.append(" \"" + COLUMN_MAX_LONGITUDE + "\" ASC");
    sql.append(");");
    Logger.v(TAG, sql.toString());
    if (db instanceof SQLiteDatabase)
      SQLiteInstrumentation.execSQL((SQLiteDatabase)db, sql.toString());
    else
      db.execSQL(sql.toString());
  }

  /**
   * Empty: with VERSION at 1 nothing runs here, so a schema change needs both a version bump and
   * migration code in this method.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
  
  /**
   * Deletes any row with the same id first, so adding an existing id replaces it rather than
   * failing on the primary key. Returns true when the insert produced a row.
   */
  public boolean addGeofence(MceGeofence geofence, LocationUtil.LocationBounds bounds) {
    deleteLocationById(geofence.getId());
    
    ContentValues values = new ContentValues();
    values.put(COLUMN_LOCATION_ID, geofence.getId());
    values.put(COLUMN_CENTER_LATITUDE, geofence.getLatitude());
    values.put(COLUMN_CENTER_LONGITUDE, geofence.getLongitude());
    values.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
    values.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
    values.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
    values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
    values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
    values.put(COLUMN_RADIUS, geofence.getRadius());
    values.put(COLUMN_DWELL_TIME, geofence.getDwellTime());
    // The uuid, major and minor columns are NOT NULL, so geofences store an empty uuid and -1 for
    // major and minor; the empty uuid is what makes LocationCursor build an MceGeofence.
    values.put(COLUMN_UUID, "");
    values.put(COLUMN_MAJOR, -1);
    values.put(COLUMN_MINOR, -1);

    SQLiteDatabase db = getWritableDatabase();
    long rowId = (
        db instanceof SQLiteDatabase)
            ?
                SQLiteInstrumentation.insert((SQLiteDatabase)db, TABLE_NAME, null, values):
                db.insert(TABLE_NAME, null, values);
    // SQLiteDatabase.insert returns -1 on error, otherwise the new row id.
    boolean inserted = (rowId != -1);
    Logger.v(TAG, "Adding geofence " + geofence.getId() + ", " + geofence.getLatitude() + ", " + geofence.getLongitude() + ", " + geofence.getRadius() + 
        " [" + bounds.getMinLatitude() + ", " + bounds.getMinLongitude() + " - " + bounds.getMaxLatitude() + ", " + bounds.getMaxLongitude() + "] " +
        "-> " + inserted);
    return inserted;
  }
  
  /**
   * Rewrites every column except the id for the row matching the geofence id and returns the
   * number of rows changed: 1 when the id exists, 0 when it does not, since nothing is inserted
   * here.
   */
  public int updateGeofence(MceGeofence geofence, LocationUtil.LocationBounds bounds) {
    String where = COLUMN_LOCATION_ID + "=?";
    String[] whereArgs = new String[] { geofence.getId() };
    
    ContentValues values = new ContentValues();
    values.put(COLUMN_CENTER_LATITUDE, geofence.getLatitude());
    values.put(COLUMN_CENTER_LONGITUDE, geofence.getLongitude());
    values.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
    values.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
    values.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
    values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
    values.put(COLUMN_RADIUS, geofence.getRadius());
    values.put(COLUMN_DWELL_TIME, geofence.getDwellTime());
    values.put(COLUMN_UUID, "");
    values.put(COLUMN_MAJOR, -1);
    values.put(COLUMN_MINOR, -1);

    SQLiteDatabase db = getWritableDatabase();
    int updateCount = (
        db instanceof SQLiteDatabase)
            ?
                SQLiteInstrumentation.update((SQLiteDatabase)db, TABLE_NAME, values, where, whereArgs):
                db.update(TABLE_NAME, values, where, whereArgs);
    Logger.v(TAG, "Updating geofence " + geofence.getId() + ", " + geofence.getLatitude() + ", " + geofence.getLongitude() + ", " + geofence.getRadius() + 
        " [" + bounds.getMinLatitude() + ", " + bounds.getMinLongitude() + " - " + bounds.getMaxLatitude() + ", " + bounds.getMaxLongitude() + "] " +
        "-> " + updateCount);
    return updateCount;
  }
  
  /**
   * Same replace-by-id sequence as addGeofence, but stores the beacon's proximity UUID, major and
   * minor; a beacon whose UUID is empty would be read back as a geofence.
   */
  public boolean addIBeacon(IBeacon iBeacon, LocationUtil.LocationBounds bounds) {
    deleteLocationById(iBeacon.getId());
    
    ContentValues values = new ContentValues();
    values.put(COLUMN_LOCATION_ID, iBeacon.getId());
    values.put(COLUMN_CENTER_LATITUDE, iBeacon.getLatitude());
    values.put(COLUMN_CENTER_LONGITUDE, iBeacon.getLongitude());
    values.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
    values.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
    values.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
    values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
    values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
    values.put(COLUMN_RADIUS, iBeacon.getRadius());
    values.put(COLUMN_DWELL_TIME, iBeacon.getDwellTime());
    values.put(COLUMN_UUID, iBeacon.getProximityUUID());
    values.put(COLUMN_MAJOR, iBeacon.getMajor());
    values.put(COLUMN_MINOR, iBeacon.getMinor());

    SQLiteDatabase db = getWritableDatabase();
    long rowId = (
        db instanceof SQLiteDatabase)
            ?
                SQLiteInstrumentation.insert((SQLiteDatabase)db, TABLE_NAME, null, values):
                db.insert(TABLE_NAME, null, values);
    boolean inserted = (rowId != -1);
    Logger.v(TAG, "Adding iBeacon " + iBeacon + " " +
        "[" + bounds.getMinLatitude() + ", " + bounds.getMinLongitude() + " - " + bounds.getMaxLatitude() + ", " + bounds.getMaxLongitude() + "] " +
        "-> " + inserted);
    return inserted;
  }
  
  /**
   * Updates the row matching the beacon id and returns the rows changed, 0 if the id is absent.
   */
  public int updateIBeacon(IBeacon iBeacon, LocationUtil.LocationBounds bounds) {
    String where = COLUMN_LOCATION_ID + "=?";
    String[] whereArgs = new String[] { iBeacon.getId() };
    
    ContentValues values = new ContentValues();
    values.put(COLUMN_CENTER_LATITUDE, iBeacon.getLatitude());
    values.put(COLUMN_CENTER_LONGITUDE, iBeacon.getLongitude());
    values.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
    values.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
    values.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
    values.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
    values.put(COLUMN_RADIUS, iBeacon.getRadius());
    values.put(COLUMN_DWELL_TIME, iBeacon.getDwellTime());
    values.put(COLUMN_UUID, iBeacon.getProximityUUID());
    values.put(COLUMN_MAJOR, iBeacon.getMajor());
    values.put(COLUMN_MINOR, iBeacon.getMinor());

    SQLiteDatabase db = getWritableDatabase();
    int updateCount = (
        db instanceof SQLiteDatabase)
            ?
                SQLiteInstrumentation.update((SQLiteDatabase)db, TABLE_NAME, values, where, whereArgs):
                db.update(TABLE_NAME, values, where, whereArgs);
    Logger.v(TAG, "Updating iBeacon " + iBeacon + " " +
        "[" + bounds.getMinLatitude() + ", " + bounds.getMinLongitude() + " - " + bounds.getMaxLatitude() + ", " + bounds.getMaxLongitude() + "] " +
        "-> " + updateCount);
    return updateCount;
  }
  
  /**
   * Finds stored boxes that overlap the query box: a row matches when its max edge is above the
   * query's min and its min edge is below the query's max, on both axes. For a query latitude
   * range of 10 to 20, a stored range of 15 to 25 matches (25 > 10, 15 < 20), and 20 to 30 does
   * not, because comparisons are strict, so boxes that only touch at an edge are excluded.
   */
  public LocationCursor findLocations(LocationUtil.LocationBounds bounds) {
    StringBuilder where = new StringBuilder(COLUMN_MAX_LATITUDE + " > ?");
    where.append(" AND ").append(COLUMN_MIN_LATITUDE + " < ?");
    where.append(" AND ").append(COLUMN_MAX_LONGITUDE + " > ?");
    where.append(" AND ").append(COLUMN_MIN_LONGITUDE + " < ?");
    // Argument order must follow the placeholders above: min latitude pairs with maxLatitude, max
    // latitude with minLatitude, and the same for longitude.
    String[] args = new String[] { 
        String.valueOf(bounds.getMinLatitude()), 
        String.valueOf(bounds.getMaxLatitude()),
        String.valueOf(bounds.getMinLongitude()),
        String.valueOf(bounds.getMaxLongitude())
    };

    SQLiteDatabase db = getReadableDatabase();
    
    // Only the columns LocationCursor.getLocation reads are fetched; the bounding box is used for
    // filtering but not returned.
    String columns[] = new String[] { 
        COLUMN_LOCATION_ID, 
        COLUMN_CENTER_LATITUDE, 
        COLUMN_CENTER_LONGITUDE, 
        COLUMN_RADIUS, 
        COLUMN_DWELL_TIME,
        COLUMN_UUID,
        COLUMN_MAJOR,
        COLUMN_MINOR
    };
    
    Cursor cursor = 
        (db instanceof SQLiteDatabase)
            ?
                SQLiteInstrumentation.query(
                    (SQLiteDatabase)db, TABLE_NAME, 
                    columns, where.toString(), args, 
                    null, null, null):
                    db.query(
                        TABLE_NAME, 
                        columns, where.toString(), args, 
                        null, null, null);
    
    // Positions the cursor on the first row so getLocation can be called at once; on an empty
    // result this returns false, nothing here checks it, and the cursor has no current row. The
    // returned cursor is open and whoever receives it must close it.
    cursor.moveToFirst();
    return new LocationCursor(cursor);
  }

  /**
   * Returns every stored location with the same column set and the same first-row positioning as
   * findLocations.
   */
  public LocationCursor getAllLocations() {
    SQLiteDatabase db = getReadableDatabase();
    
    String columns[] = new String[] { 
        COLUMN_LOCATION_ID, 
        COLUMN_CENTER_LATITUDE, 
        COLUMN_CENTER_LONGITUDE, 
        COLUMN_RADIUS,
        COLUMN_DWELL_TIME,
        COLUMN_UUID,
        COLUMN_MAJOR,
        COLUMN_MINOR
    };
    
    Cursor cursor = 
        (db instanceof SQLiteDatabase)
            ?
                SQLiteInstrumentation.query((SQLiteDatabase)db, TABLE_NAME, columns, 
                    null, null, null, null, null):
                db.query(TABLE_NAME, columns, null, 
                    null, null, null, null);
    
    cursor.moveToFirst();
    return new LocationCursor(cursor);
  }

  /**
   * Looks up by primary key, so the cursor holds at most one row.
   */
  public LocationCursor getLocation(String id) {
    StringBuilder where = new StringBuilder(COLUMN_LOCATION_ID + " = ?");
    String[] args = new String[] { id };

    SQLiteDatabase db = getReadableDatabase();
    
    String columns[] = new String[] { 
        COLUMN_LOCATION_ID, 
        COLUMN_CENTER_LATITUDE, 
        COLUMN_CENTER_LONGITUDE, 
        COLUMN_RADIUS, 
        COLUMN_DWELL_TIME,
        COLUMN_UUID,
        COLUMN_MAJOR,
        COLUMN_MINOR
    };
    
    Cursor cursor = 
        (db instanceof SQLiteDatabase)
            ?
                SQLiteInstrumentation.query((SQLiteDatabase)db, TABLE_NAME, columns, where.toString(), args, null, null, null):
                db.query(TABLE_NAME, columns, where.toString(), args, null, null, null);
    
    cursor.moveToFirst();
    return new LocationCursor(cursor);
  }

  /**
   * Builds one placeholder per id: the first is written with the IN clause and the loop adds one
   * for each further id, so three ids give "locationId IN (?,?,?)" with three args. The set's
   * iteration order decides the argument order, which does not affect the result.
   */
  public LocationCursor getLocations(Set<String> ids) {
    String[] args = ids.toArray(new String[ids.size()]);
    StringBuilder where = new StringBuilder(COLUMN_LOCATION_ID + " IN (?");
    for (int i=1; i<args.length; i++) { where.append(",?"); }
    where.append(")");
    
    SQLiteDatabase db = getReadableDatabase();
    
    String columns[] = new String[] { 
        COLUMN_LOCATION_ID, 
        COLUMN_CENTER_LATITUDE, 
        COLUMN_CENTER_LONGITUDE, 
        COLUMN_RADIUS, 
        COLUMN_DWELL_TIME,
        COLUMN_UUID,
        COLUMN_MAJOR,
        COLUMN_MINOR
    };
    
    Cursor cursor = 
        (db instanceof SQLiteDatabase)
            ?
                SQLiteInstrumentation.query((SQLiteDatabase)db, TABLE_NAME, columns, where.toString(), args, null, null, null):
                db.query(TABLE_NAME, columns, where.toString(), args, null, null, null);
    
    cursor.moveToFirst();
    return new LocationCursor(cursor);
  }
  
  /**
   * Returns the number of rows removed, 0 when the id is not stored; the add methods call this
   * before inserting.
   */
  public int deleteLocationById(String id) {
    String where = COLUMN_LOCATION_ID + "=?";
    String[] whereArgs = new String[] { id };
    
    SQLiteDatabase db = getWritableDatabase();
    return (db instanceof SQLiteDatabase)
        ?
            SQLiteInstrumentation.delete((SQLiteDatabase)db, TABLE_NAME, where, whereArgs):
            db.delete(TABLE_NAME, where, whereArgs);
  }
  
  /**
   * Deleting with a null where clause removes every row while keeping the table and its indexes.
   */
  public void clear() {
    ContentValues values = new ContentValues();
    SQLiteDatabase db = getWritableDatabase();
    if (db instanceof SQLiteDatabase)
      SQLiteInstrumentation.delete((SQLiteDatabase)db, TABLE_NAME, null, null);
    else
      db.delete(TABLE_NAME, null, null);
  }

  /**
   * Inner (non-static) class, so each instance holds a reference to the helper. It reads by column
   * name, so it works with any query whose projection includes the columns getLocation reads.
   */
  public class LocationCursor extends CursorWrapper {
    public LocationCursor(Cursor cursor) {
      super(cursor);
    }
    
    // Rows with a non-empty uuid are iBeacons, the rest are geofences.
    public MceLocation getLocation() {
      // Reads the current row; the caller must have the cursor positioned on a row, for example
      // after a true moveToFirst or moveToNext.
      String id = getString(getColumnIndex(COLUMN_LOCATION_ID));
      float centerLatitude = getFloat(getColumnIndex(COLUMN_CENTER_LATITUDE));
      float centerLongitude = getFloat(getColumnIndex(COLUMN_CENTER_LONGITUDE));
      // Radius is read for every row but only passed to the MceGeofence constructor; the IBeacon
      // constructor takes no radius.
      int radius = getInt(getColumnIndex(COLUMN_RADIUS));
      int dwellTime = getInt(getColumnIndex(COLUMN_DWELL_TIME));
      // The uuid column is NOT NULL, so uuid is never null here and length() is safe to call.
      String uuid = getString(getColumnIndex(COLUMN_UUID));
      
      if (uuid.length() > 0) {
        // Major and minor are read only on the iBeacon branch; geofence rows hold -1 in both.
        int major = getInt(getColumnIndex(COLUMN_MAJOR));
        int minor = getInt(getColumnIndex(COLUMN_MINOR));
        return new IBeacon(
            id, 
            uuid,
            major,
            minor,
            centerLatitude, centerLongitude, 
            dwellTime);
      }  else {      
        // The coordinates come back through getFloat, so a value stored as a double is rounded to
        // float precision on the way out.
        return new MceGeofence(
            id, 
            centerLatitude, centerLongitude, 
            radius, dwellTime);
      }
    }
  }
  
}
