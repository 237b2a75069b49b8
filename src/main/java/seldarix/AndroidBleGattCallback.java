/*
 * Relays each overridden GATT client event into the mono runtime. The static initializer registers
 * the class with its native method table, and the constructor activates the managed peer. Each of
 * the eight BluetoothGattCallback overrides forwards gatt plus its value and status arguments
 * unchanged to a private native method. Callbacks the class does not override keep the
 * BluetoothGattCallback behaviour and never reach the native side. The reference list holds added
 * objects for the runtime.
 */
package seldarix;

public class AndroidBleGattCallback
	extends android.bluetooth.BluetoothGattCallback
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCharacteristicChanged:(Landroid/bluetooth/BluetoothGatt;Landroid/bluetooth/BluetoothGattCharacteristic;)V:GetOnCharacteristicChanged_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattCharacteristic_Handler\n" +
			"n_onServicesDiscovered:(Landroid/bluetooth/BluetoothGatt;I)V:GetOnServicesDiscovered_Landroid_bluetooth_BluetoothGatt_IHandler\n" +
			"n_onConnectionStateChange:(Landroid/bluetooth/BluetoothGatt;II)V:GetOnConnectionStateChange_Landroid_bluetooth_BluetoothGatt_IIHandler\n" +
			"n_onPhyUpdate:(Landroid/bluetooth/BluetoothGatt;III)V:GetOnPhyUpdate_Landroid_bluetooth_BluetoothGatt_IIIHandler\n" +
			"n_onMtuChanged:(Landroid/bluetooth/BluetoothGatt;II)V:GetOnMtuChanged_Landroid_bluetooth_BluetoothGatt_IIHandler\n" +
			"n_onCharacteristicRead:(Landroid/bluetooth/BluetoothGatt;Landroid/bluetooth/BluetoothGattCharacteristic;I)V:GetOnCharacteristicRead_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattCharacteristic_IHandler\n" +
			"n_onCharacteristicWrite:(Landroid/bluetooth/BluetoothGatt;Landroid/bluetooth/BluetoothGattCharacteristic;I)V:GetOnCharacteristicWrite_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattCharacteristic_IHandler\n" +
			"n_onDescriptorWrite:(Landroid/bluetooth/BluetoothGatt;Landroid/bluetooth/BluetoothGattDescriptor;I)V:GetOnDescriptorWrite_Landroid_bluetooth_BluetoothGatt_Landroid_bluetooth_BluetoothGattDescriptor_IHandler\n" +
			"";
		mono.android.Runtime.register ("LaWallet.Droid.Features.Bluetooth.AndroidBleGattCallback, LaWallet.Droid", AndroidBleGattCallback.class, __md_methods);
	}


	public AndroidBleGattCallback ()
	{
		super ();
		// Skipped for subclasses, so only an object of exactly this class triggers activation of
		// the managed type here.
		if (getClass () == AndroidBleGattCallback.class)
			mono.android.TypeManager.Activate ("LaWallet.Droid.Features.Bluetooth.AndroidBleGattCallback, LaWallet.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The characteristic arrives as the framework object, and the native side receives that same
	 * reference with no value copied out here.
	 */
	public void onCharacteristicChanged (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic)
	{
		n_onCharacteristicChanged (gatt, characteristic);
	}

	private native void n_onCharacteristicChanged (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic);


	public void onServicesDiscovered (android.bluetooth.BluetoothGatt gatt, int status)
	{
		n_onServicesDiscovered (gatt, status);
	}

	private native void n_onServicesDiscovered (android.bluetooth.BluetoothGatt gatt, int status);


	/**
	 * status and newState are forwarded in the framework's order. Both are int, so swapping them
	 * would misreport connection changes without any type error.
	 */
	public void onConnectionStateChange (android.bluetooth.BluetoothGatt gatt, int status, int newState)
	{
		n_onConnectionStateChange (gatt, status, newState);
	}

	private native void n_onConnectionStateChange (android.bluetooth.BluetoothGatt gatt, int status, int newState);


	/**
	 * status comes last, after both PHY values, matching the framework signature and the III in
	 * the registered JNI signature.
	 */
	public void onPhyUpdate (android.bluetooth.BluetoothGatt gatt, int txPhy, int rxPhy, int status)
	{
		n_onPhyUpdate (gatt, txPhy, rxPhy, status);
	}

	private native void n_onPhyUpdate (android.bluetooth.BluetoothGatt gatt, int txPhy, int rxPhy, int status);


	/**
	 * The negotiated mtu and the status go through untouched; no check here rejects a failed
	 * status before forwarding.
	 */
	public void onMtuChanged (android.bluetooth.BluetoothGatt gatt, int mtu, int status)
	{
		n_onMtuChanged (gatt, mtu, status);
	}

	private native void n_onMtuChanged (android.bluetooth.BluetoothGatt gatt, int mtu, int status);


	public void onCharacteristicRead (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, int status)
	{
		n_onCharacteristicRead (gatt, characteristic, status);
	}

	private native void n_onCharacteristicRead (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, int status);


	public void onCharacteristicWrite (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, int status)
	{
		n_onCharacteristicWrite (gatt, characteristic, status);
	}

	private native void n_onCharacteristicWrite (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattCharacteristic characteristic, int status);


	/**
	 * Descriptor writes share the same shape as characteristic writes: the target object, then the
	 * int status.
	 */
	public void onDescriptorWrite (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattDescriptor descriptor, int status)
	{
		n_onDescriptorWrite (gatt, descriptor, status);
	}

	private native void n_onDescriptorWrite (android.bluetooth.BluetoothGatt gatt, android.bluetooth.BluetoothGattDescriptor descriptor, int status);

	private java.util.ArrayList refList;
	/**
	 * Creates the list lazily on the first add; each added reference stays held until
	 * monodroidClearReferences empties the list.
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
