/*
 * Supplies a static splash page: the fragment inflates its own layout without attaching it to a
 * parent and returns it, keeping no state and handling no input.
 */
package com.zaldefen.ulifeplus.ui.splash.splashfragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldefen.ulifeplus.R;

public class SplashFragment0 extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment0_splash,null);
    }
}
