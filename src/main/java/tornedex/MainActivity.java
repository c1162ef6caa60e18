/*
 * Pairs an Android activity with a managed .NET object through Mono. Each constructor asks the
 * Mono type manager to activate the managed counterpart. Key dispatch and the leave-hint callback
 * are handed to native methods. A reference list holds Java objects added by the managed side
 * until it is cleared.
 */
package tornedex;

public class MainActivity
	extends crc6488302ad6e9e4df1a.MauiAppCompatActivity
	implements
		mono.android.IGCUserPeer
{
	public MainActivity ()
	{
		super ();
		// A subclass under construction fails this check, so only an exact MainActivity is
		// activated here.
		if (getClass () == MainActivity.class) {
			mono.android.TypeManager.Activate ("AwesomeTVFree2.MainActivity, AwesomeTVFree2", "", this, new java.lang.Object[] {  });
		}
	}

	public MainActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MainActivity.class) {
			// The type string names the managed parameter type of the boxed int passed in the
			// argument array.
			mono.android.TypeManager.Activate ("AwesomeTVFree2.MainActivity, AwesomeTVFree2", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	public boolean dispatchKeyEvent (android.view.KeyEvent event)
	{
		return n_dispatchKeyEvent (event);
	}

	private native boolean n_dispatchKeyEvent (android.view.KeyEvent event);


	public void onUserLeaveHint ()
	{
		n_onUserLeaveHint ();
	}

	private native void n_onUserLeaveHint ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add, and clearing empties it without dropping it.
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
