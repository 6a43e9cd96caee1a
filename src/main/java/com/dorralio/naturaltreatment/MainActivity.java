/*
 * Runs the app's single screen: a sliding menu, a banner ad, an interstitial ad, and buttons for a
 * web link, screenshot sharing, back and a Facebook feed post. onCreate starts ATaskLoadData,
 * which parses group.xml and the nested layerN folders on a background thread and builds an exit
 * entry followed by one menu entry per group. onPostExecute then adds each entry as a hidden
 * fragment and shows the first group. Back handling goes through the static
 * SMEvent.parent_fragment, which stays null until loading finishes. Facebook posting logs in first
 * when needed, and the login listener then publishes the feed.
 */
package com.dorralio.naturaltreatment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.dorralio.naturaltreatment.sliding_menu.ExitApp;
import com.dorralio.naturaltreatment.sliding_menu.SMEvent;
import com.dorralio.naturaltreatment.sliding_menu.SMItemSelection;
import com.dorralio.naturaltreatment.sliding_menu.SMPacker;
import com.dorralio.naturaltreatment.sliding_menu.SlidingMenuFragment;
import com.dorralio.naturaltreatment.ui.IAdView;
import com.dorralio.naturaltreatment.ui.IMenu;
import com.dorralio.naturaltreatment.ui.StoryFragment;
import com.dorralio.naturaltreatment.utility.AppRater;
import com.dorralio.naturaltreatment.utility.ConnectionDetector;
import com.dorralio.naturaltreatment.utility.FileIO;
import com.dorralio.naturaltreatment.utility.Print;
import com.dorralio.naturaltreatment.utility.ScreenShotTaker;
import com.dorralio.naturaltreatment.utility.ToastMsg;
import com.dorralio.naturaltreatment.utility.UniqueStuff;
import com.dorralio.naturaltreatment.xml_ele.GroupHandler;
import com.dorralio.naturaltreatment.xml_ele.GroupObj;
import com.dorralio.naturaltreatment.xml_ele.Layer1Handler;
import com.dorralio.naturaltreatment.xml_ele.Layer2Handler;
import com.dorralio.naturaltreatment.xml_ele.XmlLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnPublishListener;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends SlidingFragmentActivity implements IAdView,IMenu
{
	/**
	 * Menu entries, filled by ATaskLoadData on its background thread and read on the UI thread in
	 * onPostExecute. Index 0 is always the exit entry, and the groups follow in group.xml order.
	 */
	private ArrayList<SMEvent> event_list = new ArrayList<SMEvent>();

	/**
	 * Kept so onDestroy can cancel the load.
	 */
	private AsyncTask<String, Integer, String> loadData;

	private InterstitialAd interstitial;

	

	private FragmentManager fragmentManager;

	private FragmentTransaction fragmentTransaction;

	private ImageView logo;

	ImageView appsBangla;

	ImageView back;

	SMPacker smPacker;

	private ArrayList<GroupObj> groupObjs;

	/**
	 * Static, so it outlives a single activity instance; in this class it is only ever set to
	 * false, by the back image.
	 */
	public static boolean forwardTransction = true;

	private SlidingMenuFragment mFrag;

	SlidingMenu sm;

	private AdView mAdView;

	AdRequest adRequest;
	
	private SimpleFacebook mSimpleFacebook;

	// facebook filds
		public static String status_text_facebook = "";
		/**
		 * Both static fields are reset by OnFacebookListenerPressed before each share attempt.
		 */
		public static boolean face_book_log_in_checker = false;
		
		
		 /**
		  * Only onLogin acts, and it publishes the feed. Failures, exceptions and declined
		  * permissions produce no visible response.
		  */
		 final OnLoginListener onLoginListener = new OnLoginListener()
		    {

				@Override
				public void onFail(String reason)
				{
					
				}

				@Override
				public void onException(Throwable throwable)
				{
					
				}

				@Override
				public void onThinking()
				{
					// show progress bar or something to the user while login is happening
				}

				@Override
				public void onLogin()
				{
				
					feedDialog();
								
				}

				@Override
				public void onNotAcceptingPermissions(Permission.Type type)
				{
					
				}
		    };
		    
		   
	@Override
	protected void onResume()
	{
		super.onResume();
		// The SimpleFacebook instance is fetched again on every resume, not only in onCreate.
		mSimpleFacebook = SimpleFacebook.getInstance(this);
				AppRater.app_launched(this);
		Print.e(this, "onResume");
		if (mAdView != null)
		{
			mAdView.resume();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Print.e(this, "pause");
		if (mAdView != null)
		{
			mAdView.pause();
		}
	}

	@Override
	public void onBackPressed()
	{
		// Does not call super. Back is handled only by the current parent fragment, which is first
		// set in onPostExecute, so back does nothing until loading has finished.
		Print.e(this, "On back press");
		if (SMEvent.parent_fragment != null)
			SMEvent.parent_fragment.onBackEvent();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature must run before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);
		
		// The interstitial is only configured here; nothing loads until show() calls setUpInAdd.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.ad_inter_unit_id));
		
		logo = (ImageView) findViewById(R.id.logo);
		logo.setVisibility(View.VISIBLE);
		
		Print.e(this, "onCreate");
		// The logo stays visible as a loading indicator until onPostExecute hides it.
		loadData = new ATaskLoadData().execute("");
		
		mSimpleFacebook = SimpleFacebook.getInstance(this);
		// Create and init menu
				smPacker = new SMPacker(this);
				// smPacker gets event_list before loading has filled it; onPostExecute calls
				// invalidateListview once entries exist so the menu can refresh.
				smPacker.setItems(event_list);
				smPacker.Pack(savedInstanceState);
				
				appsBangla = (ImageView) findViewById(R.id.iv_apps_bangla);
				appsBangla.setOnClickListener(new View.OnClickListener()
				{
		
					@Override
					public void onClick(View v)
					{
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(getString(R.string.apps_bangla_web_view_url)));
						startActivity(i);
					}
				});
				
				back= (ImageView) findViewById(R.id.iv_back);
				back.setOnClickListener(new View.OnClickListener()
				{
		
					@Override
					public void onClick(View v)
					{
						// Does the same as the hardware back key, and also clears
						// forwardTransction.
						if (SMEvent.parent_fragment != null)
							SMEvent.parent_fragment.onBackEvent();
					forwardTransction = false;
					}
				});
				
				
				
				
				ImageView screen_shot_share = (ImageView) findViewById(R.id.iv_scr_shot_shar);
				screen_shot_share.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// Captures the current screen, writes it to a file with a unique name, and
						// offers it to any app that accepts image/jpeg through a chooser.
						ToastMsg.Toast(MainActivity.this,
								getString(R.string.tst_share_your_screen_shot));
		
						// take screen-shot
						Bitmap bm = ScreenShotTaker
								.takeScreenShot(MainActivity.this);
						// write bm in to the file
						File f = FileIO.writeBitmap(MainActivity.this,
								UniqueStuff.createUniqString(), bm);
		
						Intent sharingIntent = new Intent(
								android.content.Intent.ACTION_SEND);
						sharingIntent.setType("image/jpeg");
						sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM,
								Uri.fromFile(f));
		
						// finally start share activity
						startActivity(Intent.createChooser(sharingIntent,
								"Share via"));
					}
				});
				
				ImageView fb_btn= (ImageView) findViewById(R.id.iv_fb_share);
				fb_btn.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						OnFacebookListenerPressed();
					}
				});
				
		// banner and int addview

		setUpBannerAddview();

			// The ad is shown as soon as it loads. On close, the banner is restored: hidden while
			// a story is viewed (StoryFragment.storyView), visible otherwise.
			interstitial.setAdListener(new AdListener()
			{
				@Override
				public void onAdLoaded()
				{
					displayInterstitial();
				}

				@Override
				public void onAdClosed()
				{
					{
						if (StoryFragment.storyView)
						{

							mAdView.setVisibility(View.INVISIBLE);
						}
						else
						{
							mAdView.setVisibility(View.VISIBLE);
						}
						super.onAdClosed();
					}

				}
			});
		
	}
		
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every activity result on to SimpleFacebook so it can complete the flows it
		// started from this activity.
		mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
	}
	

	/**
	 * The feed text, picture and link all come from string resources. The publish callbacks are
	 * empty, so success or failure is not reported to the user.
	 */
	private void feedDialog()
	   	{
	   	Feed feed = new Feed.Builder()
	   		    .setMessage(getString(R.string.fb_message))
	   		    .setName(getString(R.string.fb_name))
	   		    .setCaption(getString(R.string.fb_caption))
	   		    .setDescription(getString(R.string.fb_description))
	   		    .setPicture(getString(R.string.app_icon_link))
	   		    .setLink(getString(R.string.app_playstore_link))
	   		    .build();

	   		mSimpleFacebook.publish(feed, true, new OnPublishListener()
	   		{
	   		    @Override
	   		    public void onException(Throwable throwable)
	   		    {
	   		        {
	   			    }
	   		    } 
	   		    @Override
	   		    public void onFail(String reason)
	   		    {

	   		    }
	   		   

	   		    @Override
	   		    public void onComplete(String response)
	   		    {
	   		    	
	   		    }
	   		});
	   	
	   	}
	
	 public void OnFacebookListenerPressed()
	    {    
		  // Without a network, the tap does nothing and shows no message.
		  if(ConnectionDetector.isNetworkPresent(this)==true)
		  {
	    	status_text_facebook = "";
	    	face_book_log_in_checker = false;
	    	
	    	// If already logged in, the feed is published at once; otherwise login runs and
	    	// onLoginListener publishes on success.
	    	runOnUiThread(new Runnable() {

				@Override
				public void run()
				{
					// log in in to facebook
					if(mSimpleFacebook.isLogin())
					{
						feedDialog();
					}
					else
					{
					mSimpleFacebook.login(onLoginListener);
					
					}
				}
			});
	    	
		  }
	    }

	@Override
	public void show()
	{
		Print.e(this, "Show In add");
		setUpInAdd();
	}
	
	@Override
	public void onDestroy()
	{

		// The listener is detached so a late load or close cannot display an ad or touch mAdView
		// after destruction.
		if (interstitial != null)
		{
			interstitial.setAdListener(null);
		}
		Print.e(this, "onDestroy");
		// A load still running must not add its fragments to this destroyed activity.
		loadData.cancel(true);
		if (mAdView != null)
		{
			mAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onStop()
	{
		Print.e(this, "onStop");
		super.onStop();
	}

	private void setUpBannerAddview()
	{

		mAdView = (AdView) findViewById(R.id.adViewBanner);

		// This local request shadows the adRequest field, which only setUpInAdd assigns.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);
	}

	private void setUpInAdd()
	{

		// Create ad request.
		adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
	}

	public void displayInterstitial()
	{
		// If the ad is not loaded, the call does nothing. onAdLoaded is the normal caller, so it
		// is usually loaded by then.
		if (interstitial.isLoaded())
		{
			interstitial.show();

		}

	}

	/**
	 * The matching buttons are wired directly in onCreate, so these IMenu callbacks stay empty.
	 */
	@Override
	public void appsBanglaWebView()
	{
	}

	@Override
	public void screenShare()
	{
	}

	@Override
	public void facebookShare()
	{
	}

	@Override
	public void back(int resId)
	{
		// Lets fragments swap the back button's image.
		back.setBackgroundResource(resId);
	}
	
	public void setBannerVisibility(int visibility)
	{
		// Expects a View visibility constant such as View.VISIBLE, INVISIBLE or GONE.
		mAdView.setVisibility(visibility);
	}
	
	private class ATaskLoadData extends AsyncTask<String, Integer, String>
	{

		
		public ATaskLoadData()
		{
			super();
		}

		/**
		 * Folder numbers are the 1-based loop indexes. For the second group, third sub-group and
		 * first story, the paths are layer2/sub_group.xml, layer2/layer3/root.xml and
		 * layer2/layer3/story1.xml.
		 */
		@Override
		protected String doInBackground(String... params)
		{

			// read group parser
			GroupHandler gh = XmlLoader.parseGroup("group.xml",
					MainActivity.this);

			// layer1 parser
			Layer1Handler layer1hand;
			String subGroupFolderLocation;

			// layer2 parser
			Layer2Handler layer2hand;
			String singleStoryFolderLocation;

			// The divider colour is read once and shared by every menu entry, including the exit
			// entry added next.
			int div_col = getResources().getColor(R.color.ThDivider);
			
			
			// Exit button
			event_list.add(new ExitApp(MainActivity.this, smPacker,new StringBuilder(
					getString(R.string.tv_exit_app)),28,div_col));
							
			
			// main loop
			for (int i = 0; i < gh.getGroups().size(); i++)
			{
				// Group i's files live in folder layer(i+1), matching its position in group.xml.
				String groupFolderName = "layer" + (i + 1);

				// group xml loader
				subGroupFolderLocation = groupFolderName + "/sub_group.xml";
				layer1hand = XmlLoader.parseLayer1(subGroupFolderLocation,
						MainActivity.this);
				for (int j = 0; j < layer1hand.getLayer1Objs().size(); j++)
				{
					

					// layer1 xml loaded
					singleStoryFolderLocation = groupFolderName + "/"
							+ "layer" + (j + 1) + "/root.xml";

					// parse layer2 root
					layer2hand = XmlLoader.parseLayer2(
							singleStoryFolderLocation, MainActivity.this);
					// Each story object stores the path of its own XML file; only the path is set
					// here.
					for (int k = 0; k < layer2hand.getLayer2Objs().size(); k++)
					{
						// set story path
						layer2hand
								.getLayer2Objs()
								.get(k)
								.SetStoryPath(
										groupFolderName
												+ "/"
												+ "layer"
												+ (j + 1)
												+ "/"
												+ "story"
												+ (k + 1)
												+ ".xml");
					}
					// The sub-group keeps its root.xml path and takes the parsed story objects as
					// children.
					layer1hand.getLayer1Objs().get(j)
							.setLayaer2RootPath(singleStoryFolderLocation);

					layer1hand.getLayer1Objs().get(j)
							.addLayer2Objs(layer2hand.getLayer2Objs());

				}
				// The group gets its sub_group.xml path and its parsed sub-groups before its menu
				// entry is created from them.
				gh.getGroups().get(i).setLayaer1RootPath(subGroupFolderLocation);
				
				gh.getGroups().get(i)
						.addLayer1Objs(layer1hand.getLayer1Objs());
				// Add group in to ui menu
				
				event_list.add(new SMItemSelection(MainActivity.this,
						smPacker,gh.getGroups().get(i).getName(),
						22, div_col,layer1hand
								.getLayer1Objs()));

			}

		
			// The result is unused; onPostExecute works from event_list.
			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			// onPostExecute already runs on the UI thread, so runOnUiThread executes this at once.
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					
					for (SMEvent e : event_list)
					{
						// Each entry gets its own transaction: it is added to main_frame, tagged
						// with its class name, and hidden.
						fragmentManager = getSupportFragmentManager();
						fragmentTransaction = fragmentManager
								.beginTransaction();
						fragmentTransaction.add(R.id.main_frame, e, e.getClass().getName());
						fragmentTransaction.hide(e);
						fragmentTransaction.commit();
					}
					// Index 1 is the first group after ExitApp. With no groups, it does not exist.
					SMEvent.parent_fragment =event_list.get(1);
					//first show
					fragmentManager
					.beginTransaction()
					.show(event_list.get(1)).commit();
					
					// hide pb
					logo.setVisibility(View.GONE);
					// invalidate listview
					smPacker.viewPopupVisible();
					// The menu is refreshed only now that event_list holds every entry.
					smPacker.invalidateListview();
				

				}
			});
		}

		@Override
		protected void onPreExecute()
		{
			// Pass-through; nothing is prepared before loading.
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values)
		{
			// No progress is published, so this hook does nothing.
			super.onProgressUpdate(values);
		}

	}
}
