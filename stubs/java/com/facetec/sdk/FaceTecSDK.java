package com.facetec.sdk;

/** Stand-in for the face-scan SDK: the callback through which it reports its initialization. */
public final class FaceTecSDK
{
	private FaceTecSDK ()
	{
	}

	public abstract static class InitializeCallback
	{
		public abstract void onCompletion (boolean successful);
	}
}
