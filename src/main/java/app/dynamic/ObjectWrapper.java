package app.dynamic;

import android.os.IInterface;

/**
 * The binder interface of a remote object wrapper; ObjectWrapperProxy is its client-side proxy.
 */
public interface ObjectWrapper extends IInterface {
}
