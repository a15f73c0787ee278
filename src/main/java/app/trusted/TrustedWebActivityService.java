/*
 * Defines a Binder interface with seven calls covering custom commands, notification permission,
 * the small icon and permission state, together with its cross-process plumbing. The stub
 * registers itself under the service descriptor, so asInterface hands back the local object in the
 * same process and a proxy otherwise. Each proxy method writes the interface token and its
 * arguments into a Parcel, transacts with the method's code and, after readException, reads the
 * result; onTransact reverses this, checking the token, reading arguments in the same order,
 * calling the method and writing a no-exception header followed by the result. Bundles travel both
 * ways as a 1 or 0 presence flag followed by the bundle.
 */
package app.trusted;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TrustedWebActivityService extends IInterface {
    Bundle requestCustomCommand(String commandName, Bundle args, IBinder callback)
            throws RemoteException;
    void sendCommand(Bundle commandName) throws RemoteException;
    Bundle checkNotificationPermission(Bundle commandName) throws RemoteException;
    int getSmallIconId() throws RemoteException;
    Bundle getSmallIconBitmap() throws RemoteException;
    Bundle getPermissionState() throws RemoteException;
    Bundle sendExtraRequest(Bundle bundle) throws RemoteException;

    abstract class TrustedWebActivityServiceStub extends Binder implements TrustedWebActivityService {
        /**
         * Each code is FIRST_CALL_TRANSACTION plus a fixed offset, for example sendExtraRequest at
         * +1 and requestCustomCommand at +8; proxy and stub both switch on these constants, so a
         * peer built with other offsets would reach a different method.
         */
        static final int TRANSACTION_checkNotificationPermission = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getPermissionState = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_sendExtraRequest = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_requestCustomCommand = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getSmallIconBitmap = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_sendCommand = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getSmallIconId = (IBinder.FIRST_CALL_TRANSACTION + 3);

        /**
         * attachInterface is what lets queryLocalInterface in asInterface find this object, so
         * in-process callers skip marshalling.
         */
        public TrustedWebActivityServiceStub() {
            attachInterface(this, "android.support.customtabs.trusted.ITrustedWebActivityService");
        }

        /**
         * Runs on the caller's side and turns each method into a transaction on mRemote.
         */
        private static class TrustedWebActivityServiceProxy implements TrustedWebActivityService {
            private static final String DESCRIPTOR = "android.support.customtabs.trusted.ITrustedWebActivityService";

            private IBinder mRemote;

            TrustedWebActivityServiceProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            // Bundles travel as a presence flag followed by the bundle itself
            private static void writeBundle(Parcel data, Bundle bundle) {
                // For null only the flag is written, and readBundle then returns null without
                // reading further.
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }

            /**
             * Must run after readException, since the reply begins with the exception header
             * written by the stub.
             */
            private static Bundle readBundle(Parcel reply) {
                return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
            }

            @Override
            public Bundle requestCustomCommand(String commandName, Bundle args, IBinder callback)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The argument order here, name, flagged bundle, callback binder, is the order
                    // onTransact reads them in.
                    data.writeString(commandName);
                    writeBundle(data, args);
                    // A null callback is written as a null reference and comes back null from
                    // readStrongBinder.
                    data.writeStrongBinder(callback);
                    // Flags 0 makes the call two-way, blocking until the remote side returns.
                    mRemote.transact(TRANSACTION_requestCustomCommand, data, reply, 0);
                    reply.readException();
                    return readBundle(reply);
                } finally {
                    // Recycled in finally so both parcels return to the pool even if transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendCommand(Bundle commandName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(data, commandName);
                    mRemote.transact(TRANSACTION_sendCommand, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle checkNotificationPermission(Bundle commandName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(data, commandName);
                    mRemote.transact(TRANSACTION_checkNotificationPermission, data, reply, 0);
                    reply.readException();
                    return readBundle(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSmallIconId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getSmallIconId, data, reply, 0);
                    reply.readException();
                    // The icon id follows the header as a plain int, with no presence flag.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle getSmallIconBitmap() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getSmallIconBitmap, data, reply, 0);
                    reply.readException();
                    return readBundle(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle getPermissionState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getPermissionState, data, reply, 0);
                    reply.readException();
                    return readBundle(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle sendExtraRequest(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(data, bundle);
                    mRemote.transact(TRANSACTION_sendExtraRequest, data, reply, 0);
                    reply.readException();
                    return readBundle(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns null for a null binder, the local object when queryLocalInterface finds one
         * implementing this interface, and a new proxy otherwise.
         */
        public static TrustedWebActivityService asInterface(IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
            if (((iin != null) && (iin instanceof TrustedWebActivityService))) {
                return ((TrustedWebActivityService)iin);
            }
            return new TrustedWebActivityServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            String descriptor = "android.support.customtabs.trusted.ITrustedWebActivityService";
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    // Answers with the descriptor so a peer can check which interface this binder
                    // serves.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_sendCommand:
                {
                    // enforceInterface throws when the token the caller wrote differs from this
                    // descriptor.
                    data.enforceInterface(descriptor);
                    Bundle args;
                    if ((0 != data.readInt())) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        args = null;
                    }
                    sendCommand(args);
                    // sendCommand returns nothing, so the reply holds only the no-exception
                    // header.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSmallIconId:
                {
                    data.enforceInterface(descriptor);
                    int result = getSmallIconId();
                    // The header is written before the result, matching the proxy's readException
                    // followed by readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getSmallIconBitmap:
                {
                    data.enforceInterface(descriptor);
                    Bundle result = getSmallIconBitmap();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        // Flag 1 is the same value as PARCELABLE_WRITE_RETURN_VALUE used in
                        // requestCustomCommand below, marking the bundle as a return value.
                        result.writeToParcel(reply, 1);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_checkNotificationPermission:
                {
                    data.enforceInterface(descriptor);
                    Bundle args;
                    if ((0 != data.readInt())) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        args = null;
                    }
                    // The result goes out as flag then bundle, which readBundle on the proxy side
                    // decodes.
                    Bundle result = checkNotificationPermission(args);
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPermissionState:
                {
                    data.enforceInterface(descriptor);
                    Bundle result = getPermissionState();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_sendExtraRequest:
                {
                    data.enforceInterface(descriptor);
                    Bundle args;
                    if ((0 != data.readInt())) {
                        args = Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        args = null;
                    }
                    Bundle result = sendExtraRequest(args);
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_requestCustomCommand:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String commandName;
                    // Reads name, flagged bundle and strong binder in the order the proxy's
                    // requestCustomCommand wrote them.
                    commandName = data.readString();
                    android.os.Bundle args;
                    if ((0 != data.readInt())) {
                        args = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        args = null;
                    }
                    android.os.IBinder callback;
                    callback = data.readStrongBinder();
                    android.os.Bundle result = this.requestCustomCommand(commandName, args, callback);
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                default:
                {
                    // Codes not handled above, including any offset no method here uses, fall to
                    // Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
