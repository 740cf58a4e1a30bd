/*
 * Binder proxy that types an IBinder as ObjectWrapper, passing BaseProxy a fixed interface
 * descriptor string.
 */
package app.dynamic;

import android.os.IBinder;

import binder.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {

    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
