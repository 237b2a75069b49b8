/*
 * Builds each of the seven wrappers in one Robolectric test, drives each through its callbacks,
 * and prints what its managed peer recorded. A peer exists as soon as a wrapper is constructed, so
 * print can look it up straight after a constructor, and each callback fired afterwards is
 * appended to that peer's call list in order. The Bluetooth callbacks are driven through the
 * Android API and Robolectric shadows where they can be, so they arrive with the arguments the
 * platform picks. The other callbacks are invoked directly. Nothing is asserted here; the output
 * is meant to be read.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import com.cognex.cmbsdk.enums.Symbology;
import com.cognex.cmbsdk.readerdevice.ReadResults;
import com.cognex.cmbsdk.readerdevice.ReaderDevice;
import com.facetec.sdk.FaceTecFaceScanResultCallback;
import com.facetec.sdk.FaceTecSessionResult;
import java.io.IOException;
import java.util.UUID;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host of the seven wrappers under Robolectric. It creates each as Android or
 * its SDK would, fires each callback (through the Android API where Robolectric drives it), and
 * prints each managed peer with the calls that reached it. Run: mvn -q test -Dtest=HostExample
 */
@RunWith (RobolectricTestRunner.class)
public class HostExample
{
	@Test
	public void run ()
	{
		// The Robolectric application is the Context for the view constructors and for looking up
		// the Bluetooth system service.
		Context context = RuntimeEnvironment.getApplication ();
		AttributeSet attrs = Robolectric.buildAttributeSet ().build ();
		ReaderDevice device = new ReaderDevice ();
		ReadResults results = new ReadResults ();
		// One non-null error, reused so that the reader callbacks are shown both with a null error
		// and with this exception.
		IOException error = new IOException ("reader not found");

		caldetra.ScannerControl view = new caldetra.ScannerControl (context);
		// Printed at once, before any callback, so these lines show only the activation signature
		// and arguments of the two- and three-argument constructors.
		print (new caldetra.ScannerControl (context, attrs));
		print (new caldetra.ScannerControl (context, attrs, android.R.attr.textViewStyle));
		// The same listener method is fired without and with an error, and each firing is recorded
		// as its own entry.
		view.onConnectionCompleted (device, null);
		view.onConnectionCompleted (device, error);
		view.onAvailabilityChanged (device);
		view.onConnectionStateChanged (device);
		view.onReadResultReceived (device, results);
		view.onSymbologyEnabled (device, Symbology.QR_CODE, true, null);
		// The enabled flag is a boxed Boolean, so null is a legal value here.
		view.onSymbologyEnabled (device, Symbology.EAN_13, null, error);
		// Exercises the IGCUserPeer pair on the view; the reference test in CallableWrappersTest
		// checks what it does to reachability.
		view.monodroidAddReference (device);
		view.monodroidClearReferences ();
		print (view);

		evnonix.BarcodeScanningService service = new evnonix.BarcodeScanningService ();
		service.onAvailabilityChanged (device);
		service.onConnectionStateChanged (device);
		service.onReadResultReceived (device, results);
		service.onConnectionCompleted (device, null);
		service.onConnectionCompleted (device, error);
		print (service);

		// The adapter comes from the BluetoothManager system service, which Robolectric shadows.
		BluetoothAdapter adapter = context.getSystemService (BluetoothManager.class).getAdapter ();
		seldarix.AndroidBleAdvertiseCallback advertise = new seldarix.AndroidBleAdvertiseCallback ();
		AdvertiseSettings settings = new AdvertiseSettings.Builder ().build ();
		// The same callback is started twice; the matching test expects onStartFailure with
		// ADVERTISE_FAILED_ALREADY_STARTED to be recorded before onStartSuccess.
		adapter.getBluetoothLeAdvertiser ().startAdvertising (settings, new AdvertiseData.Builder ().build (), advertise);
		adapter.getBluetoothLeAdvertiser ().startAdvertising (settings, new AdvertiseData.Builder ().build (), advertise);
		// Runs the work queued on the main looper, so the advertising results have reached the
		// callback before it is printed.
		shadowOf (Looper.getMainLooper ()).idle ();
		print (advertise);

		BluetoothDevice remote = adapter.getRemoteDevice ("00:11:22:33:44:55");
		seldarix.AndroidBleScannerCallback scanner = new seldarix.AndroidBleScannerCallback ();
		// ScanResult takes device, scan record, RSSI and a timestamp in nanoseconds; the two
		// results differ in callback type, RSSI and timestamp.
		scanner.onScanResult (ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult (remote, null, -60, 0));
		scanner.onScanResult (ScanSettings.CALLBACK_TYPE_FIRST_MATCH, new ScanResult (remote, null, -48, 1));
		scanner.onScanFailed (ScanCallback.SCAN_FAILED_ALREADY_STARTED);
		scanner.onScanFailed (ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
		print (scanner);

		seldarix.AndroidBleGattCallback callback = new seldarix.AndroidBleGattCallback ();
		// autoConnect is false; Robolectric's shadow of the returned BluetoothGatt delivers the
		// GATT events to callback as each request below is made.
		BluetoothGatt gatt = remote.connectGatt (context, false, callback);
		// A primary service with one readable and writable characteristic that carries one
		// descriptor, so there is something to discover, read and write.
		BluetoothGattService gattService = new BluetoothGattService (UUID.randomUUID (), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic (UUID.randomUUID (),
				BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_READ);
		BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor (UUID.randomUUID (), BluetoothGattDescriptor.PERMISSION_WRITE);
		characteristic.addDescriptor (descriptor);
		gattService.addCharacteristic (characteristic);
		// Values are set first so that the read and the writes below have data to carry.
		characteristic.setValue (new byte[] { 1 });
		descriptor.setValue (BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		// Registers the service with the shadow so that discoverServices reports it.
		shadowOf (gatt).addDiscoverableService (gattService);
		// Simulates the connection; the matching test expects it as the first event, with
		// GATT_SUCCESS and STATE_CONNECTED.
		shadowOf (gatt).notifyConnection (remote.getAddress ());
		gatt.discoverServices ();
		// The requested MTU comes back through onMtuChanged together with GATT_SUCCESS.
		gatt.requestMtu (247);
		gatt.setPreferredPhy (BluetoothDevice.PHY_LE_2M, BluetoothDevice.PHY_LE_1M, BluetoothDevice.PHY_OPTION_NO_PREFERRED);
		gatt.readCharacteristic (characteristic);
		gatt.writeCharacteristic (characteristic);
		gatt.writeDescriptor (descriptor);
		// No request above produces this event, so it is fired on the callback directly with the
		// same gatt and characteristic.
		callback.onCharacteristicChanged (gatt, characteristic);
		print (callback);

		velverio.FaceTecInitializeCallback initialize = new velverio.FaceTecInitializeCallback ();
		initialize.onCompletion (true);
		initialize.onCompletion (false);
		print (initialize);

		print (new velverio.LivenessCheckProcessor ());
		// The Activity and the string become the activation arguments recorded in the peer.
		velverio.LivenessCheckProcessor processor = new velverio.LivenessCheckProcessor (Robolectric.buildActivity (Activity.class).get (), "liveness-check");
		processor.processSessionWhileFaceTecSDKWaits (new FaceTecSessionResult (), new FaceTecFaceScanResultCallback ());
		print (processor);
	}

	// Looks up the peer, which throws IllegalStateException for an object that activated none. It
	// then prints the managed type, signature and arguments on one line, and each recorded call
	// indented beneath. A call prints as its method name followed by its argument list, e.g.
	// n_onCompletion[true].
	private static void print (Object wrapper)
	{
		TypeManager.Peer peer = TypeManager.peerOf (wrapper);
		System.out.println (peer.typeName + " (" + peer.signature + ") " + peer.args);
		for (TypeManager.Call call : peer.calls)
			System.out.println ("    " + call);
	}
}
