/*
 * Shows one OnboarderPage. newInstance puts the page into the fragment's arguments bundle as a
 * Serializable, and onCreateView reads it back to fill the three text views and pick the
 * background colour. Keeping the page in the arguments, rather than in a field, lets it survive
 * when the framework recreates the fragment.
 */
package zenmerel.com.btw2017.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zenmerel.com.btw2017.R;

import object.OnboarderPage;

/**
 * One onboarding page: title, subtitle and description on the background its flag picks.
 */
public class FragmentOnboarder extends Fragment {

    private static final String ARG_PAGE = "ARG_PAGE";

    /**
     * A fragment built with the plain constructor has no arguments, so onCreateView relies on
     * creation through this method.
     */
    public static FragmentOnboarder newInstance(OnboarderPage page) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PAGE, page);
        final FragmentOnboarder fragmentOnboarder = new FragmentOnboarder();
        fragmentOnboarder.setArguments(bundle);
        return fragmentOnboarder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_onboarder, container, false);
        final OnboarderPage page = (OnboarderPage) getArguments().getSerializable(ARG_PAGE);

        ((TextView) view.findViewById(R.id.onboarder_title)).setText(page.title);
        ((TextView) view.findViewById(R.id.onboarder_subtitle)).setText(page.subtitle);
        ((TextView) view.findViewById(R.id.onboarder_description)).setText(page.description);
        // A true flag picks the accent colour and false picks the primary colour.
        view.setBackgroundColor(getResources().getColor(page.backgroundColor ? R.color.accent : R.color.primary));

        return view;
    }
}
