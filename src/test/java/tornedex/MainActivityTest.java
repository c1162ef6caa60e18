/*
 * Checks, through the records the TypeManager stub keeps, that MainActivity activates its managed
 * peer with the right type and constructor signature, passes key events and the user-leave hint to
 * it, and holds objects through the IGCUserPeer members until cleared.
 */
package tornedex;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.KeyEvent;
import java.lang.ref.WeakReference;
import mono.MonoPackageManager_Resources;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith (RobolectricTestRunner.class)
public class MainActivityTest
{
	/** MainActivity's managed type: in the app's own assembly, the first that the package lists. */
	static String managedType ()
	{
		// Takes the first listed assembly as the app's own; an entry "Foo.dll" gives
		// "Foo.MainActivity, Foo".
		String assembly = MonoPackageManager_Resources.Assemblies [0].replace (".dll", "");
		return assembly + ".MainActivity, " + assembly;
	}

	@Test
	public void launcherIntentResumesMainActivityWithItsPeer () throws Exception
	{
		Activity activity = Launch.start ().get ();
		assertEquals (MainActivity.class, activity.getClass ());
		assertTrue (activity.isResumed ());
		TypeManager.Peer peer = TypeManager.PeerOf (activity);
		assertEquals (managedType (), peer.typeName);
		// The launcher builds the activity with its no-argument constructor, so an empty signature
		// is expected, unlike the Int32 one below.
		assertEquals ("", peer.signature);
	}

	@Test
	public void layoutConstructorActivatesWithTheIdAndShowsTheLayout ()
	{
		int layout = android.R.layout.simple_list_item_1;
		// Wrapping an instance made here lets the layout constructor run; create calls onCreate,
		// which sets that layout.
		MainActivity activity = ActivityController.of (new MainActivity (layout)).create ().get ();
		TypeManager.Peer peer = TypeManager.PeerOf (activity);
		assertEquals (managedType (), peer.typeName);
		assertEquals ("System.Int32, System.Private.CoreLib", peer.signature);
		assertArrayEquals (new Object[] { layout }, peer.arguments);
		assertNotNull (activity.findViewById (android.R.id.text1));
	}

	@Test
	public void subclassIsNotActivatedByMainActivity ()
	{
		// An anonymous subclass has another runtime class; null means activation happens only when
		// the instance is exactly MainActivity.
		assertNull (TypeManager.PeerOf (new MainActivity () {}));
		assertNull (TypeManager.PeerOf (new MainActivity (0) {}));
	}

	@Test
	public void referencesStayReachableUntilCleared ()
	{
		MainActivity activity = new MainActivity ();
		activity.monodroidClearReferences ();
		Object held = new Object ();
		WeakReference<Object> ref = new WeakReference<Object> (held);
		activity.monodroidAddReference (held);
		held = null;
		collect (ref, 3);
		assertNotNull (ref.get ());
		activity.monodroidClearReferences ();
		// System.gc is only a request, so more tries are allowed; the loop stops once the referent
		// is collected.
		collect (ref, 50);
		assertNull (ref.get ());
	}

	static void collect (WeakReference<Object> ref, int tries)
	{
		for (int i = 0; i < tries && ref.get () != null; i++)
			System.gc ();
	}

	@Test
	public void keyEventsGetThePeersAnswer () throws Exception
	{
		Activity activity = Launch.start ().get ();
		// Two presses, each a down and an up, give the four calls counted below.
		assertFalse (press (activity, KeyEvent.KEYCODE_DPAD_CENTER));
		assertFalse (activity.isFinishing ());
		assertTrue (press (activity, KeyEvent.KEYCODE_BACK));
		assertTrue (activity.isFinishing ());
		assertEquals (4, TypeManager.PeerOf (activity).calls.size ());
	}

	static boolean press (Activity activity, int code)
	{
		boolean down = activity.dispatchKeyEvent (new KeyEvent (KeyEvent.ACTION_DOWN, code));
		// The up is dispatched before down is tested, so both events always go out; the result is
		// true only if both were handled.
		return activity.dispatchKeyEvent (new KeyEvent (KeyEvent.ACTION_UP, code)) && down;
	}

	@Test
	public void userLeaveHintReachesThePeer () throws Exception
	{
		ActivityController<? extends Activity> controller = Launch.start ();
		controller.userLeaving ();
		assertEquals (java.util.List.of ("onUserLeaveHint"), TypeManager.PeerOf (controller.get ()).calls);
	}
}
