/*
 * Returns the tapped country to whoever started the picker, then closes the picker.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.content.Intent;
import android.view.View;

import com.zaldefen.ulifeplus.views.country.CountryAdapter;
import com.zaldefen.ulifeplus.views.country.SortModel;

class CountryItemClickListener implements CountryAdapter.OnItemClickListener {
  final ChooseCountryActivity activity;

  CountryItemClickListener(ChooseCountryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    // position indexes the adapter's current data, which after a search is the filtered list.
    SortModel itemData = activity.mCountryAdapter.getItem(position);
    Intent intent = new Intent();
    intent.putExtra("EXTRA_COUNTRY", itemData);
    // LoginActivity.onActivityResult acts only on this result code, 100.
    activity.setResult(100, intent);
    activity.finish();
  }
}
