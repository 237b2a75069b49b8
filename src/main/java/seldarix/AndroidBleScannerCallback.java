/*
 * Forwards BLE scan outcomes into the mono runtime. The static initializer registers the class and
 * its two native methods, and the constructor activates the managed peer for exact instances. The
 * ScanCallback overrides for failures and single results pass their arguments straight through.
 * onBatchScanResults is not overridden, so batched results keep the ScanCallback default.
 */
package seldarix;

public class AndroidBleScannerCallback
	extends android.bluetooth.le.ScanCallback
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onScanFailed:(I)V:GetOnScanFailed_IHandler\n" +
			"n_onScanResult:(ILandroid/bluetooth/le/ScanResult;)V:GetOnScanResult_ILandroid_bluetooth_le_ScanResult_Handler\n" +
			"";
		mono.android.Runtime.register ("LaWallet.Droid.Features.Bluetooth.AndroidBleScannerCallback, LaWallet.Droid", AndroidBleScannerCallback.class, __md_methods);
	}


	public AndroidBleScannerCallback ()
	{
		super ();
		if (getClass () == AndroidBleScannerCallback.class)
			mono.android.TypeManager.Activate ("LaWallet.Droid.Features.Bluetooth.AndroidBleScannerCallback, LaWallet.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onScanFailed (int errorCode)
	{
		n_onScanFailed (errorCode);
	}

	private native void n_onScanFailed (int errorCode);


	/**
	 * The callbackType flag is passed as a raw int alongside the result object, so the native side
	 * decides which kind of match was reported.
	 */
	public void onScanResult (int callbackType, android.bluetooth.le.ScanResult result)
	{
		n_onScanResult (callbackType, result);
	}

	private native void n_onScanResult (int callbackType, android.bluetooth.le.ScanResult result);

	private java.util.ArrayList refList;
	/**
	 * Creates the list lazily and appends obj, duplicates included, until monodroidClearReferences
	 * empties it.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
