package com.cognex.cmbsdk.enums;

/** Stand-in for the barcode-reader SDK's symbologies: a few that a reader can enable. */
public enum Symbology
{
	QR_CODE,
	DATA_MATRIX,
	CODE_128,
	EAN_13
}
