/*
 * Lazy-loading base fragment. onCreateView inflates and binds the subclass layout, creates and
 * attaches a presenter, then calls handleArguments, initViews and finally lazyLoadIfReady.
 * lazyLoad runs at most once per created view, and only once the view exists and
 * setUserVisibleHint or onHiddenChanged has reported the fragment visible, whichever of view
 * creation and visibility comes last. onDestroyView detaches the presenter, unbinds views and
 * marks the view gone, so the next onCreateView loads again.
 */
package com.zaldefen.ulifeplus.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldefen.ulifeplus.util.PresenterFactory;

import java.lang.reflect.Field;

/**
 * Description 懒加载 FRAGMENT 基类
 * @param <T>
 */
public abstract class BaseFragment<T extends Presenter> extends Fragment {

    protected  Unbinder unbinder;

    /**
     * 是否需要重新加载数据
     */
    private boolean needsLoad = true;
    public T presenter;
    public Activity activity;
    /**
     * Starts false and is set only by setUserVisibleHint or onHiddenChanged, so a fragment that
     * receives neither call never runs lazyLoad.
     */
    private boolean visible;
    /**
     * True between onCreateView and onDestroyView.
     */
    private boolean viewCreated;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each new view must load its data again, even if an earlier view already did.
        needsLoad = true;
        //加载布局
        View view = inflater.inflate(getLayoutId(),container,false);
        //初始化
        unbinder = ButterKnife.bind(this, view);
        viewCreated = true;
        //动态生成
        presenter = (T) PresenterFactory.create(this, 0);
        if(null!=presenter) {
            // activity was set in onAttach, which runs before onCreateView.
            presenter.attachView(BaseFragment.this,activity);
        }

        //一些数据
        handleArguments(getArguments());

        //init
        initViews();

        //是否懒加载处理
        lazyLoadIfReady();

        return view;
    }

    /**
     * 懒加载的条件
     */
    protected void lazyLoadIfReady() {
        // Example in a ViewPager: setUserVisibleHint(true) arriving before the view exists sets
        // visible but skips loading. onCreateView then finds all three flags true and loads. A
        // later hint for the same view finds needsLoad false and does nothing.
        if(viewCreated&&visible&&needsLoad) {
            needsLoad = false;
            //进行数据加载
            lazyLoad();
        }
    }
    protected abstract int getLayoutId();

    protected abstract void initViews();


    protected abstract void lazyLoad();

    protected abstract void handleArguments(Bundle arguments);

    /**
     * Fragment 不可见
     */
    protected void onInvisible() {

    }

    /**
     * Fragment 可见
     */
    protected void onBecomeVisible() {
        lazyLoadIfReady();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            visible = true;
            onBecomeVisible();
        }else {
            visible = false;
            onInvisible();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {// 可见时,加载数据
            visible = true;
            onBecomeVisible();
        } else {
            visible = false;
            onInvisible();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
        // Keeps visibility changes that arrive after the view is gone from triggering lazyLoad.
        viewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // 通过反射清空 mChildFragmentManager
        try {
            // A missing field or denied access is rethrown as a RuntimeException, so if the
            // support library has no such field, every detach fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super.onAttach; the cast assumes the host context is an Activity.
        activity = (Activity)context;
        super.onAttach(context);
    }



    public void showToast(CharSequence s) {
        // Uses the attached activity as context, so it needs onAttach to have run.
        Toast toast = Toast.makeText(activity, s, Toast.LENGTH_SHORT);
        toast.setText(s);
        toast.show();
    }

    /**
     * to easily call startActivity(new Intent(...))
     * @param tClss 跳转的Activity
     */
    protected void readyGo(Class<?> tClss){
        startActivity(new Intent(activity, tClss));
    }

}
