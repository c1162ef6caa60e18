// Stand-in for .NET MAUI's activity base, which the .NET for Android build generates from the MAUI
// framework (a host that can't be had here). It extends android.app.Activity, as AppCompat is not served.
package crc6488302ad6e9e4df1a;

public class MauiAppCompatActivity
	extends android.app.Activity
{
	private final int contentLayoutId;

	public MauiAppCompatActivity ()
	{
		this (0);
	}

	public MauiAppCompatActivity (int contentLayoutId)
	{
		this.contentLayoutId = contentLayoutId;
	}

	protected void onCreate (android.os.Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		// As the AppCompat base does: the layout given to the constructor, 0 for none.
		if (contentLayoutId != 0)
			setContentView (contentLayoutId);
	}
}
