/*
 * Receives the result of the SDK's initialization and passes the success flag unchanged to a
 * managed handler through the native onCompletion method. The method table binds that handler when
 * the class loads.
 */
package velverio;

public class FaceTecInitializeCallback
	extends com.facetec.sdk.FaceTecSDK.InitializeCallback
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCompletion:(Z)V:GetOnCompletion_ZHandler\n" +
			"";
		mono.android.Runtime.register ("LaWallet.Droid.Features.FaceTec.Services.FaceTecInitializeCallback, LaWallet.Droid", FaceTecInitializeCallback.class, __md_methods);
	}


	public FaceTecInitializeCallback ()
	{
		super ();
		// The empty type list matches the empty argument array, so the managed object is built
		// with its parameterless constructor.
		if (getClass () == FaceTecInitializeCallback.class)
			mono.android.TypeManager.Activate ("LaWallet.Droid.Features.FaceTec.Services.FaceTecInitializeCallback, LaWallet.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onCompletion (boolean successful)
	{
		n_onCompletion (successful);
	}

	private native void n_onCompletion (boolean successful);

	/**
	 * This field keeps added objects strongly reachable until monodroidClearReferences empties it.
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
