package com.huawei.harassmentinterception.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the harassment-interception system service's AIDL interface, shaped as the AIDL
 * compiler shapes one: the calls the app makes and a Stub. The service lives in this process here,
 * so asInterface answers the local service and there is no remote proxy.
 */
public interface IHarassmentInterceptionService extends IInterface {
    int addPhoneNumberBlockItem(Bundle itemInfo, int type, int option) throws RemoteException;

    int removePhoneNumberBlockItem(Bundle itemInfo, int type, int option) throws RemoteException;

    String[] queryPhoneNumberBlockItem() throws RemoteException;

    int checkPhoneNumberFromWhiteItem(Bundle itemInfo, int type) throws RemoteException;

    int removePhoneNumberFromWhiteItem(Bundle itemInfo, int type, int option) throws RemoteException;

    /**
     * Unlike AIDL-generated Stubs, no onTransact exists, so binder transactions never reach these
     * methods.
     */
    abstract class Stub extends Binder implements IHarassmentInterceptionService {
        private static final String DESCRIPTOR = "com.huawei.harassmentinterception.service.IHarassmentInterceptionService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IHarassmentInterceptionService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // Other binders give null here; generated code wraps them in a Proxy.
            return local instanceof IHarassmentInterceptionService ? (IHarassmentInterceptionService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
