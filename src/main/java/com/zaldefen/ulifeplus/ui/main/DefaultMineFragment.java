package com.zaldefen.ulifeplus.ui.main;

import android.os.Bundle;
import android.view.View;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.cloud.subscribtion.CloudStatusListActivity;

/**
 * MineFragment with the entry to the cloud service of every device.
 */
public class DefaultMineFragment extends MineFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.mine_miv_cloud).setOnClickListener(v -> readyGo(CloudStatusListActivity.class));
    }
}
