/*
 * Wraps one inflated row view and caches child views by id so repeated lookups skip findViewById;
 * the setter helpers resolve children through that cache and return the holder for chaining.
 */
package com.zaldefen.ulifeplus.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ulife.zaldefen.com.loglib.Logger;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    /**
     * Holds the same view as RecyclerView.ViewHolder's own itemView, both set by the constructor.
     */
    public View itemView;

    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    public static CommonViewHolder wrap(Context context, View view) {
        return new CommonViewHolder(context, view);
    }
    
    public static CommonViewHolder inflate(Context context, ViewGroup parent, int layoutId) {
    	View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        CommonViewHolder viewHolder = new CommonViewHolder(context, itemView);
        return viewHolder;
    }

    public View getItemView(){
        return itemView;
    }

    /**
     * Returns the child view with the given id, caching each lookup.
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            // A missing id stores null, which the next call treats as a miss and searches again.
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: a type mismatch surfaces as a ClassCastException where the caller uses
        // the result.
        return (T) view;
    }
    
    public CommonViewHolder setImageResource2(int viewId, int resId) {
        ImageView view = (ImageView)getView(viewId);
        view.setImageResource(resId);
        return this;
    }
    
    public CommonViewHolder setText2(int viewId, String value) {
        TextView view = (TextView)getView(viewId);
        view.setText(value);
        return this;
    }

    public CommonViewHolder setVisibility2(int viewId, int visible) {
        Logger.log("path", "setVisible::" + getView(viewId).getVisibility() + "::" + visible);
        // Visibility is set only when it differs from the current value; the log line records both
        // values before the check.
        if (getView(viewId).getVisibility() != visible) {
            getView(viewId).setVisibility(visible);
        }
        return this;
    }
}
