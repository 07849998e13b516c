package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Forwards a click to the activity; DebouncingOnClickListener drops rapid repeat clicks before
  * they arrive.
  */
 class FileListBindingClick2 extends DebouncingOnClickListener {
    final FileListActivity_ViewBinding binding;
    final FileListActivity activity;

    FileListBindingClick2(final FileListActivity_ViewBinding binding1, final FileListActivity activity1) {
        super();
        binding = binding1;
        activity = activity1;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
