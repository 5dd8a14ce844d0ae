/*
 * Backs a ViewPager with fragments and tab titles kept in two parallel lists. addFragments appends
 * to both, so position i gives the i-th fragment and the i-th title, and getCount reads only the
 * fragment list.
 */
package adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager for the location tabs; pages and their titles are shown in the order they are added.
 */
public class LocalFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public LocalFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragments(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Shares its index with getItem; a position outside 0 to getCount() - 1 throws
        // IndexOutOfBoundsException from the list.
        return titles.get(position);
    }
}
