/*
 * Connects a view renderer to a managed ScannerControl object and to three reader-device listener
 * interfaces. The static block registers the managed type with its method table when the class
 * loads. Each constructor then asks the type manager to build the matching managed object. Every
 * callback the reader device makes is passed unchanged to a native method, which the table binds
 * to a managed handler. refList keeps Java objects reachable for as long as the managed side asks.
 */
package caldetra;

public class ScannerControl
	extends crc643f46942d9dd1fff9.ViewRenderer_2
	implements
		mono.android.IGCUserPeer,
		com.cognex.cmbsdk.readerdevice.ReaderDevice.OnConnectionCompletedListener,
		com.cognex.cmbsdk.readerdevice.ReaderDevice.ReaderDeviceListener,
		com.cognex.cmbsdk.readerdevice.ReaderDevice.OnSymbologyListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry is one line ending in a newline, with colon-separated fields: the native
		// method, its JNI signature, the handler getter and the managed invoker type with its
		// assembly. For example, onConnectionCompleted takes a ReaderDevice and a Throwable and
		// returns nothing, so its signature is two object types followed by V.
		__md_methods = 
			"n_onConnectionCompleted:(Lcom/cognex/cmbsdk/readerdevice/ReaderDevice;Ljava/lang/Throwable;)V:GetOnConnectionCompleted_Lcom_cognex_cmbsdk_readerdevice_ReaderDevice_Ljava_lang_Throwable_Handler:Com.Cognex.Cmbsdk.Readerdevice.ReaderDevice/IOnConnectionCompletedListenerInvoker, XamarinDataManLibrary\n" +
			"n_onAvailabilityChanged:(Lcom/cognex/cmbsdk/readerdevice/ReaderDevice;)V:GetOnAvailabilityChanged_Lcom_cognex_cmbsdk_readerdevice_ReaderDevice_Handler:Com.Cognex.Cmbsdk.Readerdevice.ReaderDevice/IReaderDeviceListenerInvoker, XamarinDataManLibrary\n" +
			"n_onConnectionStateChanged:(Lcom/cognex/cmbsdk/readerdevice/ReaderDevice;)V:GetOnConnectionStateChanged_Lcom_cognex_cmbsdk_readerdevice_ReaderDevice_Handler:Com.Cognex.Cmbsdk.Readerdevice.ReaderDevice/IReaderDeviceListenerInvoker, XamarinDataManLibrary\n" +
			"n_onReadResultReceived:(Lcom/cognex/cmbsdk/readerdevice/ReaderDevice;Lcom/cognex/cmbsdk/readerdevice/ReadResults;)V:GetOnReadResultReceived_Lcom_cognex_cmbsdk_readerdevice_ReaderDevice_Lcom_cognex_cmbsdk_readerdevice_ReadResults_Handler:Com.Cognex.Cmbsdk.Readerdevice.ReaderDevice/IReaderDeviceListenerInvoker, XamarinDataManLibrary\n" +
			"n_onSymbologyEnabled:(Lcom/cognex/cmbsdk/readerdevice/ReaderDevice;Lcom/cognex/cmbsdk/enums/Symbology;Ljava/lang/Boolean;Ljava/lang/Throwable;)V:GetOnSymbologyEnabled_Lcom_cognex_cmbsdk_readerdevice_ReaderDevice_Lcom_cognex_cmbsdk_enums_Symbology_Ljava_lang_Boolean_Ljava_lang_Throwable_Handler:Com.Cognex.Cmbsdk.Readerdevice.ReaderDevice/IOnSymbologyListenerInvoker, XamarinDataManLibrary\n" +
			"";
		// Static initialization runs before any constructor, so the native methods are bound
		// before a constructor or listener callback can reach them.
		mono.android.Runtime.register ("Cognex.cmbSDK.XamarinForms.Android.ScannerControl, Cognex.cmbSDK.XamarinForms", ScannerControl.class, __md_methods);
	}


	public ScannerControl (android.content.Context context)
	{
		super (context);
		// The exact-class test means this constructor activates only plain ScannerControl objects,
		// not instances of a subclass.
		if (getClass () == ScannerControl.class)
			mono.android.TypeManager.Activate ("Cognex.cmbSDK.XamarinForms.Android.ScannerControl, Cognex.cmbSDK.XamarinForms", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	public ScannerControl (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// The managed parameter types are listed in order and separated by colons; they must line
		// up with the argument array passed next.
		if (getClass () == ScannerControl.class)
			mono.android.TypeManager.Activate ("Cognex.cmbSDK.XamarinForms.Android.ScannerControl, Cognex.cmbSDK.XamarinForms", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}

	public ScannerControl (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// Here there are three types for three arguments, and defStyleAttr is boxed to Integer to
		// fit the Object array.
		if (getClass () == ScannerControl.class)
			mono.android.TypeManager.Activate ("Cognex.cmbSDK.XamarinForms.Android.ScannerControl, Cognex.cmbSDK.XamarinForms", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	public void onConnectionCompleted (com.cognex.cmbsdk.readerdevice.ReaderDevice device, java.lang.Throwable error)
	{
		// The device and error are forwarded as they arrive; nothing on the Java side checks error
		// for null before the managed handler sees it.
		n_onConnectionCompleted (device, error);
	}

	private native void n_onConnectionCompleted (com.cognex.cmbsdk.readerdevice.ReaderDevice device, java.lang.Throwable error);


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
	 * enabled is a boxed Boolean, so it can be null and is forwarded without unboxing, which
	 * avoids a NullPointerException here.
	 */
	public void onSymbologyEnabled (com.cognex.cmbsdk.readerdevice.ReaderDevice device, com.cognex.cmbsdk.enums.Symbology symbology, java.lang.Boolean enabled, java.lang.Throwable error)
	{
		n_onSymbologyEnabled (device, symbology, enabled, error);
	}

	private native void n_onSymbologyEnabled (com.cognex.cmbsdk.readerdevice.ReaderDevice device, com.cognex.cmbsdk.enums.Symbology symbology, java.lang.Boolean enabled, java.lang.Throwable error);

	/**
	 * This field holds strong references to objects the managed side adds, keeping them reachable
	 * while this object lives; it stays null until the first add.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// ArrayList accepts duplicates and nulls, so adding the same object twice stores two
		// entries.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// The null check covers the case where nothing was ever added; clearing empties the list
		// but keeps it for later adds.
		if (refList != null)
			refList.clear ();
	}
}
