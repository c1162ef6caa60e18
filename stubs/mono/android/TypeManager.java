// Stand-in for the .NET for Android runtime's TypeManager (a host that can't be had here). There is no
// managed code: activating a peer keeps a record of what was activated for the Java instance, and the
// native side (monodroid.c) adds each method that reaches the peer, so that it can be read back.
package mono.android;

public class TypeManager
{
	static {
		// JNI finds a library only in the class loader whose class loaded it: the app's.
		System.loadLibrary ("monodroid");
	}

	/** What was activated for one Java instance, and the methods that reached it since. */
	public static class Peer
	{
		public final String typeName;
		public final String signature;
		public final java.lang.Object[] arguments;
		public final java.util.List<String> calls = new java.util.ArrayList<String> ();

		Peer (String typeName, String signature, java.lang.Object[] arguments)
		{
			this.typeName = typeName;
			this.signature = signature;
			this.arguments = arguments;
		}

		public String toString ()
		{
			return typeName + " (" + signature + ") " + java.util.Arrays.toString (arguments) + ", calls " + calls;
		}
	}

	private static final java.util.Map<java.lang.Object, Peer> peers = new java.util.WeakHashMap<java.lang.Object, Peer> ();

	public static void Activate (String typeName, String signature, java.lang.Object instance, java.lang.Object[] parameterList)
	{
		// The peer's assembly must be one that the package lists.
		String assembly = typeName.substring (typeName.indexOf (',') + 1).trim () + ".dll";
		if (!java.util.Arrays.asList (mono.MonoPackageManager_Resources.Assemblies).contains (assembly))
			throw new IllegalArgumentException ("The package lists no assembly " + assembly + " for " + typeName);
		// The real TypeManager.Activate hands everything to native code; this stub instead checks
		// the assembly and stores a Peer, replacing any earlier one for the same instance.
		peers.put (instance, new Peer (typeName, signature, parameterList));
	}

	public static Peer PeerOf (java.lang.Object instance)
	{
		return peers.get (instance);
	}

	/** Called by the native side when a method of instance reaches its managed peer. */
	static void Reached (java.lang.Object instance, String member)
	{
		peers.get (instance).calls.add (member);
	}
}
