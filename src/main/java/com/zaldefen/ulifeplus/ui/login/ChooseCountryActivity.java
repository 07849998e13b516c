/*
 * Shows a country list for the user to pick from, sorted by PinyinComparator, with a search box
 * that narrows the list and a letter side bar that jumps to a section. initEventAndData takes the
 * list from the intent extra, or loads it through AppUtils when the extra is absent, and hands it
 * to CountryAdapter. The listeners created there read mCountryAdapter and mLayoutManager back from
 * this activity, so both fields must be set before any touch, click or text event arrives. A
 * chosen item goes back to the caller through CountryItemClickListener.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.country.CountryAdapter;
import com.zaldefen.ulifeplus.views.country.PinyinComparator;
import com.zaldefen.ulifeplus.views.country.PinyinUtils;
import com.zaldefen.ulifeplus.views.country.SideBar;
import com.zaldefen.ulifeplus.views.country.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseCountryActivity extends BaseActivity {
    TextView mTextTitle;
    RecyclerView mRecyclerView;
    TextView mDialog;
    SideBar mSideBar;
    EditText mEtSearch;

    CountryAdapter mCountryAdapter;

    LinearLayoutManager mLayoutManager;

    private List<SortModel> mCountryList;

    /**
     * 根据拼音来排列RecyclerView里面的数据类
     */
    private PinyinComparator mPinyinComparator;

    @Override
    protected int getLayoutId() {
        // Sets the soft input mode as a side effect of supplying the layout; with ADJUST_PAN the
        // keyboard pans the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_choose_country;
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.choose_country_region);

        mPinyinComparator = new PinyinComparator();

        mSideBar.setTextView(mDialog);

        mSideBar.setOnTouchingLetterChangedListener(new CountrySideBarListener(this));

        // start puts the list under this key; a launch without the extra falls back to loading the
        // list here.
        mCountryList = getIntent().getParcelableArrayListExtra("EXTRA_COUNTRY_LIST");
        if (mCountryList == null) {
            mCountryList = AppUtils.loadCountryList(this);
        }
        // Sorting before the adapter is created means the first draw is already in pinyin order.
        Collections.sort(mCountryList, mPinyinComparator);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mCountryAdapter = new CountryAdapter(this, mCountryList);
        mRecyclerView.setAdapter(mCountryAdapter);

        mCountryAdapter.setOnItemClickListener(new CountryItemClickListener(this));

        mEtSearch.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Rebuilds the visible list from mCountryList for the search text. Empty text shows the whole
     * list. Text without Chinese is matched against name. Text with Chinese is turned into pinyin
     * and matched against each pinyin, ignoring case. Whichever branch runs, the result is sorted
     * and given to the adapter.
     */
    final void filterCountries(String txt) {
        List<SortModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(txt)) {
            // Here filterDateList is the same instance as mCountryList, so the sort below reorders
            // the master list in place.
            filterDateList = mCountryList;
        } else {
            filterDateList.clear();

            if (!PinyinUtils.containsChinese(txt.getBytes())) {
                for (SortModel sortModel : mCountryList) {
                    String name = sortModel.name;
                    // contains is case-sensitive, so "chi" does not match a name "China" while
                    // "Chi" does.
                    if (name.contains(txt)) {
                        filterDateList.add(sortModel);
                    }
                }
            } else {
                for (SortModel sortModel : mCountryList) {
                    String pinyin = sortModel.pinyin;
                    txt = PinyinUtils.toPinyin(txt);
                    //不区分大小写
                    if (pinyin.toUpperCase().contains(txt.toUpperCase())) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        }

        // Sorting again keeps the filtered result in pinyin order, whichever branch produced it.
        Collections.sort(filterDateList, mPinyinComparator);
        mCountryAdapter.setData(filterDateList);
    }

    /**
     * Opens the picker for a result with request code 0; picking an item returns result code 100
     * with the item under "EXTRA_COUNTRY".
     */
    public static void start(Activity activity, ArrayList<SortModel> list) {
        Intent intent = new Intent(activity, ChooseCountryActivity.class).putExtra("EXTRA_COUNTRY_LIST", list);

        activity.startActivityForResult(intent, 0);
    }
}
