/*
 * Runs as a sticky background service that fetches nearby shop locations, stores them and
 * registers them as geofences. When a domain key is present, onCreate connects LocationHelper and
 * schedules a refresh. connectGoogleApiClient builds and connects a GoogleApiClient. onConnected
 * then either requests nearby shops, using the last known location, or re-registers stored
 * locations when location permission is missing. A type 1300 response becomes O2OLBSGeoModel
 * objects, which are saved through lbsStore and passed to registerGeofences; that method points
 * Play Services at GeofenceIntentService through a PendingIntent. pendingRequests holds requests
 * in flight, and onRequestFinished ignores any request not listed there.
 */
package app.ui;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.torlanix.data.model.newlbs.DONETLbsList;
import com.torlanix.data.model.newlbs.LBSDatum;
import com.torlanix.data.model.newlbs.LocationList;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;

import java.util.ArrayList;
import java.util.List;

public class LbsGeofenceService extends Service implements
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    RequestManager.RequestListener {

  /**
   * Requests sent from onConnected; the callbacks act only on entries found here.
   */
  private ArrayList<Request> pendingRequests = new ArrayList<Request>();
  GoogleApiClient googleApiClient;
  private DataRequestManager requestManager;

  /**
   * Static helper that ends the shared location helper's connection.
   */
  static void disconnectLocationHelper(LbsGeofenceService service) {
    LocationHelper.getInstance(service.getApplicationContext()).disconnect();
  }

  static void connectGoogleApiClient(LbsGeofenceService service) {
    // When Play Services is unavailable, no new client is built, so an earlier client, if any, is
    // the one reconnected; with none, nothing happens.
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(service) == ConnectionResult.SUCCESS) {
      service.googleApiClient = new GoogleApiClient.Builder(service.getApplicationContext())
          .addApi(LocationServices.API)
          .addConnectionCallbacks(service)
          .addOnConnectionFailedListener(service)
          .build();
    }
    // Reconnect a client that is already connected
    if (service.googleApiClient != null && service.googleApiClient.isConnected()) {
      service.googleApiClient.disconnect();
    }
    if (service.googleApiClient != null) {
      // connect is asynchronous: onConnected follows on success and onConnectionFailed on failure.
      service.googleApiClient.connect();
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind; the service runs only as a started service.
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    requestManager = DataRequestManager.getInstance(this);
    // Without the key, creation only obtains the request manager.
    if (DomainSettings.hasOctonaryKey()) {
      LocationHelper locationHelper = LocationHelper.getInstance(getApplicationContext());
      locationHelper.callback = new LocationListenerImpl(this);
      locationHelper.connect();
      AppPreferences.scheduleGeofenceRefresh(getApplicationContext());
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (googleApiClient != null) {
      googleApiClient.disconnect();
    }
    // Clearing the field makes addGeofences2 skip registration after destruction.
    googleApiClient = null;
    // lbsStore is created during field initialization, before onCreate, and its database is closed
    // only here.
    lbsStore.database.close();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);
    // START_STICKY asks the system to recreate the service after it is killed, passing a null
    // intent.
    return START_STICKY;
  }

  /**
   * Built from the application-wide context when the service object is constructed, not in
   * onCreate.
   */
  private LbsDao lbsStore = new LbsDao(AppContext.getInstance());

  @Override
  public void onRequestFinished(Request request, Bundle resultData) {
    if (this.pendingRequests.contains(request)) {
      this.pendingRequests.remove(request);
      switch (request.getRequestType()) {
      case 1300:

        // Example: a response with three location entries yields three models, which are stored
        // and then registered as three geofences; a null or empty list stores nothing.
        DONETLbsList lbsList = resultData.getParcelable("com.torlanix.extra.php.lbsList");
        if (lbsList != null) {
          // The datum and its location list may be missing, so both are checked before use.
          if (lbsList.getDatum() != null && lbsList.getDatum().getLocationLists() != null
              && lbsList.getDatum().getLocationLists().size() > 0) {
            LBSDatum datum = lbsList.getDatum();
            ArrayList<O2OLBSGeoModel> models = new ArrayList<O2OLBSGeoModel>();
            if (datum.getLocationLists() != null) {
              for (LocationList locationList : datum.getLocationLists()) {
                models.add(O2OLBSGeoModel.Builder(locationList, datum));
              }
            }
            // Models are stored before registration, so they are kept even when addGeofences2
            // finds no connected client.
            lbsStore.store(models);
            if(models.size() > 0) {
              registerGeofences(models);
            }
          }


        }
        break;
      default:
        break;

      }
    }
  }

  private void registerGeofences(List<O2OLBSGeoModel> models) {
    // Request code 2255 with FLAG_UPDATE_CURRENT makes each registration update the same
    // PendingIntent rather than create another.
    PendingIntent pendingIntent =
        PendingIntent.getService(this, 2255,
            new Intent(this, GeofenceIntentService.class),
            PendingIntent.FLAG_UPDATE_CURRENT);
    addGeofences2(toGeofences(models), pendingIntent);
  }

  /**
   * One geofence per model, in the same order; AppHelper.toGeofence does each conversion.
   */
  private static ArrayList<Geofence> toGeofences(List<O2OLBSGeoModel> models) {
    ArrayList<Geofence> geofences = new ArrayList<Geofence>();
    for (O2OLBSGeoModel model : models) {
      geofences.add(AppHelper.toGeofence(model));
    }
    return geofences;
  }

  private void addGeofences2(List<Geofence> geofences, PendingIntent pendingIntent) {
    // Without a connected client, nothing is registered and nothing here retries.
    boolean isConnected = false;
    if (googleApiClient != null) {
      isConnected = googleApiClient.isConnected();
    }
    if (isConnected) {
      GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
      builder.addGeofences(geofences);
      try {
        LocationServices.GeofencingApi.addGeofences(googleApiClient,
            builder.build(),
            pendingIntent);
      } catch (SecurityException e) {
        // Without location permission the geofences are not registered; they stay in the store.
      }
    }
  }

  @Override
  public void onConnected(Bundle connectionHint) {
    // Runs after every successful connect, so each reconnect issues a fresh nearby-shop request.
    if (DomainSettings.hasOctonaryKey()) {
      LocationPermissions permissions = new LocationPermissions();
      if (permissions.isGranted(this)) {
        Location location =
            LocationHelper.getInstance(getApplicationContext()).getLastLocation();
        // The branch tests the helper's lastLocation field, while the coordinates come from
        // getLastLocation(); with no fix, both coordinates are sent as null.
        if (LocationHelper.getInstance(getApplicationContext()).lastLocation == null) {
          Request request =
              RequestFactory.newNearbyShopRequest(2255, null, null);
          this.requestManager.execute(request, this);
          pendingRequests.add(request);
        } else {
          Request request =
              RequestFactory.newNearbyShopRequest(
                  2255, String.valueOf(location.getLatitude()),
                  String.valueOf(location.getLongitude()));
          this.requestManager.execute(request, this);
          pendingRequests.add(request);
        }
      } else {
        // Without location permission no request is made; previously stored locations are
        // offered for registration again instead, which the geofencing API refuses while the
        // permission is missing.
        List<O2OLBSGeoModel> models = lbsStore.dao.queryBuilder().build().list();
        if(models != null && models.size() > 0) {
          registerGeofences(models);
        }
      }
    }
  }

  @Override
  public void onConnectionSuspended(int cause) {
  }

  @Override
  public void onConnectionFailed(ConnectionResult result) {

  }

  @Override
  public void onRequestConnectionError(Request request, int statusCode) {
    // Errors only drop the request from the list; no data is stored and no geofences change.
    if (this.pendingRequests.contains(request)) {
      this.pendingRequests.remove(request);
    }
  }

  @Override
  public void onRequestDataError(Request request) {
    if (this.pendingRequests.contains(request)) {
      this.pendingRequests.remove(request);
    }
  }

  @Override
  public void onRequestCustomError(Request request, Bundle resultData) {
    if (this.pendingRequests.contains(request)) {
      this.pendingRequests.remove(request);
    }
  }

}
