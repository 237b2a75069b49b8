/*
 * Checks the seven wrappers against what TypeManager records. Each test builds wrappers and drives
 * their callbacks, either directly or through Robolectric's Bluetooth shadows. It then compares
 * the peer's managed type, signature and activation arguments, and the ordered list of calls
 * delivered to it. call packs an expected method name with its arguments. assertCalls and
 * assertActivated read the peer through TypeManager.peerOf, and both leave argument checks to
 * assertArguments. Two tests go beyond forwarding: references added through IGCUserPeer stay
 * reachable until cleared, and anonymous subclasses activate no peer.
 */
package wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import caldetra.ScannerControl;
import com.cognex.cmbsdk.enums.Symbology;
import com.cognex.cmbsdk.readerdevice.ReadResults;
import com.cognex.cmbsdk.readerdevice.ReaderDevice;
import com.facetec.sdk.FaceTecFaceScanResultCallback;
import com.facetec.sdk.FaceTecSessionResult;
import evnonix.BarcodeScanningService;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import mono.android.IGCUserPeer;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import seldarix.AndroidBleAdvertiseCallback;
import seldarix.AndroidBleGattCallback;
import seldarix.AndroidBleScannerCallback;
import velverio.FaceTecInitializeCallback;
import velverio.LivenessCheckProcessor;

@RunWith (RobolectricTestRunner.class)
public class CallableWrappersTest
{
	// JUnit builds a new test instance for each test method, so every test gets its own context
	// and reader device.
	private final Context context = RuntimeEnvironment.getApplication ();
	private final ReaderDevice device = new ReaderDevice ();

	@Test
	public void scannerControlActivatesItsRendererWithEachViewConstructor ()
	{
		AttributeSet attrs = Robolectric.buildAttributeSet ().build ();
		// The expected managed type name; all three constructors must activate this same type.
		String type = "Cognex.cmbSDK.XamarinForms.Android.ScannerControl, Cognex.cmbSDK.XamarinForms";
		// The signature names one managed type per constructor parameter, joined by colons, and is
		// empty for none. The int 7 maps to System.Int32 and is compared by value; the other
		// arguments are compared by identity.
		assertActivated (new ScannerControl (context), type, "Android.Content.Context, Mono.Android", context);
		assertActivated (new ScannerControl (context, attrs), type,
				"Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", context, attrs);
		assertActivated (new ScannerControl (context, attrs, 7), type,
				"Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", context, attrs, 7);
	}

	@Test
	public void scannerControlForwardsReaderDeviceEventsAndNullsUnchanged ()
	{
		ScannerControl view = new ScannerControl (context);
		ReadResults results = new ReadResults ();
		// Any Throwable can serve as the error; the test checks that this very object arrives.
		Throwable error = new IllegalStateException ();
		view.onConnectionCompleted (device, error);
		view.onAvailabilityChanged (device);
		view.onConnectionStateChanged (device);
		view.onReadResultReceived (device, results);
		view.onSymbologyEnabled (device, Symbology.DATA_MATRIX, false, error);
		// With all four arguments null the call is still recorded, as four nulls, not dropped.
		view.onSymbologyEnabled (null, null, null, null);
		assertCalls (view,
				call ("n_onConnectionCompleted", device, error),
				call ("n_onAvailabilityChanged", device),
				call ("n_onConnectionStateChanged", device),
				call ("n_onReadResultReceived", device, results),
				call ("n_onSymbologyEnabled", device, Symbology.DATA_MATRIX, false, error),
				call ("n_onSymbologyEnabled", null, null, null, null));
	}

	@Test
	public void barcodeScanningServiceForwardsReaderDeviceEventsAndANullError ()
	{
		BarcodeScanningService service = new BarcodeScanningService ();
		ReadResults results = new ReadResults ();
		service.onAvailabilityChanged (device);
		service.onConnectionStateChanged (device);
		service.onReadResultReceived (device, results);
		service.onConnectionCompleted (device, null);
		// Checked after the callbacks because activation is fixed at construction. The no-argument
		// constructor gives an empty signature and no arguments.
		assertActivated (service, "LaWallet.Droid.PlatformServices.BarcodeScanningService, LaWallet.Droid", "");
		assertCalls (service,
				call ("n_onAvailabilityChanged", device),
				call ("n_onConnectionStateChanged", device),
				call ("n_onReadResultReceived", device, results),
				call ("n_onConnectionCompleted", device, null));
	}

	@Test
	public void advertiseCallbackReceivesStartFailureAndSuccess ()
	{
		BluetoothLeAdvertiser advertiser = context.getSystemService (BluetoothManager.class).getAdapter ().getBluetoothLeAdvertiser ();
		AndroidBleAdvertiseCallback callback = new AndroidBleAdvertiseCallback ();
		AdvertiseSettings settings = new AdvertiseSettings.Builder ().build ();
		// The second start with the same callback is expected as onStartFailure with
		// ADVERTISE_FAILED_ALREADY_STARTED. It comes before onStartSuccess, which carries the very
		// settings object passed here.
		advertiser.startAdvertising (settings, new AdvertiseData.Builder ().build (), callback);
		advertiser.startAdvertising (settings, new AdvertiseData.Builder ().build (), callback);
		// Runs the work queued on the main looper so that both results are delivered before the
		// calls are read.
		shadowOf (Looper.getMainLooper ()).idle ();
		assertCalls (callback,
				call ("n_onStartFailure", AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED),
				call ("n_onStartSuccess", settings));
	}

	@Test
	public void scannerCallbackForwardsResultAndFailureButNotBatchResults ()
	{
		AndroidBleScannerCallback callback = new AndroidBleScannerCallback ();
		ScanResult result = new ScanResult (remoteDevice (), null, -60, 0);
		callback.onScanResult (ScanSettings.CALLBACK_TYPE_MATCH_LOST, result);
		callback.onScanFailed (ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED);
		// Batch results are not expected to reach the peer; assertCalls checks the count, so a
		// third recorded call fails the test.
		callback.onBatchScanResults (List.of (result));
		assertCalls (callback, call ("n_onScanResult", ScanSettings.CALLBACK_TYPE_MATCH_LOST, result),
				call ("n_onScanFailed", ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED));
	}

	@Test
	public void gattCallbackForwardsTheEightGattEventsInOrder ()
	{
		AndroidBleGattCallback callback = new AndroidBleGattCallback ();
		BluetoothDevice remote = remoteDevice ();
		// Robolectric's shadow of this BluetoothGatt drives callback for each request made below.
		BluetoothGatt gatt = remote.connectGatt (context, false, callback);
		BluetoothGattService service = new BluetoothGattService (UUID.randomUUID (), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic (UUID.randomUUID (),
				BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_READ);
		BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor (UUID.randomUUID (), BluetoothGattDescriptor.PERMISSION_WRITE);
		characteristic.addDescriptor (descriptor);
		service.addCharacteristic (characteristic);
		characteristic.setValue (new byte[] { 1 });
		// The characteristic and the descriptor carry values so the read and the writes have data.
		descriptor.setValue (new byte[] { 1 });
		shadowOf (gatt).addDiscoverableService (service);

		// Each request yields one event, and the expected list follows the same order: connection,
		// discovery, MTU, PHY, read, write, descriptor write, then the changed event fired
		// directly.
		shadowOf (gatt).notifyConnection (remote.getAddress ());
		gatt.discoverServices ();
		gatt.requestMtu (517);
		// The transmit and receive PHYs differ, so their order in onPhyUpdate is checked. The PHY
		// option is not part of the expected event.
		gatt.setPreferredPhy (BluetoothDevice.PHY_LE_2M, BluetoothDevice.PHY_LE_CODED, BluetoothDevice.PHY_OPTION_S8);
		gatt.readCharacteristic (characteristic);
		gatt.writeCharacteristic (characteristic);
		gatt.writeDescriptor (descriptor);
		callback.onCharacteristicChanged (gatt, characteristic);
		assertCalls (callback,
				call ("n_onConnectionStateChange", gatt, BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_CONNECTED),
				call ("n_onServicesDiscovered", gatt, BluetoothGatt.GATT_SUCCESS),
				call ("n_onMtuChanged", gatt, 517, BluetoothGatt.GATT_SUCCESS),
				call ("n_onPhyUpdate", gatt, BluetoothDevice.PHY_LE_2M, BluetoothDevice.PHY_LE_CODED, BluetoothGatt.GATT_SUCCESS),
				call ("n_onCharacteristicRead", gatt, characteristic, BluetoothGatt.GATT_SUCCESS),
				call ("n_onCharacteristicWrite", gatt, characteristic, BluetoothGatt.GATT_SUCCESS),
				call ("n_onDescriptorWrite", gatt, descriptor, BluetoothGatt.GATT_SUCCESS),
				call ("n_onCharacteristicChanged", gatt, characteristic));
	}

	@Test
	public void faceTecInitializeCallbackForwardsTheResult ()
	{
		FaceTecInitializeCallback callback = new FaceTecInitializeCallback ();
		callback.onCompletion (true);
		callback.onCompletion (false);
		// Both results are recorded in call order, each as a boxed boolean.
		assertCalls (callback, call ("n_onCompletion", true), call ("n_onCompletion", false));
	}

	@Test
	public void livenessCheckProcessorActivatesWithItsArgumentsAndHandsOverTheSession ()
	{
		String type = "LaWallet.Droid.Features.FaceTec.Services.LivenessCheckProcessor, LaWallet.Droid";
		Activity activity = Robolectric.buildActivity (Activity.class).get ();
		// The no-argument constructor activates the same type, with an empty signature and no
		// arguments.
		assertActivated (new LivenessCheckProcessor (), type, "");
		LivenessCheckProcessor processor = new LivenessCheckProcessor (activity, "token");
		assertActivated (processor, type, "Android.App.Activity, Mono.Android:System.String, mscorlib", activity, "token");
		FaceTecSessionResult result = new FaceTecSessionResult ();
		FaceTecFaceScanResultCallback resultCallback = new FaceTecFaceScanResultCallback ();
		processor.processSessionWhileFaceTecSDKWaits (result, resultCallback);
		// The session result and its callback must reach the peer as the same objects.
		assertCalls (processor, call ("n_processSessionWhileFaceTecSDKWaits", result, resultCallback));
	}

	@Test
	public void addedReferencesStayReachableUntilCleared ()
	{
		// For each wrapper, three checks: an added object stays reachable, it is released once
		// references are cleared, and an object added after clearing is held again.
		for (IGCUserPeer wrapper : allSeven ()) {
			WeakReference<Object> first = addReference (wrapper);
			// addReference keeps only a weak reference, so the object survives collection only if
			// the wrapper holds it.
			assertNotNull (wrapper.getClass ().getName (), collect (first));
			wrapper.monodroidClearReferences ();
			// After clearing, nothing holds the object strongly, so collection is expected to
			// clear the weak reference.
			assertNull (wrapper.getClass ().getName (), collect (first));
			assertNotNull (wrapper.getClass ().getName (), collect (addReference (wrapper)));
		}
	}

	@Test
	public void subclassInstancesActivateNoPeer ()
	{
		// Anonymous subclasses, including the constructors given null arguments;
		// TypeManager.peerOf must throw for each, so constructing a subclass must record no peer.
		Object[] subclasses = {
			new ScannerControl (context) { }, new ScannerControl (context, null) { }, new ScannerControl (context, null, 0) { },
			new BarcodeScanningService () { }, new AndroidBleAdvertiseCallback () { }, new AndroidBleScannerCallback () { },
			new AndroidBleGattCallback () { }, new FaceTecInitializeCallback () { },
			new LivenessCheckProcessor () { }, new LivenessCheckProcessor (null, null) { },
		};
		for (Object instance : subclasses)
			assertThrows (IllegalStateException.class, () -> TypeManager.peerOf (instance));
	}

	private IGCUserPeer[] allSeven ()
	{
		// One instance of each wrapper; the array type requires each of them to implement
		// IGCUserPeer.
		return new IGCUserPeer[] {
			new ScannerControl (context), new BarcodeScanningService (), new AndroidBleAdvertiseCallback (),
			new AndroidBleScannerCallback (), new AndroidBleGattCallback (), new FaceTecInitializeCallback (),
			new LivenessCheckProcessor (),
		};
	}

	private BluetoothDevice remoteDevice ()
	{
		// Any remote device from the shadowed adapter will do; the tests only compare it by
		// identity.
		return context.getSystemService (BluetoothManager.class).getAdapter ().getRemoteDevice ("00:11:22:33:44:55");
	}

	private static WeakReference<Object> addReference (IGCUserPeer wrapper)
	{
		// Allocated here and handed to the wrapper; after return, the weak reference is the test's
		// only handle on it.
		Object added = new Object ();
		wrapper.monodroidAddReference (added);
		return new WeakReference<> (added);
	}

	/** Runs collections until the reference is cleared, or a few times; returns what it still holds. */
	private static Object collect (WeakReference<Object> reference)
	{
		// Stops as soon as the referent is gone, after at most five System.gc calls, which the JVM
		// may take only as a hint.
		for (int i = 0; i < 5 && reference.get () != null; i++)
			System.gc ();
		return reference.get ();
	}

	private static Object[] call (String method, Object... args)
	{
		// Puts the method name at index 0 and the arguments after it, e.g. call("n_onCompletion",
		// true) gives the two-element array {"n_onCompletion", true}.
		Object[] call = new Object[args.length + 1];
		call[0] = method;
		System.arraycopy (args, 0, call, 1, args.length);
		return call;
	}

	private static void assertCalls (Object wrapper, Object[]... expected)
	{
		// peerOf throws if the wrapper never activated, so this also checks activation.
		List<TypeManager.Call> calls = TypeManager.peerOf (wrapper).calls;
		// The count is checked first, with the actual calls as the message, so a missing or extra
		// call fails and shows the full list.
		assertEquals (calls.toString (), expected.length, calls.size ());
		for (int i = 0; i < expected.length; i++) {
			assertEquals (expected[i][0], calls.get (i).method);
			// The arguments are compared without the leading method name.
			assertArguments (calls.get (i).args, Arrays.copyOfRange (expected[i], 1, expected[i].length));
		}
	}

	private static void assertActivated (Object wrapper, String type, String signature, Object... args)
	{
		TypeManager.Peer peer = TypeManager.peerOf (wrapper);
		assertEquals (type, peer.typeName);
		assertEquals (signature, peer.signature);
		assertArguments (peer.args, args);
	}

	/** Boxed ints and booleans must be equal values of their own type; every other argument the same object. */
	private static void assertArguments (List<Object> actual, Object... expected)
	{
		// The length is checked first, so a missing or extra argument fails before any element is
		// compared.
		assertEquals (expected.length, actual.size ());
		for (int i = 0; i < expected.length; i++) {
			// The test and the delivery each box values themselves. Integers outside the
			// small-value cache, such as 517, come out equal but need not be the same object, so
			// ints and booleans compare by value. Every other argument, null included, must be the
			// identical object, which shows it was passed through rather than replaced.
			if (expected[i] instanceof Integer || expected[i] instanceof Boolean)
				assertEquals (expected[i], actual.get (i));
			else
				assertSame (expected[i], actual.get (i));
		}
	}
}
