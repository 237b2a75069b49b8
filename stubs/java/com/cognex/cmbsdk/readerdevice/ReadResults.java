package com.cognex.cmbsdk.readerdevice;

/** Stand-in for the barcode-reader SDK's results of one read, as a device reports them. */
public class ReadResults
{
}
