/*
 * Shows the final splash page, whose button leaves the guide screen for the login screen.
 * onCreateView inflates and binds the layout and keeps the Unbinder, which onDestroyView releases.
 * A click on the bound button reaches onViewClicked through the binding's listener.
 */
package com.zaldefen.ulifeplus.ui.splash.splashfragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.ui.splash.GuideActivity;

public class SplashFragment2 extends Fragment {

    Button btn;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment2_splash, null);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked() {
        // The cast requires the host to be a GuideActivity; any other host makes this line throw
        // ClassCastException.
        Activity activity = (GuideActivity) getActivity();
      startActivity(new Intent(getActivity(), LoginActivityCM.class));
      // Finishing the host after starting login takes the guide off the back stack, so Back from
      // login cannot return here.
      activity.finish();
    }
}
