/*
 * Server-side Binder for ICleanAidlInterface: onTransact reads each call's arguments from the
 * incoming Parcel, invokes the matching abstract method a subclass implements, and writes a
 * no-exception marker plus any result into the reply. Callers must use the same descriptor and
 * transaction codes, and must write arguments in the order they are read here.
 */
package com.obmedor.arecycle;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CleanAidlStub extends Binder implements ICleanAidlInterface{
	private static final String DESCRIPTOR = "com.obmedor.arecycle.ICleanAidlInterface";

	/**
	 * These codes form the wire contract with callers, so changing a value breaks existing
	 * clients.
	 */
	private static final int TRANSACTION_getState = 1;
	private static final int TRANSACTION_getCleanCount = 2;
	private static final int TRANSACTION_startClean = 3;
	private static final int TRANSACTION_getCleanRunning = 4;
	private static final int TRANSACTION_setCleanPaused = 5;
	private static final int TRANSACTION_setCleanReport = 6;

	/**
	 * attachInterface lets queryLocalInterface on this Binder return the object itself, so callers
	 * in the same process skip parceling.
	 */
	public CleanAidlStub() {
        this.attachInterface(this, DESCRIPTOR);
    }
	
	@Override
	public IBinder asBinder() {
		return this;
	}
	
	@Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
        	case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
	        case TRANSACTION_getState: {
	            // enforceInterface throws SecurityException when the caller's interface token
	            // differs from DESCRIPTOR.
	            data.enforceInterface(DESCRIPTOR);
	            int res = getState();
	            reply.writeNoException();
	            reply.writeInt(res);
	            return true;
	        }
	        case TRANSACTION_startClean: {
	            data.enforceInterface(DESCRIPTOR);
	            startClean();
	            reply.writeNoException();
	            return true;
	        }
	        case TRANSACTION_getCleanRunning: {
	            data.enforceInterface(DESCRIPTOR);
	            boolean res = isRunning();
	            reply.writeNoException();
	            // Booleans travel as ints: 1 for true and 0 for false; on the read side any
	            // nonzero value counts as true.
	            reply.writeInt(res ? 1 : 0);
	            return true;
	        }
	        case TRANSACTION_setCleanPaused: {
	            data.enforceInterface(DESCRIPTOR);
	            boolean _arg0;
	            _arg0 = data.readInt()!=0;
	            setPaused(_arg0);
	            reply.writeNoException();
	            return true;
	        }
	        case TRANSACTION_setCleanReport: {
	            data.enforceInterface(DESCRIPTOR);
	            int _arg0;
	            // The argument order is fixed as int, long, boolean as int, float, double, String;
	            // a caller that writes them in another order gets misread values.
	            _arg0 = data.readInt();
	            long _arg1;
	            _arg1 = data.readLong();
	            boolean _arg2;
	            _arg2 = data.readInt()!=0;
	            float _arg3;
	            _arg3 = data.readFloat();
	            double _arg4;
	            _arg4 = data.readDouble();
	            String _arg5;
	            _arg5 = data.readString();
	            
                report(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
	            reply.writeNoException();
	            return true;
	        }
	        case TRANSACTION_getCleanCount: {
	        	data.enforceInterface(DESCRIPTOR);
	            int res = getCleanCount();
	            reply.writeNoException();
	            reply.writeInt(res);
	            return true;
	        }
        }
        // Unknown codes fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
	}
}
