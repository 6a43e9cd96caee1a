/*
 * Caches the default display's pixel size, density and dp size in static fields on the first
 * getInstance call, and converts between dp and pixels through the stored context's resources.
 */
package com.dorralio.naturaltreatment.utility;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

public class Device {

	private static Device _device;
	private static DisplayMetrics dm;
	private static Context _context;
	private static int _width;
	private static int _height;
	private static double _widht_in_dens;
	private static double _height_in_dens;
	private static float _dens;

	/**
	 * Only the first call measures the display. Later calls, even from another activity, return
	 * the same figures and only replace the stored context.
	 */
	public static Device getInstance(Activity context) {
		if (_device == null)
		{
			Display d = context.getWindowManager().getDefaultDisplay();
			_dens = context.getResources().getDisplayMetrics().density;
			_device = new Device();
			dm = new DisplayMetrics();
			d.getMetrics(dm);
			_width = dm.widthPixels;
			_height = dm.heightPixels;
			// Width in dp is pixels over density: 1080 px at density 3.0 gives 360.0.
			_widht_in_dens = (double) _width / _dens;
			_height_in_dens = (double) _height / _dens;
		}
		// The application context, so the static field keeps no activity alive.
		_context = context.getApplicationContext();
		
		return _device;
	}

	public int GetScreenWidthInPix()
	{
		return _width;
	}
	
	public int GetScreenHeightInPx()
	{
		return _height;		
	}
	
	public double GetScreenWidthInDPI()
	{
		return _widht_in_dens;
	}
	
	public double GetScreenHeightInDPI()
	{
		return _height_in_dens;
	}

	/**
	 * Diagonal of the dp width and height by Pythagoras: 360 and 640 give about 734.3.
	 */
	public double GetSizeInInch()
	{
		double x = Math.pow(_widht_in_dens, 2);
		double y = Math.pow(_height_in_dens, 2);

		double screenInches = Math.sqrt(x+y);

		return screenInches;
	}
	
	public float GetDensity()
	{
		return _dens;
	}
	
	public DisplayMetrics GetDisplayMetrics()
	{
		return dm;
	}
	
	/**
	 * Needs getInstance to have run first, because _context is set only there. The scale is
	 * densityDpi over 160: at 480 dpi, 10 dp becomes 30 px.
	 */
	public static float convertDpToPixel(float dp){
	    Resources resources = _context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    float px = dp * (metrics.densityDpi / 160f);
	    return px;
	}
	
	public static float convertPixelsToDp(float px){
	    Resources resources = _context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    float dp = px / (metrics.densityDpi / 160f);
	    return dp;
	}
}
