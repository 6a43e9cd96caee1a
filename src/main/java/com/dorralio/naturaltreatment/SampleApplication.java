/*
 * Sets up SimpleFacebook once per process, before any activity runs, and stores the application
 * context in SharedObjects. The configuration asks only for publish permission and defaults posts
 * to friends.
 */
package com.dorralio.naturaltreatment;

import android.app.Application;

import com.facebook.SessionDefaultAudience;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;
import com.sromku.simple.fb.utils.Logger;

public class SampleApplication extends Application
{
	
	
	public SampleApplication()
	{
		super();
		
	}
	
	
	@Override
	public void onCreate() {
	    super.onCreate();
	    // The application context lives as long as the process, so holding it statically does not
	    // keep an activity alive.
	    SharedObjects.context =this;

	    // initialize the SimpleFacebook
		Logger.DEBUG_WITH_STACKTRACE = true;
	   
		Permission[] permissions = new Permission[] {
		        Permission.PUBLISH_ACTION
		        };
		 
		// With askForAllPermissionsAtOnce set to false, permissions are not all requested in a
		// single step.
		SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder()
		        .setAppId(getString(R.string.face_book_app_id))
		        .setNamespace(getString(R.string.face_book_app_name_space))
		        .setPermissions(permissions)
		        .setDefaultAudience(SessionDefaultAudience.FRIENDS)
		        .setAskForAllPermissionsAtOnce(false)
		        .build();
		
		 SimpleFacebook.setConfiguration(configuration);

	    
	}
}
