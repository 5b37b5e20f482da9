/*
 * Maps O2OLBSGeoModel objects to rows of one SQLite table through greenDAO's AbstractDao, which
 * calls these overrides when inserting, updating and loading. Three numberings must agree: a
 * column's place in createTable, its Property ordinal (0 to 24), and its bind index. The bind
 * index is the ordinal plus 1, because statement parameters start at 1, and reads use the cursor
 * offset plus the ordinal. The model's id is the key: it stays null until an insert, after which
 * updateKeyAfterInsert stores the new row id in the object so later updates and deletes can find
 * the row.
 */
package com.torlanix.data.model.o2o;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Stores O2OLBSGeoModel rows in the table O2OLBSGEO_MODEL. Values are bound to statement
 * parameters; a null column reads back as null, or as 0 for a primitive field.
 */
public class O2OLBSGeoModelDao extends AbstractDao<O2OLBSGeoModel, Long> {

    /**
     * Used by createTable and dropTable; renaming it points the code at a new, empty table and
     * leaves the old rows behind.
     */
    public static final String TABLENAME = "O2OLBSGEO_MODEL";

    /**
     * The columns, in table order, for queries such as where(Properties.LocationId.eq(id)).
     */
    public static class Properties {
        /**
         * The key column; true marks it as the primary key, and the Long type lets null mean not
         * yet stored.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal here must equal the column's place in createTable, since bindValues binds
         * at ordinal plus 1 and readEntity reads at offset plus ordinal.
         */
        public final static Property LocationId = new Property(1, int.class, "locationId", false, "LOCATION_ID");
        public final static Property LocationName = new Property(2, String.class, "locationName", false, "LOCATION_NAME");
        public final static Property Latitude = new Property(3, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(4, String.class, "longitude", false, "LONGITUDE");
        public final static Property Radius = new Property(5, float.class, "radius", false, "RADIUS");
        public final static Property TransitionType = new Property(6, int.class, "transitionType", false, "TRANSITION_TYPE");
        public final static Property ExpirationDuration = new Property(7, long.class, "expirationDuration", false, "EXPIRATION_DURATION");
        public final static Property LbsName = new Property(8, String.class, "lbsName", false, "LBS_NAME");
        public final static Property GeoName = new Property(9, String.class, "geoName", false, "GEO_NAME");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property CouponId = new Property(11, int.class, "couponId", false, "COUPON_ID");
        public final static Property Delay = new Property(12, int.class, "delay", false, "DELAY");
        public final static Property TriggerTime = new Property(13, long.class, "triggerTime", false, "TRIGGER_TIME");
        public final static Property StartDate = new Property(14, String.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(15, String.class, "endDate", false, "END_DATE");
        public final static Property StartTime = new Property(16, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(17, String.class, "endTime", false, "END_TIME");
        public final static Property Mon = new Property(18, Integer.class, "mon", false, "MON");
        public final static Property Tue = new Property(19, Integer.class, "tue", false, "TUE");
        public final static Property Wed = new Property(20, Integer.class, "wed", false, "WED");
        public final static Property Thu = new Property(21, Integer.class, "thu", false, "THU");
        public final static Property Fri = new Property(22, Integer.class, "fri", false, "FRI");
        public final static Property Sat = new Property(23, Integer.class, "sat", false, "SAT");
        public final static Property Sun = new Property(24, Integer.class, "sun", false, "SUN");
    }

    /**
     * The config carries the table and property data that AbstractDao uses to build its
     * statements.
     */
    public O2OLBSGeoModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Creates the table, unless it exists and ifNotExists is set.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the call can run on every database open without failing when the
        // table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL columns and object fields get nullable ones, so only the
        // String, Long and Integer fields can hold null; _id as INTEGER PRIMARY KEY makes SQLite
        // assign the row id when it is inserted as null.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"LOCATION_ID\" INTEGER NOT NULL," +
                "\"LOCATION_NAME\" TEXT," +
                "\"LATITUDE\" TEXT," +
                "\"LONGITUDE\" TEXT," +
                "\"RADIUS\" REAL NOT NULL," +
                "\"TRANSITION_TYPE\" INTEGER NOT NULL," +
                "\"EXPIRATION_DURATION\" INTEGER NOT NULL," +
                "\"LBS_NAME\" TEXT," +
                "\"GEO_NAME\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"COUPON_ID\" INTEGER NOT NULL," +
                "\"DELAY\" INTEGER NOT NULL," +
                "\"TRIGGER_TIME\" INTEGER NOT NULL," +
                "\"START_DATE\" TEXT," +
                "\"END_DATE\" TEXT," +
                "\"START_TIME\" TEXT," +
                "\"END_TIME\" TEXT," +
                "\"MON\" INTEGER," +
                "\"TUE\" INTEGER," +
                "\"WED\" INTEGER," +
                "\"THU\" INTEGER," +
                "\"FRI\" INTEGER," +
                "\"SAT\" INTEGER," +
                "\"SUN\" INTEGER);");
    }

    /**
     * With ifExists false, dropping a missing table makes execSQL throw.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, O2OLBSGeoModel entity) {
        // The statement can be reused for several entities, so old bindings are cleared first;
        // otherwise a null field would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so it is inserted as NULL and SQLite picks the row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // LocationId has ordinal 1, so it binds to parameter 2.
        stmt.bindLong(2, entity.getLocationId());
        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(3, locationName);
        }
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(4, latitude);
        }
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(5, longitude);
        }
        // The float radius is widened to a double for the REAL column; for example, 150.5f is
        // stored as 150.5.
        stmt.bindDouble(6, entity.getRadius());
        stmt.bindLong(7, entity.getTransitionType());
        // The -1 that Builder sets for no expiry is stored as is.
        stmt.bindLong(8, entity.getExpirationDuration());
        String lbsName = entity.getLbsName();
        if (lbsName != null) {
            stmt.bindString(9, lbsName);
        }
        String geoName = entity.getGeoName();
        if (geoName != null) {
            stmt.bindString(10, geoName);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
        stmt.bindLong(12, entity.getCouponId());
        stmt.bindLong(13, entity.getDelay());
        stmt.bindLong(14, entity.getTriggerTime());
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(15, startDate);
        }
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(16, endDate);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(17, startTime);
        }
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(18, endTime);
        }
        // The weekday flags are unboxed only when set; a null flag leaves its parameter NULL,
        // which the nullable MON to SUN columns accept.
        Integer mon = entity.getMon();
        if (mon != null) {
            stmt.bindLong(19, mon);
        }
        Integer tue = entity.getTue();
        if (tue != null) {
            stmt.bindLong(20, tue);
        }
        Integer wed = entity.getWed();
        if (wed != null) {
            stmt.bindLong(21, wed);
        }
        Integer thu = entity.getThu();
        if (thu != null) {
            stmt.bindLong(22, thu);
        }
        Integer fri = entity.getFri();
        if (fri != null) {
            stmt.bindLong(23, fri);
        }
        Integer sat = entity.getSat();
        if (sat != null) {
            stmt.bindLong(24, sat);
        }
        Integer sun = entity.getSun();
        if (sun != null) {
            stmt.bindLong(25, sun);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is the key column's index in the cursor; a NULL key reads as null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected O2OLBSGeoModel readEntity(Cursor cursor, int offset) {
        // Builds an empty model and fills it through the overload below, so both read paths share
        // one column mapping.
        O2OLBSGeoModel entity = new O2OLBSGeoModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, O2OLBSGeoModel entity, int offset) {
        // Columns are read from offset onward, so the entity can sit anywhere in a wider cursor;
        // for example, with offset 0, TYPE is column 10.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.locationId = cursor.getInt(offset + 1);
        entity.locationName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.latitude = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.longitude = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        // Read as a float, matching the widening to double in bindValues.
        entity.radius = cursor.getFloat(offset + 5);
        entity.transitionType = cursor.getInt(offset + 6);
        entity.expirationDuration = cursor.getLong(offset + 7);
        entity.lbsName = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.geoName = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.type = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.couponId = cursor.getInt(offset + 11);
        entity.delay = cursor.getInt(offset + 12);
        // TRIGGER_TIME is NOT NULL, so getLong returns the stored value, which is 0 for a model
        // built by Builder and not yet updated.
        entity.triggerTime = cursor.getLong(offset + 13);
        entity.startDate = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.endDate = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.startTime = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.endTime = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        // The isNull test keeps an unset weekday flag as null instead of turning it into 0, so it
        // reads back as it was bound.
        entity.mon = cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18);
        entity.tue = cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19);
        entity.wed = cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20);
        entity.thu = cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21);
        entity.fri = cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22);
        entity.sat = cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23);
        entity.sun = cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24);
    }

    @Override
    protected Long updateKeyAfterInsert(O2OLBSGeoModel entity, long rowId) {
        // Copies the new row id into the entity so that a later update or delete finds the row;
        // for example, the first insert into an empty table usually gets row id 1.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(O2OLBSGeoModel entity) {
        // A null entity, or one never inserted, yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets AbstractDao update existing rows of this entity by key.
        return true;
    }
}
