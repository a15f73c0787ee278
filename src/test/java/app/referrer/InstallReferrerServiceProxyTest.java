/*
 * Drives a request and its reply through the InstallReferrerServiceProxy helpers, using an
 * in-process Binder that acts as the install-referrer service. ReferrerService writes the request
 * Bundle after the parcel header from obtainRequestParcel, and transactAndReadException sends it
 * and returns the reply. The fake service either writes an exception or writes no exception
 * followed by a result Bundle, and the test checks that both kinds of reply reach the caller.
 */
package app.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceProxyTest {

    /** The install-referrer call built on the proxy, as the referrer client does. */
    static final class ReferrerService extends InstallReferrerServiceProxy {
        ReferrerService(IBinder binder) {
            super(binder);
        }

        Bundle getInstallReferrer(Bundle request) throws RemoteException {
            // The service enforces the interface descriptor first, so this parcel must already
            // carry that token before the Bundle is written.
            Parcel data = obtainRequestParcel();
            data.writeBundle(request);
            // Any exception the service wrote into the reply is rethrown here, as the second
            // request in the test shows.
            Parcel reply = transactAndReadException(data);
            try {
                return reply.readBundle(getClass().getClassLoader());
            } finally {
                // The reply is recycled in finally, so it is returned to the pool even when
                // reading the Bundle throws.
                reply.recycle();
            }
        }
    }

    private final IBinder store = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws if the caller's descriptor differs, so a proxy that skips
            // the token fails here.
            data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            Bundle request = data.readBundle(getClass().getClassLoader());
            if (request.getString("package") == null) {
                // A Bundle without a package gets an exception written in place of a result, and
                // the proxy side rethrows it.
                reply.writeException(new IllegalArgumentException("no package"));
                return true;
            }
            reply.writeNoException();
            Bundle result = new Bundle();
            // The transaction code goes into the result, so the test can check which code the
            // proxy used.
            result.putString("install_referrer", "utm_source=" + request.getString("package") + "&code=" + code);
            reply.writeBundle(result);
            return true;
        }
    };

    @Test
    public void requestReachesTheServiceAndItsReplyOrErrorComesBack() throws RemoteException {
        ReferrerService service = new ReferrerService(store);
        Bundle request = new Bundle();
        request.putString("package", "com.fcm");
        // Expects code 1, the first call transaction code.
        assertEquals("utm_source=com.fcm&code=1",
                service.getInstallReferrer(request).getString("install_referrer"));
        try {
            service.getInstallReferrer(new Bundle());
            fail("the service's error was not rethrown");
        } catch (IllegalArgumentException expected) {
            assertEquals("no package", expected.getMessage());
        }
    }
}
