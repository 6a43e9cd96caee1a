package com.dorralio.naturaltreatment.utility;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.dorralio.naturaltreatment.MainActivity;
import com.dorralio.naturaltreatment.R;

/**
 * Hosts a stack of FragmentNested children in one container. Each child is tagged and
 * back-stack-named by its class name, which lets the top entry be found by tag.
 */
public abstract class FragmentParent extends Fragment
{
    /**
     * Sentinel meaning initialize has not been called yet.
     */
    private final int ILLEGAL_ID = Integer.MIN_VALUE;
    private int fragmentHolderId = ILLEGAL_ID;

    /**
     * Forwards to the top child. Needs a non-empty child back stack, since index count - 1 would
     * otherwise be -1.
     */
    public void onSmSelected()
    {
        FragmentManager.BackStackEntry bse = getChildFragmentManager().getBackStackEntryAt(getChildFragmentManager().getBackStackEntryCount() - 1);
        String str = bse.getName();

        ((FragmentNested)getChildFragmentManager().findFragmentByTag(str)).onSmSelected();
    }

    public void onSmHide()
    {
        FragmentManager.BackStackEntry bse = getChildFragmentManager().getBackStackEntryAt(getChildFragmentManager().getBackStackEntryCount() - 1);
        String str = bse.getName();

        ((FragmentNested)getChildFragmentManager().findFragmentByTag(str)).onSmHide();
    }

    /**
     * Must be called with the container view id before addFragment.
     */
    public void initialize (int viewLayoutId)
    {
        if (viewLayoutId == ILLEGAL_ID)
            throw new IllegalArgumentException("Invalid View Layout ID");
        fragmentHolderId = viewLayoutId;
    }

    public void reload(Fragment frg)
    {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.detach(frg);
        ft.attach(frg);
        ft.commit();
    }

    public void addFragment (FragmentNested destination)
    {
        if (fragmentHolderId == ILLEGAL_ID)
            throw new IllegalStateException("Did not set view layout for fragment transition.");

        destination.setParent(this);

        FragmentManager transaction = getChildFragmentManager();
        String className = destination.getClass().getName();

        Log.e(this.getClass().getSimpleName(),  "Count:66y " + transaction.getBackStackEntryCount());
        // The first child is added without animation. Later children replace the current one with
        // slide animations.
        if (transaction.getBackStackEntryCount() > 0)
            transaction.beginTransaction()
                    .setCustomAnimations( R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right)
                    .replace(fragmentHolderId, destination, className)
                    .addToBackStack(className).commit();
        else
            transaction.beginTransaction().add(fragmentHolderId, destination, className).addToBackStack(className).commit();

    }
  
    /**
     * The top child gets onBackPressed first. A pop happens only while more than one entry
     * remains, so the first child stays. Returns true when nothing was popped, leaving back
     * handling to the caller.
     */
    public boolean onBackEvent ()
    {
    	boolean ans = false;
        onBackPressed();
        FragmentManager transaction = getChildFragmentManager();

        Log.e(this.getClass().getSimpleName(), "Count " + transaction.getBackStackEntryCount());

        if (transaction.getBackStackEntryCount() > 1)
        {
            MainActivity.forwardTransction = false;
            transaction.popBackStack();
        }
        else
        	ans = true;
        return ans;
    }

    public void backtoTransiton(Class destination)
    {
        FragmentManager transaction = getChildFragmentManager();

        Log.i(this.getClass().getSimpleName(), "Count " + transaction.getBackStackEntryCount());

        // Flag 0 pops the entries above the named one and keeps that entry.
        transaction.popBackStack(destination.getName(), 0);
    }

    public void goBack ()
    {
        onBackPressed();

        FragmentManager transaction = getChildFragmentManager();
        transaction.popBackStack();
    }

    public Fragment getTop ()
    {
        FragmentManager transaction = getChildFragmentManager();

        FragmentManager.BackStackEntry bse = transaction.getBackStackEntryAt(transaction.getBackStackEntryCount() - 1);
        String str = bse.getName();

        Fragment frg = transaction.findFragmentByTag(str);
        return frg;
    }

    private void onBackPressed()
    {
        FragmentManager.BackStackEntry bse = getChildFragmentManager().getBackStackEntryAt(getChildFragmentManager().getBackStackEntryCount() - 1);
        String str = bse.getName();

        ((FragmentNested)getChildFragmentManager().findFragmentByTag(str)).onBackPressed();
    }
}
