package com.Ralvatro.transfermyfiles.materialtabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.Ralvatro.transfermyfiles.ControlActivity;
import com.Ralvatro.transfermyfiles.Settings;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    CharSequence[] Titles; //This will Store the Titles of the Tabs which are Going to be passed when ViewPagerAdapter is created
    int NumbOfTabs; //Store the number of tabs, this will also be passed when the ViewPagerAdapter is created

    // Build a Constructor and hold the values
    public ViewPagerAdapter(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabs) {
        super(fm);

        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabs;
    }

    //This method return the fragment for the every position in the View Pager
    @Override
    public Fragment getItem(int position) {

        // if the position is 0 we are returning the First tab
        // otherwise we are returning the Second tab
        if(position == 0)
        {
            return new ControlActivity();
        }
        else
        {
            return new Settings();
        }
    }

    // This method return the titles for the Tabs in the Tab Strip
    @Override
    public CharSequence getPageTitle(int position) {
        return Titles[position];
    }

    // This method return the Number of tabs for the tabs Strip

    @Override
    public int getCount() {
        return NumbOfTabs;
    }
}
