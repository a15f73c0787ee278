/*
 * Fetches the Google advertising ID and the last known location on a background thread, storing
 * both in static fields that all instances share. The constructor hands work to the main handler,
 * which starts a thread. That thread, holding the instance lock, reads the ID, builds the fused
 * location client and calls getLastKnownLocation. Each call of that method registers a success
 * listener and returns whatever location an earlier callback stored.
 */
package ad.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import logger.SdkLogger;

public class LocationProvider {
    public static final String TAG = "m";
    private static AdvertisingIdClient.Info advertisingInfo;

    @Nullable
    private static FusedLocationProviderClient locationClient;

    @Nullable
    private static Location lastLocation;

    public LocationProvider(@NonNull Context context) {

        // Posting to the main handler and then starting a new thread keeps the blocking
        // advertising ID lookup off the main thread.
        AppContext.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Locks the same monitor as the synchronized getLastKnownLocation, so
                            // a concurrent caller waits until the client is set; the nested call
                            // re-enters the lock.
                            synchronized (LocationProvider.this) {
                                // get and store google advertising id
                                long startingPoint = System.currentTimeMillis();
                                try {
                                    // A failure here is only logged; the location client is still
                                    // created afterwards.
                                    advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                                    SdkLogger.getInstance().logDebug(TAG, "Retrieved Google Advertising id in : " + (System.currentTimeMillis() - startingPoint) + " ms");
                                } catch (Exception e) {
                                    SdkLogger.getInstance().logError("Can not retrieve Google Advertising id due to exception: " + e.getMessage());
                                }

                                // get FusedLocationProviderClient
                                locationClient = LocationServices.getFusedLocationProviderClient((Context) context.getApplicationContext());

                                // get last known location
                                getLastKnownLocation();
                            }
                        } catch (NoClassDefFoundError error) {
                            // Reached when Google Play services classes are not on the classpath;
                            // a null message falls back to the error's toString.
                            String errorString = error.getMessage();
                            if (errorString == null) {
                                errorString = error.toString();
                            }
                            SdkLogger.getInstance().logError("Missing Google play services framework : " + errorString);
                        } catch (Throwable t) {
                            SdkLogger.getInstance().logError("Can not initialize FusedLocationProviderClient : " + t.toString());
                        }
                    }
                }).start();
            }
        });
    }

    @Nullable
    @SuppressLint("MissingPermission")
    public synchronized Location getLastKnownLocation() {
        final long startTime = System.currentTimeMillis();
        // Until the background thread sets the client, no listener is registered and lastLocation
        // is returned unchanged.
        if (locationClient != null) {
            Task<Location> task = locationClient.getLastLocation();
            if (task != null) {
                task.addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        synchronized (this) {
                            lastLocation = location;
                            SdkLogger.getInstance().logDebug(TAG, "Took " + (System.currentTimeMillis() - startTime) + "ms to fetch location " + location);
                        }
                    }
                });
            }
        }

        // The listener registered above runs later, so this returns the location stored by an
        // earlier callback, or null if none has run.
        return lastLocation;
    }
}
