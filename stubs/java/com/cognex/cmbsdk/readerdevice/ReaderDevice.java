package com.cognex.cmbsdk.readerdevice;

import com.cognex.cmbsdk.enums.Symbology;

/**
 * Stand-in for the barcode-reader SDK's reader device (a device, not rebuilt): the listener
 * interfaces through which it reports its events.
 */
public class ReaderDevice
{
	public interface OnConnectionCompletedListener
	{
		void onConnectionCompleted (ReaderDevice device, Throwable error);
	}

	public interface ReaderDeviceListener
	{
		void onAvailabilityChanged (ReaderDevice device);
		void onConnectionStateChanged (ReaderDevice device);
		void onReadResultReceived (ReaderDevice device, ReadResults results);
	}

	public interface OnSymbologyListener
	{
		void onSymbologyEnabled (ReaderDevice device, Symbology symbology, Boolean enabled, Throwable error);
	}
}
