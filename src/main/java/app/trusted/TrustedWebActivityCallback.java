/*
 * Defines a one-method Binder interface, onExtraCallback(String, Bundle), and the plumbing that
 * carries it between processes. asInterface gives callers either a local implementation or a proxy
 * around a remote IBinder; the proxy writes the interface token, the string and a flagged bundle
 * into a Parcel and transacts, and the stub's onTransact reads them back in the same order before
 * calling onExtraCallback.
 */
package app.trusted;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TrustedWebActivityCallback extends IInterface {
    void onExtraCallback(String string, Bundle bundle) throws RemoteException;

    abstract class TrustedWebActivityCallbackStub extends Binder implements TrustedWebActivityCallback {

        private static class TrustedWebActivityCallbackProxy implements TrustedWebActivityCallback {
            private IBinder mRemote;

            TrustedWebActivityCallbackProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onExtraCallback(String string, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor that enforceInterface checks on the
                    // receiving side, or the call is rejected.
                    data.writeInterfaceToken("android.support.customtabs.trusted.ITrustedWebActivityCallback");
                    data.writeString(string);
                    if (bundle != null) {
                        // A 1 or 0 flag precedes the bundle so a null bundle arrives as null.
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes a blocking two-way call; readException then rethrows an
                    // exception the remote side wrote into the reply.
                    mRemote.transact(TRANSACTION_onExtraCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static TrustedWebActivityCallback asInterface(IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            // An object in this process registered under this descriptor is returned directly;
            // anything else is wrapped in a proxy.
            IInterface iin = obj.queryLocalInterface("android.support.customtabs.trusted.ITrustedWebActivityCallback");
            if (((iin != null) && (iin instanceof TrustedWebActivityCallback))) {
                return ((TrustedWebActivityCallback)iin);
            }
            return new TrustedWebActivityCallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            String descriptor = "android.support.customtabs.trusted.ITrustedWebActivityCallback";
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onExtraCallback:
                {
                    // Reads fields in the order the proxy wrote them: string, flag, then bundle.
                    data.enforceInterface(descriptor);
                    java.lang.String value;
                    value = data.readString();
                    android.os.Bundle extras;
                    if ((0 != data.readInt())) {
                        extras = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        extras = null;
                    }
                    this.onExtraCallback(value, extras);
                    reply.writeNoException();
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        /**
         * Both ends must use this code for onExtraCallback; a different value falls through to the
         * default case.
         */
        static final int TRANSACTION_onExtraCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }
}
