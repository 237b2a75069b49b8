/*
 * Serves as the SDK's face-scan processor, handing each finished session and its result callback
 * to a managed implementation through one native method. Registration in the static block binds
 * that method before any instance exists. Either constructor creates the managed peer, and refList
 * keeps objects reachable on the managed side's behalf.
 */
package velverio;

public class LivenessCheckProcessor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.facetec.sdk.FaceTecFaceScanProcessor
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_processSessionWhileFaceTecSDKWaits:(Lcom/facetec/sdk/FaceTecSessionResult;Lcom/facetec/sdk/FaceTecFaceScanResultCallback;)V:GetProcessSessionWhileFaceTecSDKWaits_Lcom_facetec_sdk_FaceTecSessionResult_Lcom_facetec_sdk_FaceTecFaceScanResultCallback_Handler:FaceTecAuth.IFaceTecFaceScanProcessorInvoker, FaceTec.Droid\n" +
			"";
		// This binds n_processSessionWhileFaceTecSDKWaits to the managed handler named in the
		// table; a call made before that binding would have no implementation to reach.
		mono.android.Runtime.register ("LaWallet.Droid.Features.FaceTec.Services.LivenessCheckProcessor, LaWallet.Droid", LivenessCheckProcessor.class, __md_methods);
	}


	public LivenessCheckProcessor ()
	{
		super ();
		// The exact-class test limits activation to plain LivenessCheckProcessor objects, and the
		// empty type list selects the managed parameterless constructor.
		if (getClass () == LivenessCheckProcessor.class)
			mono.android.TypeManager.Activate ("LaWallet.Droid.Features.FaceTec.Services.LivenessCheckProcessor, LaWallet.Droid", "", this, new java.lang.Object[] {  });
	}


	public LivenessCheckProcessor (android.app.Activity activity, java.lang.String p1)
	{
		super ();
		// activity and p1 are not kept in any Java field; they go only to the managed constructor,
		// whose two types must match the two array entries in order.
		if (getClass () == LivenessCheckProcessor.class)
			mono.android.TypeManager.Activate ("LaWallet.Droid.Features.FaceTec.Services.LivenessCheckProcessor, LaWallet.Droid", "Android.App.Activity, Mono.Android:System.String, mscorlib", this, new java.lang.Object[] { activity, p1 });
	}


	/**
	 * faceScanResultCallback is handed over as it is, and this method never calls it itself.
	 * Finishing the session through it is up to the managed side.
	 */
	public void processSessionWhileFaceTecSDKWaits (com.facetec.sdk.FaceTecSessionResult sessionResult, com.facetec.sdk.FaceTecFaceScanResultCallback faceScanResultCallback)
	{
		n_processSessionWhileFaceTecSDKWaits (sessionResult, faceScanResultCallback);
	}

	private native void n_processSessionWhileFaceTecSDKWaits (com.facetec.sdk.FaceTecSessionResult sessionResult, com.facetec.sdk.FaceTecFaceScanResultCallback faceScanResultCallback);

	/**
	 * The list is created on first use and only cleared afterwards, never set back to null.
	 */
	private java.util.ArrayList refList;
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
