// Stand-in for the .NET for Android runtime's interface of Java peers of managed objects (a host that
// can't be had here): the members through which the runtime keeps objects reachable for the peer.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
