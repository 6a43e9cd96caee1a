/*
 * Process-wide singleton that swaps top-level fragments in the activity container R.id.main_frame,
 * tagging each with its class name, and remembers the fragment it last moved to or passed over.
 * GoTo replaces the container's content and can record a back-stack entry; BackTo scans the
 * activity back stack from the top for a class name and pops down to it; the other methods reload
 * a fragment or pop one entry.
 */
package com.dorralio.naturaltreatment.utility;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dorralio.naturaltreatment.R;

public class FragmentTransitionController
{
    private static FragmentTransitionController _f_man;
    private Fragment _current;



    public static FragmentTransitionController getInstance()
    {
        if (_f_man == null)
            _f_man = new FragmentTransitionController();

        return _f_man;
    }

    public void GoTo (Fragment newFragment, Fragment context, boolean store_in_back_stack)
    {
        // Set before the commit, so getCurrentFragment reports the new fragment even though the
        // transaction runs later.
        _current = newFragment;

        FragmentTransaction transaction = context.getActivity().getSupportFragmentManager().beginTransaction();

        FragmentTrans(newFragment, context.getActivity(), newFragment.getClass().getName(), transaction, store_in_back_stack);
    }

    public void GoTo (Fragment newFragment, FragmentActivity context, boolean store_in_back_stack)
    {
        _current = newFragment;

        FragmentTransaction transaction = context.getSupportFragmentManager().beginTransaction();

        FragmentTrans(newFragment, context, newFragment.getClass().getName(), transaction, store_in_back_stack);
    }

    /**
     * Scans newest to oldest, updating _current to each entry's fragment, so after a match
     * _current is the destination. With entries A, B, C and destination A, the match comes at j =
     * 1 and two pops follow. With no match, j ends at 0, a warning is logged and _current is left
     * at the oldest entry's fragment.
     */
    public void BackTo(Class dest_class, Fragment context)
    {
        int count = context.getActivity().getSupportFragmentManager().getBackStackEntryCount();

        int j = count;

        int i = count;

        // i and j fall together, so i only bounds the loop.
        while (i > 0)
        {   
            FragmentManager.BackStackEntry bse = context.getActivity().getSupportFragmentManager().getBackStackEntryAt(j - 1);
            String str = bse.getName();
            _current = context.getActivity().getSupportFragmentManager().findFragmentByTag(str);

            if (str.equals (dest_class.getName()))
            {
                break;
            }
            
            j--;
            i--;
        }

        if (j > 0)
        {
            i = count;
            // Pops count - j entries: with three entries and a match at the bottom, j is 1 and two
            // pops leave the match on top.
            while (i > j)
            {
                PopBack(context.getActivity());
                i--;
            }
        }
        else
        {
            // Also reached when the back stack is empty, since j then starts at 0.
            Print.e(context, "!!! WARNING !!! Nothing found in Fragment Manager Back Stack");
        }
    }



    public void reload(Fragment frg)
    {
        FragmentTransaction ft = frg.getActivity().getSupportFragmentManager().beginTransaction();
        ft.detach(frg);
        ft.attach(frg);
        ft.commit();
    }

    public Fragment getCurrentFragment ()
    {
        return _current;
    }

    private void FragmentTrans(Fragment newFragment, FragmentActivity context, String name, FragmentTransaction transaction, boolean store_in_back_stack)
    {
        int count = context.getSupportFragmentManager().getBackStackEntryCount();

        // The first replacement, made while the back stack is empty, is not animated.
        if (count > 0)
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

        transaction.replace(R.id.main_frame, newFragment, name);
        // The back-stack name and the tag are the class name, which BackTo matches and looks up.
        if (store_in_back_stack)
            transaction.addToBackStack(name);

        transaction.commit();
    }

    /**
     * Pops the top entry when there is one; with an empty back stack it does nothing.
     */
    public void GoPreviousFragmentImmediately(FragmentActivity context)
    {
        FragmentManager fm = context.getSupportFragmentManager();

        if (fm.getBackStackEntryCount() > 0)
        {
            PopBack(context);   
        }
    }

    private void PopBack (FragmentActivity context)
    {
        context.getSupportFragmentManager().beginTransaction().setCustomAnimations(
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        context.getSupportFragmentManager().popBackStack();
    }
}
