/*
 * Bridges barcode reader device events into the mono runtime. The static initializer registers
 * this class with mono.android.Runtime under a managed type name and a table of native methods.
 * The constructor asks the TypeManager to activate the matching managed object. Each listener
 * callback passes its arguments unchanged to a private native method implemented on that managed
 * side, and the reference list keeps added objects reachable from this peer.
 */
package evnonix;

public class BarcodeScanningService
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.cognex.cmbsdk.readerdevice.ReaderDevice.ReaderDeviceListener,
		com.cognex.cmbsdk.readerdevice.ReaderDevice.OnConnectionCompletedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry gives the native method name, its JNI signature, the
		// handler getter to bind, and the invoker type with its assembly; the trailing empty
		// string adds nothing. Entries must stay in step with the native declarations below.
		__md_methods = 
			"n_onAvailabilityChanged:(Lcom/cognex/cmbsdk/readerdevice/ReaderDevice;)V:GetOnAvailabilityChanged_Lcom_cognex_cmbsdk_readerdevice_ReaderDevice_Handler:Com.Cognex.Cmbsdk.Readerdevice.ReaderDevice/IReaderDeviceListenerInvoker, XamarinDataManLibrary\n" +
			"n_onConnectionStateChanged:(Lcom/cognex/cmbsdk/readerdevice/ReaderDevice;)V:GetOnConnectionStateChanged_Lcom_cognex_cmbsdk_readerdevice_ReaderDevice_Handler:Com.Cognex.Cmbsdk.Readerdevice.ReaderDevice/IReaderDeviceListenerInvoker, XamarinDataManLibrary\n" +
			"n_onReadResultReceived:(Lcom/cognex/cmbsdk/readerdevice/ReaderDevice;Lcom/cognex/cmbsdk/readerdevice/ReadResults;)V:GetOnReadResultReceived_Lcom_cognex_cmbsdk_readerdevice_ReaderDevice_Lcom_cognex_cmbsdk_readerdevice_ReadResults_Handler:Com.Cognex.Cmbsdk.Readerdevice.ReaderDevice/IReaderDeviceListenerInvoker, XamarinDataManLibrary\n" +
			"n_onConnectionCompleted:(Lcom/cognex/cmbsdk/readerdevice/ReaderDevice;Ljava/lang/Throwable;)V:GetOnConnectionCompleted_Lcom_cognex_cmbsdk_readerdevice_ReaderDevice_Ljava_lang_Throwable_Handler:Com.Cognex.Cmbsdk.Readerdevice.ReaderDevice/IOnConnectionCompletedListenerInvoker, XamarinDataManLibrary\n" +
			"";
		mono.android.Runtime.register ("LaWallet.Droid.PlatformServices.BarcodeScanningService, LaWallet.Droid", BarcodeScanningService.class, __md_methods);
	}


	public BarcodeScanningService ()
	{
		super ();
		// Activation runs only when the object is exactly this class, so an instance of a subclass
		// is not activated under this type name here.
		if (getClass () == BarcodeScanningService.class)
			mono.android.TypeManager.Activate ("LaWallet.Droid.PlatformServices.BarcodeScanningService, LaWallet.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onAvailabilityChanged (com.cognex.cmbsdk.readerdevice.ReaderDevice device)
	{
		n_onAvailabilityChanged (device);
	}

	private native void n_onAvailabilityChanged (com.cognex.cmbsdk.readerdevice.ReaderDevice device);


	public void onConnectionStateChanged (com.cognex.cmbsdk.readerdevice.ReaderDevice device)
	{
		n_onConnectionStateChanged (device);
	}

	private native void n_onConnectionStateChanged (com.cognex.cmbsdk.readerdevice.ReaderDevice device);


	public void onReadResultReceived (com.cognex.cmbsdk.readerdevice.ReaderDevice device, com.cognex.cmbsdk.readerdevice.ReadResults results)
	{
		n_onReadResultReceived (device, results);
	}

	private native void n_onReadResultReceived (com.cognex.cmbsdk.readerdevice.ReaderDevice device, com.cognex.cmbsdk.readerdevice.ReadResults results);


	/**
	 * The error from the connection attempt goes to the native side as is, null included, so any
	 * success-or-failure decision is made there.
	 */
	public void onConnectionCompleted (com.cognex.cmbsdk.readerdevice.ReaderDevice device, java.lang.Throwable error)
	{
		n_onConnectionCompleted (device, error);
	}

	private native void n_onConnectionCompleted (com.cognex.cmbsdk.readerdevice.ReaderDevice device, java.lang.Throwable error);

	private java.util.ArrayList refList;
	/**
	 * The list is created lazily on the first add, so a peer that never receives a reference holds
	 * no list. Duplicates are kept, and clearing empties the list without discarding it.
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
