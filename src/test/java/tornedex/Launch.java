/*
 * start is shared with MainActivityTest, which reuses it for a resumed launcher activity; launch
 * itself asserts nothing and only prints, so it reports what the keys did without failing on it.
 */
package tornedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: does the host's part under Robolectric. It launches the package's launcher activity,
 * presses and releases each key named in -Dkeys (such as DPAD_CENTER,BACK), lets the user leave and
 * prints what happened. Run it with: mvn -B -q test -Dtest=Launch -Dkeys=DPAD_CENTER,BACK
 */
@RunWith (RobolectricTestRunner.class)
public class Launch
{
	/** Starts the activity that the package's launch intent names: create, start, resume and make it visible, which key dispatch needs. */
	static ActivityController<? extends Activity> start () throws Exception
	{
		Context context = RuntimeEnvironment.getApplication ();
		Intent intent = context.getPackageManager ().getLaunchIntentForPackage (context.getPackageName ());
		// getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
		// and asSubclass throws if the named class is not an Activity.
		Class<? extends Activity> type = Class.forName (intent.getComponent ().getClassName ()).asSubclass (Activity.class);
		return Robolectric.buildActivity (type, intent).setup ();
	}

	@Test
	public void launch () throws Exception
	{
		ActivityController<? extends Activity> controller = start ();
		Activity activity = controller.get ();
		// An unset property gives "", which splits into one empty element; empty elements are
		// skipped, so "DPAD_CENTER,,BACK" dispatches two keys.
		for (String key : System.getProperty ("keys", "").split (",")) {
			if (key.isEmpty ())
				continue;
			int code = KeyEvent.keyCodeFromString ("KEYCODE_" + key);
			boolean down = activity.dispatchKeyEvent (new KeyEvent (KeyEvent.ACTION_DOWN, code));
			boolean up = activity.dispatchKeyEvent (new KeyEvent (KeyEvent.ACTION_UP, code));
			System.out.println (key + ": down " + down + ", up " + up);
		}
		controller.userLeaving ();
		// PeerOf gives null for an activity that was never activated, which prints "peer: null".
		System.out.println ("peer: " + mono.android.TypeManager.PeerOf (activity));
		System.out.println ("finishing: " + activity.isFinishing ());
	}
}
