/*
 * Binds the LaunchActivity's enter button and sends its clicks to the activity's onClick. reset
 * clears that field.
 */
package com.renvarex.ypzz;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

public class LaunchActivity$$ViewInjector
{
	/**
	 * The lookup is required, so a layout without this button stops injection here.
	 */
	public static void inject(ButterKnife.Finder finder, final LaunchActivity target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.btn_guide_enter, "field 'btn_guide_enter' and method 'onClick'");
		target.btn_guide_enter = (Button) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
					target.onClick(p0);

			}

		});
	
	}

	public static void reset(LaunchActivity target)
	{
		target.btn_guide_enter = null;

	}

}
