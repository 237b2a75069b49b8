package com.facetec.sdk;

/** Stand-in for the face-scan SDK's result of one session. */
public class FaceTecSessionResult
{
}
