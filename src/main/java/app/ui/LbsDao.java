package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.data.model.o2o.O2OLBSGeoModelDao;

import java.util.List;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * The stored store locations that the geofences are registered for, in the app's LBS database.
 */
public final class LbsDao {
    SQLiteOpenHelper session;
    SQLiteDatabase database;
    O2OLBSGeoModelDao dao;

    public LbsDao(Context context) {
        this.session = new LbsOpenHelper(context);
        // The database opens, and the table is made if needed, as soon as this object is built, on
        // the calling thread.
        this.database = this.session.getWritableDatabase();
        this.dao = new O2OLBSGeoModelDao(new DaoConfig(this.database, O2OLBSGeoModelDao.class));
    }

    /**
     * Replaces the stored locations with the ones just fetched.
     */
    public final void store(List<O2OLBSGeoModel> models) {
        // Rows that are not in the new list are dropped. The new rows keep whatever trigger time
        // they already carry.
        this.dao.deleteAll();
        this.dao.insertInTx(models);
    }

    /**
     * Saves the locations that have just notified, with now as their trigger time.
     */
    public final void saveModels(List<O2OLBSGeoModel> models) {
        // One timestamp for the whole batch, so locations that notified together share a trigger
        // time.
        long now = System.currentTimeMillis();
        for (O2OLBSGeoModel model : models) {
            model.setTriggerTime(now);
        }
        // Updates rows by key. A model that is not already stored is not added.
        this.dao.updateInTx(models);
    }

    /**
     * Opens the database and makes the table on first use.
     */
    static final class LbsOpenHelper extends SQLiteOpenHelper {
        LbsOpenHelper(Context context) {
            // This is version 1. Raising it calls onUpgrade, which leaves the table as it is.
            super(context, "lbs-db", null, 1);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // true makes the table only if it does not exist yet.
            O2OLBSGeoModelDao.createTable(db, true);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
