/*
 * Feeds ViewPager2 pages from a fragment list set with setFragmentList. Pages are identified by
 * the fragments' hashCodes rather than their positions, so FragmentStateAdapter can tell when a
 * position now holds another fragment and drop the old one's state. setFragmentList does not
 * notify, so the caller must notify after setting or changing the list.
 */
package com.fenvanex.rainbowcity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter{

    private final static String TAG = "FragmentAdapter";
    private List<Fragment> fragmentList;

    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setFragmentList(List<Fragment> fragmentList){
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if(fragmentList != null && fragmentList.size() > position){
            return fragmentList.get(position);
        }
        // An index past the list, or a missing list, gets an empty Fragment, so the method never
        // returns null.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        // With no list there are zero pages, and getItemId is then never asked for a position.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        return fragmentList.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Ids are hashCodes, not positions, so an id is held when a listed fragment has it.
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (fragment.hashCode() == itemId) {
                    return true;
                }
            }
        }
        return false;
    }
}
