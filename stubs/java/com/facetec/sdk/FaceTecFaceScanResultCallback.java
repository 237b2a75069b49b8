package com.facetec.sdk;

/** Stand-in for the face-scan SDK's callback through which a processor ends a session. */
public class FaceTecFaceScanResultCallback
{
}
