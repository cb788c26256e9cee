package com.ixmeto.timefixtim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the banner of an ad service, which the code does not name: a plain view with the
 * one call the game makes on it. It loads nothing and uses no network; refresh() only redraws it.
 */
public class AdView extends View
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void refresh()
	{
		invalidate();
	}
}
