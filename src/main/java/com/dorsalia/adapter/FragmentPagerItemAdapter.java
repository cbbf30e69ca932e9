/*
 * Serves pages and tab titles to a ViewPager from two parallel lists. addFragment and
 * clearFragment keep the lists the same length, so index i in one always matches index i in the
 * other.
 */
package com.dorsalia.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorsalia.fragment.ScrollFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerItemAdapter extends FragmentStatePagerAdapter {

    private final List<ScrollFragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public FragmentPagerItemAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(ScrollFragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    public void clearFragment() {
        mFragmentList.clear();
        mFragmentTitleList.clear();
    }

    @Override
    public ScrollFragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * This replaces an existing title only: a position not yet added makes set throw
     * IndexOutOfBoundsException. notifyDataSetChanged then lets attached views pick up the new
     * title.
     */
    public void setTitle(int position, String title) {
        mFragmentTitleList.set(position, title);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    /**
     * Positions at or past the page count answer false instead of throwing, so callers may ask
     * about a page that is not there.
     */
    public boolean canScrollVertically(int position, int direction) {
        if (position < mFragmentList.size()) {
            return getItem(position).canScrollVertically(direction);
        }
        return false;
    }
}
