/*
 * Supplies the agenda pager with three fixed pages, each a FragmentAgenda built for a one-based
 * number, and gives each tab a title read once from string resources in the constructor.
 */
package adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.fragments.FragmentAgenda;

public class AgendaFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must equal the length of tabTitles, because getPageTitle indexes that array with every
     * position below this count.
     */
    private final int PAGE_COUNT = 3;
    private String tabTitles[];
    private String valor;

    public AgendaFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.tabTitles = new String[]{context.getString(R.string.agenda_tab_1_title),
                context.getString(R.string.agenda_tab_2_title),
                context.getString(R.string.agenda_tab_3_title)};
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        valor = Integer.toString(position);
        // Positions start at zero, so position 0 yields newInstance(1) and position 2 yields
        // newInstance(3).
        return FragmentAgenda.newInstance(position + 1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
