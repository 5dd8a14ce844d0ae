/*
 * Shows the workshop location on a Google map held in a MapFragment from the activity.
 * onCreateView inflates the layout, finds the MapFragment by id and requests the map
 * asynchronously. Once onMapReady delivers the map, it is stored and set up with zoom controls,
 * gestures, a single marker and a camera move to one fixed point.
 */
package zenmerel.com.btw2017.ui.fragments;

import android.os.Bundle;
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

public class FragmentLocalTalleres extends Fragment implements OnMapReadyCallback {

    private GoogleMap map;
    private MapFragment mapFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_local_talleres, container, false);
        initViews();
        loadMap();
        return view;
    }

    private void initViews(){
        // MapFragment is an android.app fragment, so the lookup goes through the activity's
        // framework FragmentManager.
        mapFragment = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.fragment_location_taller_map);
    }

    private void loadMap(){
        // This fragment is passed as the callback, so onMapReady receives the map later and map
        // stays null until then.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The setup methods below read this field, so they only work after this assignment.
        map = googleMap;
        setUpMap();
    }

    private void setUpMap() {
        // LatLng takes latitude first, then longitude.
        final LatLng tallerLoc = new LatLng(43.2612426, -2.9302642);

        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setAllGesturesEnabled(true);

        insertMapMark(tallerLoc);
        zoomCamera(tallerLoc);

    }

    private void insertMapMark(LatLng tallerLoc) {
        map.addMarker(new MarkerOptions()
                .position(tallerLoc)
                .title("Ve (Bilbo)"));
    }

    private void zoomCamera(LatLng tallerLoc){
        final CameraUpdate center = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(tallerLoc)
                .zoom(17.55F)
                .build());
        // moveCamera jumps straight to the position, without animation.
        map.moveCamera(center);
    }

}
