/*
 * Spinner adapter over the option list of one UserInfoBean entry, showing each option's name in
 * item_spinner's text view. Views are recycled through convertView, and the row position doubles
 * as the item id.
 */
package com.example.hlappyb.main.registered.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.hlappyb.R;
import com.example.hlappyb.main.registered.bean.UserInfoBean;

import java.util.List;

/**
 * 下拉选项
 */
public class SinnerAdapter2 extends BaseAdapter {
    private Context context;
    private List<UserInfoBean.DataBean.Value1Bean> list;

    public SinnerAdapter2(Context context, List<UserInfoBean.DataBean.Value1Bean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items. getItem and getView then receive no positions, since
        // adapter views only ask for positions below getCount.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against the parent without attaching gives the row the parent's layout
            // params while leaving the adapter view to add it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text)).setText(list.get(position).getName());
        return convertView;
    }
}
