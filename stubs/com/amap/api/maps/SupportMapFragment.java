// Stand-in for the AMap map SDK's SupportMapFragment: a support Fragment whose view is a plain green pane.
package com.amap.api.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private final AMap aMap = new AMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mapView = new FrameLayout(inflater.getContext());
        mapView.setBackgroundColor(Color.rgb(0xD4, 0xEC, 0xCF));
        aMap.mapView = mapView;
        return mapView;
    }

    public AMap getMap() {
        return aMap;
    }
}
