/*
 * Wires shared screen behavior for activities and fragments: it applies a font from assets to an
 * activity's content views, attaches click handlers to header icons, and takes over the hardware
 * back key. Header clicks hand navigation to the holder fragment. The back key goes to the parent
 * fragment's backtoTransiton. GoBack instead uses the FragmentTransitionController singleton,
 * either to a given class or straight to the previous fragment. The back-icon handler also clears
 * MainActivity.forwardTransction, a static flag shared with MainActivity.
 */
package com.dorralio.naturaltreatment.utility;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorralio.naturaltreatment.MainActivity;
import com.dorralio.naturaltreatment.R;
import com.dorralio.naturaltreatment.ui.AppsBanglaFragment;

import java.io.File;

public class ViewInstantiate
{

	/**
	 * Loads the font from assets again on every call and hands it, with the activity's content
	 * frame, to TypefaceHelper.
	 */
	public static void Instantiate(Activity context)
	{
		ViewGroup main_view=(ViewGroup) context.getWindow().
						getDecorView().findViewById(android.R.id.content);

		Typeface typeFace=
				Typeface.createFromAsset(context.getAssets(), "fonts/MYRIADPRO-REGULAR.OTF");

		TypefaceHelper.setViewGroupTypeface(main_view, typeFace);

	}

	/**
	 * Each handler reads holder only when it is clicked, so holder must stay attached while these
	 * views live. The Facebook icon casts holder's activity to MainActivity, so it throws
	 * ClassCastException inside any other activity.
	 */
	public static void InstantiateHeader(View main_view,
			final StringBuilder message,final FragmentNested holder)
	{
        //gotoApps Bangla
        ((ImageView)main_view.findViewById(R.id.iv_apps_bangla)).setOnClickListener
                (new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        holder.gotoFragment(new AppsBanglaFragment());
                    }
                });

		//Back the fragment
		((ImageView)main_view.findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				holder.goBack();
				MainActivity.forwardTransction=false;
			}
		});

		//Share the textView screen content
		((ImageView)main_view.findViewById(R.id.iv_scr_shot_shar)).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ToastMsg.Toast
						(holder.getActivity(),holder.getString(R.string.tst_share_your_screen_shot));

				// The screenshot is written to a file named by UniqueStuff.createUniqString, and
				// that file is what gets shared.
				Bitmap bm= ScreenShotTaker.takeScreenShot(holder.getActivity());

				File f=FileIO.writeBitmap(holder.getActivity(), UniqueStuff.createUniqString(), bm);

				//for local file
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("image/jpeg");
				// The receiving app gets the image as a file Uri pointing at f.
				sharingIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(f));
				holder.getActivity().startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});

        //Post in facebook

        ((ImageView)main_view.findViewById(R.id.iv_fb_share)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((MainActivity)holder.getActivity()).OnFacebookListenerPressed();
            }
        });

    }

	/**
	 * Only forwards to the hardware-key setup below.
	 */
	public static void InstantiateBackButton(FragmentParent frag_parent,Class des)
	{
		InstantiateHardwareBackButton(frag_parent,des);
	}

	private static void InstantiateHardwareBackButton(final FragmentParent frag_parent,final Class des)
	{
		//Hardware back button handle start
    	frag_parent.getView().setFocusableInTouchMode(true);
    	frag_parent.getView().requestFocus();

    	// The view was made focusable in touch mode and given focus above because a view's
    	// OnKeyListener receives key events only while that view holds focus.
    	frag_parent.getView().setOnKeyListener( new View.OnKeyListener()
    	{
    	      @Override
    	      public boolean onKey(View v, int keyCode, KeyEvent event)
    	      {
    	    	  boolean result=false;

    	          // Only the release of the back key is handled and consumed. The press, and every
    	          // other key, returns false and passes on to other handlers.
    	          if(event.getAction() == KeyEvent.ACTION_UP &&
    	        		  keyCode == KeyEvent.KEYCODE_BACK )
    	          {
    	        	  Print.e(frag_parent,"Default back button press handle");

    	        	BackButton(frag_parent,des);
    	        	result=true;
    	          }

    	          return result;
    	      }
    	});
    	//Hardware back button handle end
	}

	public static void BackButton(FragmentParent frag_parent,Class des)
	{
		frag_parent.backtoTransiton(des);
	}

	/**
	 * With a null class, prev_frag must be non-null, since its activity is read. Otherwise both
	 * arguments go to BackTo.
	 */
	public static void GoBack(Class c,Fragment prev_frag)
	{
		if (c!=null)
		{
			FragmentTransitionController.getInstance().BackTo(c,prev_frag);
		}
		else
		{
			FragmentTransitionController.getInstance()
					.GoPreviousFragmentImmediately(prev_frag.getActivity());
		}
	}
}
