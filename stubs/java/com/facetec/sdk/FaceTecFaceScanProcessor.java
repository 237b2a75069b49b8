package com.facetec.sdk;

/** Stand-in for the face-scan SDK's processor, which the SDK hands each session result to. */
public interface FaceTecFaceScanProcessor
{
	void processSessionWhileFaceTecSDKWaits (FaceTecSessionResult sessionResult, FaceTecFaceScanResultCallback resultCallback);
}
