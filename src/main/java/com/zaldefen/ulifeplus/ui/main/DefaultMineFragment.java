package com.zaldefen.ulifeplus.ui.main;

/**
 * Subclass that inherits all of MineFragment's behaviour and changes nothing.
 */
public class DefaultMineFragment extends MineFragment {

}
