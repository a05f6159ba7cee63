/*
 * Declares a Binder client for a remote ID service: Proxy wraps an IBinder and turns getStdId into
 * one raw transaction carrying three strings, returning the string from the reply.
 */
package com.geetest.onelogin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface IStdIdService extends IdService {

    abstract class IStdIdStub extends IdService.Stub {
        public static final int defaultTransactionCode = 0;

        public static class Proxy implements IStdIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public String getStdId(String packageName, String countryCode, String travelIds) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token, the three strings and transaction code 1 must match
                    // what the service reads, in this order.
                    data.writeInterfaceToken("com.oplus.stdid.IStdID");
                    data.writeString(packageName);
                    data.writeString(countryCode);
                    data.writeString(travelIds);
                    if (!remote.transact(1, data, reply, 0)) {
                        int code = IStdIdStub.defaultTransactionCode;
                    }
                    // Rethrows an exception written by the remote side before the result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels come from the pool, so each is recycled whether the call
                    // returns or throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }

}
