/*
 * Scrolls the country list so that the first entry under the letter touched on the side bar sits
 * at the top.
 */
package com.zaldefen.ulifeplus.ui.login;

import com.zaldefen.ulifeplus.views.country.SideBar;

class CountrySideBarListener implements SideBar.OnTouchingLetterChangedListener {
  final ChooseCountryActivity activity;

  CountrySideBarListener(ChooseCountryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTouchingLetterChanged(String letter) {
    //该字母首次出现的位置
    int position = activity.mCountryAdapter.getPositionForSection(letter.charAt(0));
    // -1 means no entry is found for that letter, so the list stays where it is.
    if (position != -1) {
      activity.mLayoutManager.scrollToPositionWithOffset(position, 0);
    }
  }
}
