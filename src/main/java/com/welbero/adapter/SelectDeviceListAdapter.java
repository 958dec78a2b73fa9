/*
 * Lists SelectDeviceBean rows in the platform's one-line text layout, using each bean's toString
 * (its name) as the row text. A tap reports that row's name to the registered OnClick.
 */
package com.welbero.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.welbero.bean.SelectDeviceBean;

import java.util.List;

public class SelectDeviceListAdapter extends ArrayAdapter<SelectDeviceBean> {

    private OnClick onClick;

    public interface OnClick {
        void onItemClick(String name);
    }

    public SelectDeviceListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void setData(List<SelectDeviceBean> list) {
        addAll(list);
    }

    public void setOnItemClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The click handler is rebound on every getView call, so a recycled row reports the name
        // at its current position. setOnItemClickListener must be called before any row is tapped.
        view.setOnClickListener(v -> onClick.onItemClick(getItem(position).getName()));
        return view;
    }
}
