/*
 * Shows the event location on a Google map held in a MapFragment from the activity. onCreateView
 * inflates the layout, finds that MapFragment by id and asks for the map asynchronously. The map
 * is only usable in onMapReady, which stores it and then enables zoom controls and gestures, adds
 * one marker and moves the camera to a fixed point.
 */
package zenmerel.com.btw2017.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zenmerel.com.btw2017.R;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Objects;

/**
 * Clase Fragment que muestra la ubicacion del evento en un mapa
 */

public class FragmentLocalEvento extends Fragment implements OnMapReadyCallback {

    private GoogleMap map;
    private MapFragment mapFragment;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_local_evento, container, false);
        initViews();
        loadMap();
        return view;
    }

    private void initViews(){
        // MapFragment is an android.app fragment, so it is looked up through the activity's
        // framework FragmentManager. requireNonNull throws NullPointerException when the fragment
        // has no activity.
        mapFragment = (MapFragment) Objects.requireNonNull(getActivity()).getFragmentManager().findFragmentById(R.id.fragment_location_evento_map);
    }

    private void loadMap(){
        // The result arrives later through onMapReady, so map stays null until then.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // map is assigned only here, so every method that uses it must run after this callback.
        map = googleMap;
        setUpMap();
    }

    private void setUpMap() {
        // LatLng takes latitude first, then longitude.
        final LatLng eventoLoc = new LatLng(43.2572026, -2.9297048);

        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setAllGesturesEnabled(true);

        insertMapMark(eventoLoc);
        zoomCamera(eventoLoc);

    }

    private void insertMapMark(LatLng eventoLoc){
        map.addMarker(new MarkerOptions()
                .position(eventoLoc)
                .title("BilboRock"));

    }

    private void zoomCamera(LatLng eventoLoc){
        final CameraUpdate center = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(eventoLoc)
                .zoom(17.55F)
                .build());
        // moveCamera applies the new position at once, without animation.
        map.moveCamera(center);
    }

}
