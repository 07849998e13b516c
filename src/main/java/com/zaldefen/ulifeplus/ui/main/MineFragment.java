/*
 * Screen showing the stored user name, with rows that open web pages (feedback, FAQ, user
 * agreement), the about and settings screens, or a logout confirmation. MineFragment_ViewBinding
 * fills the view fields and wires each row to onViewClicked, so the fields are null before binding
 * and after unbind.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.platform.session.AppConfig;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseFragment;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.ui.about.AboutActivityCM;
import com.zaldefen.ulifeplus.ui.psw.modify.MineSettingActivity;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;
import com.zaldefen.ulifeplus.util.ActivityUtils;
import com.zaldefen.ulifeplus.views.ItemView;

public class MineFragment extends BaseFragment<MinePresent> implements MainSectionMarker {

    /**
     * Assigned by MineFragment_ViewBinding, not in this class; initViews reads it, so it depends
     * on the binding having run first.
     */
    TextView mineTvUsername;
    ItemView mineMivFeedback;
    ItemView mineMivFAQ;
    ItemView mineMivUserAgreement;
    ItemView mineMivAbout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void handleArguments(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        mineTvUsername.setText(UserInfo.getUserName());
    }

    @Override
    protected void lazyLoad() {

    }

    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.mine_miv_feedback:
                // The feedback list URL follows the selected server: the name "CN_URL" picks the
                // _cn resource, and any other server name picks the _en one.
                final String Url=TextUtils.equals(AppConfig.getServerInfo().getName(),"CN_URL") ? getString(R.string.feedback_list_url_cn):getString(R.string.feedback_list_url_en);
                WebPageActivity.startWithCache(activity, getString(R.string.feedback_page_title), Url, null, true);
                break;
            case R.id.mine_miv_FAQ:
                // region 102 selects the Chinese FAQ page
                WebPageActivity.start(activity, getString(R.string.faq), getString(AppConfig.region == 102 ? R.string.faq_url_cn : R.string.faq_url_en), "");
                break;
            case R.id.mine_miv_user_agreement:
                // Unlike the FAQ row, which passes an empty string, this passes the local_uri
                // string as the fourth argument.
                WebPageActivity.start(activity, getString(R.string.user_agreement),  getString(R.string.user_agreement_url),  getString(R.string.local_uri).toString());
                break;
            case R.id.mine_miv_about:
                readyGo(AboutActivityCM.class);
                break;
            case R.id.mine_miv_setting:
                readyGo(MineSettingActivity.class);
                break;
            case R.id.mine_miv_logout:
                // Logout goes through a confirmation dialog: only the positive button calls
                // ActivityUtils.logout, and the negative one just dismisses.
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle(R.string.logout_notice);
                dialog.setMessage(R.string.logout_confirm);
                dialog.setPositiveButton(R.string.string_logout, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.logout(getActivity(), true);
                    }
                });
                dialog.setNegativeButton(R.string.config_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }
}
