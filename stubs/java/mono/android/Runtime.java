package mono.android;

/**
 * Stand-in for the Mono runtime's registration of native methods. Its native half,
 * stubs/monodroid.c, binds each listed n_ method to a closure that calls {@link #deliver}.
 */
public final class Runtime
{
	static {
		System.loadLibrary ("monodroid");
	}

	private Runtime ()
	{
	}

	/**
	 * Binds, for each newline-ended entry "name:signature:..." of methods, that native method of
	 * type. A name or signature that type does not declare throws NoSuchMethodError.
	 */
	public static native void register (String managedType, Class type, String methods);

	/** Called by every bound native method with its instance, name and boxed arguments. */
	private static void deliver (Object instance, String method, Object[] args)
	{
		TypeManager.peerOf (instance).calls.add (new TypeManager.Call (method, args));
	}
}
