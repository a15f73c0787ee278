/*
 * Binder proxy for the install-referrer service. obtainRequestParcel returns a parcel that already
 * carries the interface token. A subclass writes its arguments and passes the parcel to
 * transactAndReadException. That method sends it as transaction code 1, turns an exception in the
 * reply into a thrown one, and returns the reply for the caller to read and recycle.
 */
package app.referrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerServiceProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel localParcel = Parcel.obtain();
        localParcel.writeInterfaceToken(descriptor);
        return localParcel;
    }

    // Recycles the request parcel; the caller owns the returned reply parcel.
    protected final Parcel transactAndReadException(Parcel requestParcel) throws RemoteException {
        Parcel replyParcel = Parcel.obtain();

        try {
            binder.transact(1, requestParcel, replyParcel, 0);
            // Throws if the service wrote an exception into the reply, so callers only read
            // replies from successful calls.
            replyParcel.readException();
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled here because it never reaches the caller.
            replyParcel.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not use it after this call.
            requestParcel.recycle();
        }

        return replyParcel;
    }

    protected InstallReferrerServiceProxy(IBinder iBinder) {
        binder = iBinder;
        // writeInterfaceToken puts this descriptor at the head of every request.
        descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }
}
