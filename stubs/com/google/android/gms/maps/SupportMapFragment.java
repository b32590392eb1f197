// Stand-in for the Maps SDK's SupportMapFragment (play-services-maps is not served in a usable form on Maven
// Central): a fragment whose view is a plain View (no tiles are drawn) and whose one GoogleMap keeps the map's
// state. getMapAsync hands that map, posted on the main looper, once the fragment's view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) {
            mainHandler.post(() -> callback.onMapReady(map));
        }
        waiting.clear();
    }

    /**
     * No thread check, unlike the Maps SDK, which throws IllegalStateException off the main
     * thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) {
            mainHandler.post(() -> callback.onMapReady(map));
        } else {
            waiting.add(callback);
        }
    }
}
