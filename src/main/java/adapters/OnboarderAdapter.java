/*
 * Pages through a list of OnboarderPage objects and turns each entry into a FragmentOnboarder when
 * the pager asks for it. The state-based base class lets fragments of pages far from view be
 * destroyed and rebuilt later.
 */
package adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import zenmerel.com.btw2017.ui.fragments.FragmentOnboarder;

import java.util.ArrayList;
import java.util.List;

import object.OnboarderPage;

public class OnboarderAdapter extends FragmentStatePagerAdapter {

    private List<OnboarderPage> pages = new ArrayList<>();

    public OnboarderAdapter(List<OnboarderPage> pages, FragmentManager fm) {
        super(fm);
        // Keeps the caller's list itself rather than a copy, so the page count follows that list.
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentOnboarder.newInstance(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
