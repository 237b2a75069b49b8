package mono.android;

/**
 * Stand-in for the Mono runtime's interface of Java objects that have a managed peer: the peer
 * keeps Java objects reachable through them.
 */
public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}
