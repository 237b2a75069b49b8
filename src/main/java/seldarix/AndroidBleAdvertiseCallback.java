/*
 * Forwards BLE advertising start results into the mono runtime. The static initializer binds the
 * two native methods to managed handlers, and the constructor activates the managed peer for exact
 * instances. Both AdvertiseCallback overrides pass their arguments straight to those native
 * methods.
 */
package seldarix;

public class AndroidBleAdvertiseCallback
	extends android.bluetooth.le.AdvertiseCallback
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onStartSuccess:(Landroid/bluetooth/le/AdvertiseSettings;)V:GetOnStartSuccess_Landroid_bluetooth_le_AdvertiseSettings_Handler\n" +
			"n_onStartFailure:(I)V:GetOnStartFailure_IHandler\n" +
			"";
		mono.android.Runtime.register ("LaWallet.Droid.Features.Bluetooth.AndroidBleAdvertiseCallback, LaWallet.Droid", AndroidBleAdvertiseCallback.class, __md_methods);
	}


	public AndroidBleAdvertiseCallback ()
	{
		super ();
		if (getClass () == AndroidBleAdvertiseCallback.class)
			mono.android.TypeManager.Activate ("LaWallet.Droid.Features.Bluetooth.AndroidBleAdvertiseCallback, LaWallet.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onStartSuccess (android.bluetooth.le.AdvertiseSettings settings)
	{
		n_onStartSuccess (settings);
	}

	private native void n_onStartSuccess (android.bluetooth.le.AdvertiseSettings settings);


	/**
	 * The errorCode the Bluetooth stack reported is passed through as a raw int, so any
	 * interpretation of it happens on the managed side.
	 */
	public void onStartFailure (int errorCode)
	{
		n_onStartFailure (errorCode);
	}

	private native void n_onStartFailure (int errorCode);

	private java.util.ArrayList refList;
	/**
	 * Creates the list lazily, then appends obj, duplicates included; monodroidClearReferences
	 * keeps the emptied list for reuse.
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
