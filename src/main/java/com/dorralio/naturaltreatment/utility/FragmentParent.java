/*
 * Abstract fragment that hosts a stack of nested child fragments in one container view, whose id
 * must be set with initialize before addFragment is called. Each child is added with its class
 * name as both tag and back-stack name, so the top back-stack entry can be resolved to its
 * fragment; onSmSelected, onSmHide, getTop and back handling all use that lookup, and most cast
 * the result to FragmentNested. Back handling first notifies the top child, then pops only while
 * more than one entry remains, so the first child stays as the root.
 */
package com.dorralio.naturaltreatment.utility;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.dorralio.naturaltreatment.MainActivity;
import com.dorralio.naturaltreatment.R;

public abstract class FragmentParent extends Fragment
{
    /**
     * Integer.MIN_VALUE marks the holder id as not yet set, which is why initialize rejects it as
     * an argument.
     */
    private final int ILLEGAL_ID = Integer.MIN_VALUE;
    private int fragmentHolderId = ILLEGAL_ID;

    public void onSmSelected()
    {
        // The top entry sits at count - 1, so the child back stack must hold at least one entry
        // here.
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

    public void initialize (int viewLayoutId)
    {
        if (viewLayoutId == ILLEGAL_ID)
            throw new IllegalArgumentException("Invalid View Layout ID");
        fragmentHolderId = viewLayoutId;
    }

    /**
     * Detaching and reattaching in one transaction makes the fragment rebuild its view.
     */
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

        // Links the child to this parent before the transaction shows it.
        destination.setParent(this);

        FragmentManager manager = getChildFragmentManager();
        String className = destination.getClass().getName();

        Log.e(this.getClass().getSimpleName(),  "Count:66y " + manager.getBackStackEntryCount());
        // The first child is added without animation; later ones replace it with slide animations,
        // and the last two animations play when that entry is popped.
        if (manager.getBackStackEntryCount() > 0)
            manager.beginTransaction()
                    .setCustomAnimations( R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right)
                    .replace(fragmentHolderId, destination, className)
                    .addToBackStack(className).commit();
        else
            manager.beginTransaction().add(fragmentHolderId, destination, className).addToBackStack(className).commit();

    }
  
    /**
     * Returns true when one entry or fewer remains and nothing was popped. Otherwise it clears
     * MainActivity.forwardTransction and pops the top child.
     */
    public boolean onBackEvent ()
    {
    	boolean ans = false;
        onBackPressed();
        FragmentManager manager = getChildFragmentManager();

        Log.e(this.getClass().getSimpleName(), "Count " + manager.getBackStackEntryCount());

        if (manager.getBackStackEntryCount() > 1)
        {
            MainActivity.forwardTransction = false;
            manager.popBackStack();
        }
        else
        	ans = true;
        return ans;
    }

    public void backtoTransiton(Class destination)
    {
        FragmentManager manager = getChildFragmentManager();

        Log.i(this.getClass().getSimpleName(), "Count " + manager.getBackStackEntryCount());

        // Flag 0 pops the entries above the newest one named after the destination class, leaving
        // that one on top. If no entry has that name, nothing is popped.
        manager.popBackStack(destination.getName(), 0);
    }

    /**
     * Unlike onBackEvent, this pops even the last entry and leaves MainActivity.forwardTransction
     * alone.
     */
    public void goBack ()
    {
        onBackPressed();

        FragmentManager manager = getChildFragmentManager();
        manager.popBackStack();
    }

    /**
     * Returns the fragment tagged with the top entry's name, or null if none has that tag.
     */
    public Fragment getTop ()
    {
        FragmentManager manager = getChildFragmentManager();

        FragmentManager.BackStackEntry bse = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1);
        String str = bse.getName();

        Fragment frg = manager.findFragmentByTag(str);
        return frg;
    }

    private void onBackPressed()
    {
        FragmentManager.BackStackEntry bse = getChildFragmentManager().getBackStackEntryAt(getChildFragmentManager().getBackStackEntryCount() - 1);
        String str = bse.getName();

        ((FragmentNested)getChildFragmentManager().findFragmentByTag(str)).onBackPressed();
    }
}
