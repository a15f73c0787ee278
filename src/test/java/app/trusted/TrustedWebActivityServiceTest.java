/*
 * Sends Trusted Web Activity calls through parcels, as if the service and its callback lived in
 * another process. The binder from remote offers no local interface, so
 * TrustedWebActivityServiceStub.asInterface must return a proxy whose calls marshal their
 * arguments and results. The fake service answers requestCustomCommand by calling the callback it
 * received as a binder, and it returns fixed values from the other methods. The test then checks
 * each value on the caller's side.
 */
package app.trusted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.trusted.TrustedWebActivityCallback.TrustedWebActivityCallbackStub;
import app.trusted.TrustedWebActivityService.TrustedWebActivityServiceStub;

@RunWith(RobolectricTestRunner.class)
public class TrustedWebActivityServiceTest {

    /** Passes transactions on to the stub without offering it locally, like a binder of another process. */
    private static IBinder remote(Binder stub) {
        // This Binder never attaches an interface, so asInterface finds no local object and builds
        // a proxy.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // The incoming parcels go to the real stub unchanged, and the stub writes its
                // reply into the same reply parcel.
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void callsCrossParcelsToTheServiceAndBackThroughTheCallback() throws RemoteException {
        List<String> callbacks = new ArrayList<>();
        TrustedWebActivityCallbackStub callback = new TrustedWebActivityCallbackStub() {
            @Override
            public void onExtraCallback(String name, Bundle extras) {
                callbacks.add(name + "=" + extras.getInt("n"));
            }
        };
        TrustedWebActivityServiceStub service = new TrustedWebActivityServiceStub() {
            @Override
            public Bundle requestCustomCommand(String name, Bundle args, IBinder callbackBinder) throws RemoteException {
                Bundle extras = new Bundle();
                extras.putInt("n", args.getInt("n") + 1);
                // The service reaches the callback only through the binder it was passed, turned
                // back into the callback interface.
                TrustedWebActivityCallbackStub.asInterface(callbackBinder).onExtraCallback(name, extras);
                Bundle result = new Bundle();
                result.putString("done", name);
                return result;
            }

            @Override
            public void sendCommand(Bundle commandName) {
            }

            @Override
            public Bundle checkNotificationPermission(Bundle commandName) {
                return null;
            }

            @Override
            public int getSmallIconId() {
                return 42;
            }

            @Override
            public Bundle getSmallIconBitmap() {
                return null;
            }

            @Override
            public Bundle getPermissionState() {
                return null;
            }

            @Override
            public Bundle sendExtraRequest(Bundle bundle) {
                return bundle;
            }
        };
        // Given the stub itself, asInterface returns that same object instead of a proxy.
        assertSame(service, TrustedWebActivityServiceStub.asInterface(service));
        TrustedWebActivityService proxy = TrustedWebActivityServiceStub.asInterface(remote(service));
        assertNotSame(service, proxy);

        Bundle args = new Bundle();
        args.putInt("n", 1);
        // n = 1 goes in, the service sends n + 1 = 2 to the callback, and the Bundle it returns
        // carries done set to ping.
        assertEquals("ping", proxy.requestCustomCommand("ping", args, callback).getString("done"));
        assertEquals("[ping=2]", callbacks.toString());
        assertEquals(42, proxy.getSmallIconId());
        // A null Bundle result comes back as null through the reply parcel.
        assertNull(proxy.getPermissionState());
        // The echoed Bundle still holds n = 1, so the service's n + 1 went into a new Bundle and
        // args was left unchanged.
        assertEquals(1, proxy.sendExtraRequest(args).getInt("n"));
    }
}
