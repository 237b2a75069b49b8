package mono.android;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the Mono runtime's type manager: Activate creates the managed peer of a Java
 * instance, which records its managed type, activation signature and arguments, and each call
 * delivered to it, in order.
 */
public final class TypeManager
{
	private static final Map<Object, Peer> peers = Collections.synchronizedMap (new WeakHashMap<> ());

	private TypeManager ()
	{
	}

	public static void Activate (String typeName, String signature, Object instance, Object[] args)
	{
		peers.put (instance, new Peer (typeName, signature, args));
	}

	/** The peer of instance; an instance that activated none has no peer, and this throws. */
	public static Peer peerOf (Object instance)
	{
		Peer peer = peers.get (instance);
		if (peer == null)
			throw new IllegalStateException ("no managed peer for " + instance.getClass ().getName ());
		return peer;
	}

	public static final class Peer
	{
		public final String typeName;
		public final String signature;
		public final List<Object> args;
		public final List<Call> calls = Collections.synchronizedList (new ArrayList<> ());

		Peer (String typeName, String signature, Object[] args)
		{
			this.typeName = typeName;
			this.signature = signature;
			this.args = Arrays.asList (args);
		}
	}

	public static final class Call
	{
		public final String method;
		public final List<Object> args;

		Call (String method, Object[] args)
		{
			this.method = method;
			this.args = Arrays.asList (args);
		}

		@Override
		public String toString ()
		{
			return method + args;
		}
	}
}
