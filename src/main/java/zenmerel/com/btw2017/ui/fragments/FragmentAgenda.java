package zenmerel.com.btw2017.ui.fragments;

import adapters.TalksListAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.activities.ActivityAgenda;

import com.google.firebase.analytics.FirebaseAnalytics;

import constants.C;

import db.FirebaseManager;

/**
 * Fragment que muestra la lista de Talks correspondientes al dia
 * indicado
 *
 * Los Talks se muestran mediante un RecyclerView
 */

public class FragmentAgenda extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE"; //Strign constante para insertar Argumentos al Fragment
    private int day; //Dia correspondiente a los Talks visualizados

    private ActivityAgenda activityAgenda;

    private ProgressBar progressBar;

    private TalksListAdapter adapter;

    private FirebaseManager firebaseManager;

    private RecyclerView recyclerView;


    /**
     * En el metodo estatico newInstance preparamos el Fragment para poderle pasar el dia
     * y poderlo recoger en el metodo onCreate del ciclo de vida del propio Fragment
     *
     * @param day Dia a pasar al Fragment
     * @return El Fragment creado con los Argumentos correspondientes
     */
    public static FragmentAgenda newInstance(int day) {
        final Bundle bundle = new Bundle();
        bundle.putInt(ARG_PAGE, day);
        final FragmentAgenda fragmentAgenda = new FragmentAgenda();
        fragmentAgenda.setArguments(bundle);
        return fragmentAgenda;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; without arguments getArguments
        // returns null and this throws. A missing key yields day 0.
        day = getArguments().getInt(ARG_PAGE);
        // The cast requires the fragment to be attached to ActivityAgenda; any other host activity
        // throws ClassCastException here.
        activityAgenda = (ActivityAgenda) getActivity();
        adapter = new TalksListAdapter(activityAgenda);
        // The manager is created in onCreate, before onCreateView has assigned progressBar and
        // recyclerView, so any callback into this fragment must not arrive before the view exists.
        firebaseManager = new FirebaseManager(adapter, this, day);

        setAnalytics();

    }

    @Override
    public void onDestroy() {
        firebaseManager.removeValueEventListener();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_agenda, container, false);

        recyclerView = view.findViewById(R.id.fragment_agenda_rv);
        progressBar = view.findViewById(R.id.fragment_agenda_progress);

        // The adapter comes from onCreate, so the same adapter is reattached when the view is
        // recreated and keeps the data already loaded.
        setUpRecycler(recyclerView);

        return view;
    }

    private void setUpRecycler(RecyclerView view) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activityAgenda);
        view.setAdapter(adapter);
        view.setLayoutManager(layoutManager);

    }

    /**
     * Metodo para esconder el ProgressBar y mostrar el RecyclerView cuando se termina de cargar
     * los datos de Firebase sobre los Talks
     */
    public void disableProgressAndShowRv(){
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void setAnalytics(){
        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activityAgenda);
        final Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, C.SCREEN_CATEGORY_FIREBASE);
        // The event name carries the day number, for example day 2 gives "screen_fragment_day_2",
        // so each day page is logged apart.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "screen_fragment_day_" + day);
        mFirebaseAnalytics.logEvent("screen", bundle);
    }
}
