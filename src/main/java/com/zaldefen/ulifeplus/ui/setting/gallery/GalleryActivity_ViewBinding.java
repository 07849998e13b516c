/*
 * Binds the gallery screen's views to GalleryActivity's fields, attaches click listeners, and
 * later undoes both. The constructor looks up each id in the source view, casts it, stores it on
 * the target, and keeps each clickable view in a private field. unbind relies on those fields to
 * detach the listeners and clear every reference. unbind can run once, and a second call throws.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;

public class GalleryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; while it is non-null the binding is still active.
     */
    private GalleryActivity target;

    /**
     * The clickable views, kept only so that unbind can remove their listeners.
     */
    private View selectAllButtonView;
    private View selectAllCheckBoxView;
    private View deleteButtonView;
    private View rightTextView;
    private View selectVideoView;
    private View selectPictureView;
    private View backImgView;

    @UiThread
    public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
        // Every lookup is required, so a layout lacking any of these ids fails here with the
        // description text that names the field.
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_selectAll, "field 'mBtnSelectAll' and method 'onViewClicked'");
        target.mBtnSelectAll = Utils.castView(view, R.id.btn_selectAll, "field 'mBtnSelectAll'", Button.class);
        selectAllButtonView = view;
        view.setOnClickListener(new SelectAllButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cbox_select_all, "field 'mCBoxSellectAll' and method 'onViewClicked'");
        target.mCBoxSellectAll = Utils.castView(view, R.id.cbox_select_all, "field 'mCBoxSellectAll'", CheckBox.class);
        selectAllCheckBoxView = view;
        view.setOnClickListener(new SelectAllCheckBoxClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
        target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
        deleteButtonView = view;
        view.setOnClickListener(new DeleteButtonClickListener(this, target));
        // The select menu and the recycler view get no click listener, so no private field keeps
        // them.
        target.mSelectMenu = Utils.findRequiredView(source, R.id.select_menu, "field 'mSelectMenu'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", GosSwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new RightTextClickListener(this, target));
        target.mTvNoFilesTip = Utils.findRequiredViewAsType(source, R.id.tv_noFilesTip, "field 'mTvNoFilesTip'", TextView.class);
        target.mIvNoFilesTip = Utils.findRequiredViewAsType(source, R.id.iv_noFileTip, "field 'mIvNoFilesTip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_video, "field 'tvSelectVideo' and method 'onViewClicked'");
        target.tvSelectVideo = Utils.castView(view, R.id.tv_select_video, "field 'tvSelectVideo'", TextView.class);
        selectVideoView = view;
        view.setOnClickListener(new SelectVideoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_select_picture, "field 'tvSelectPicture' and method 'onViewClicked'");
        target.tvSelectPicture = Utils.castView(view, R.id.tv_select_picture, "field 'tvSelectPicture'", TextView.class);
        selectPictureView = view;
        view.setOnClickListener(new SelectPictureClickListener(this, target));
        target.menuContainer = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'menuContainer'", LinearLayout.class);
        target.galleryContainer = Utils.findRequiredViewAsType(source, R.id.gallery_container, "field 'galleryContainer'", RelativeLayout.class);
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        // The back image is bound only for its click listener, so the target gets no field for it.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backImgView = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryActivity target = this.target;
        // target is cleared before anything else, so a second unbind finds null and throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity from holding views after unbinding.
        target.mBtnSelectAll = null;
        target.mCBoxSellectAll = null;
        target.mBtnDelete = null;
        target.mSelectMenu = null;
        target.mRecyclerView = null;
        target.mRightText = null;
        target.mTvNoFilesTip = null;
        target.mIvNoFilesTip = null;
        target.tvSelectVideo = null;
        target.tvSelectPicture = null;
        target.menuContainer = null;
        target.galleryContainer = null;
        target.imgLeft = null;
        target.imgRight = null;

        // Each listener is removed before its field is dropped; this needs every clickable view to
        // have been set in the constructor.
        selectAllButtonView.setOnClickListener(null);
        selectAllButtonView = null;
        selectAllCheckBoxView.setOnClickListener(null);
        selectAllCheckBoxView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        selectVideoView.setOnClickListener(null);
        selectVideoView = null;
        selectPictureView.setOnClickListener(null);
        selectPictureView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
