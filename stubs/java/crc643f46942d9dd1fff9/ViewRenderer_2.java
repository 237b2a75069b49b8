package crc643f46942d9dd1fff9;

/**
 * Stand-in for the Xamarin.Forms view renderer base class: a view group that places no children.
 */
public class ViewRenderer_2
	extends android.view.ViewGroup
{
	public ViewRenderer_2 (android.content.Context context)
	{
		super (context);
	}

	public ViewRenderer_2 (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
	}

	public ViewRenderer_2 (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
	}

	@Override
	protected void onLayout (boolean changed, int l, int t, int r, int b)
	{
	}
}
