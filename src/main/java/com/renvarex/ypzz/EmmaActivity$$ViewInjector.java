/*
 * Looks up each of the ten required views of an EmmaActivity by resource id and stores them in its
 * fields. It also routes clicks on the three tab containers to the activity's onClick, and clears
 * every field again on reset. The description string passed with each lookup names the field, and
 * the method where one is bound, for the finder's report when a view is absent.
 */
package com.renvarex.ypzz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class EmmaActivity$$ViewInjector
{
	/**
	 * The source is the object searched for views. The target is the activity whose
	 * package-visible fields are filled.
	 */
	public static void inject(ButterKnife.Finder finder, final EmmaActivity target, Object source)
	{
		View view;
		// findRequiredView requires a match, so a layout missing any of these ids stops injection
		// at that lookup rather than leaving a null field.
		view = finder.findRequiredView(source, R.id.emma_lay, "field 'emmaLay'");
		target.emmaLay = (LinearLayout) view;
			view = finder.findRequiredView(source, R.id.bottom_zixun_img, "field 'bottomZixunImg'");
		target.bottomZixunImg = (ImageView) view;
			view = finder.findRequiredView(source, R.id.bpttom_zixun_tv, "field 'bpttomZixunTv'");
		target.bpttomZixunTv = (TextView) view;
			// Each of the three tab containers gets its own listener. Each listener hands the
			// clicked view to target.onClick, which switches on the view's id to pick the tab.
			view = finder.findRequiredView(source, R.id.zixun_lay, "field 'zixunLay' and method 'onClick'");
		target.zixunLay = (LinearLayout) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
					target.onClick(p0);

			}

		});
			target.bottomFamlyImg = (ImageView) finder.findRequiredView(source, R.id.bottom_famly_img, "field 'bottomFamlyImg'");
		view = finder.findRequiredView(source, R.id.bpttom_famly_tv, "field 'bpttomFamlyTv'");
		target.bpttomFamlyTv = (TextView) view;
			view = finder.findRequiredView(source, R.id.famly_lay, "field 'famlyLay' and method 'onClick'");
		target.famlyLay = (LinearLayout) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
					target.onClick(p0);

			}

		});
			target.bottomMyImg = (ImageView) finder.findRequiredView(source, R.id.bottom_my_img, "field 'bottomMyImg'");
		view = finder.findRequiredView(source, R.id.bpttom_my_tv, "field 'bpttomMyTv'");
		target.bpttomMyTv = (TextView) view;
			view = finder.findRequiredView(source, R.id.my_lay, "field 'myLay' and method 'onClick'");
		target.myLay = (LinearLayout) view;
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

	/**
	 * Nulls all ten fields so the activity holds no view references once they are released.
	 */
	public static void reset(EmmaActivity target)
	{
		target.emmaLay = null;
			target.bottomZixunImg = null;
			target.bpttomZixunTv = null;
			target.zixunLay = null;
			target.bottomFamlyImg = null;
			target.bpttomFamlyTv = null;
			target.famlyLay = null;
			target.bottomMyImg = null;
			target.bpttomMyTv = null;
			target.myLay = null;

	}

}
