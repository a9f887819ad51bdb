/*
 * Binds each product in a list to a row with a rounded image, name, amount, subtitle and time. The
 * list is held by reference, so its owner changes it in place and then calls notifyDataSetChanged,
 * as DetailsActivity does.
 */
package com.example.hlappyb.main.loan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hlappyb.R;
import com.example.hlappyb.main.loan.bean.HotListBean;
import com.example.hlappyb.util.GlideRoundTransform;

import java.util.List;

/**
 * 产品列表
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {
    private Context context;
    /**
     * Not copied: the adapter reads whatever the caller's list holds at bind time, and its size is
     * the item count.
     */
    private List<HotListBean.DataBean.ListBean> list;

    public HomeAdapter(Context context, List<HotListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        HotListBean.DataBean.ListBean bean = list.get(position);
        // Glide loads the product image through GlideRoundTransform before placing it in the row.
        Glide.with(context).load(bean.getProductImage()).transform(new GlideRoundTransform(context, 5)).into(holder.iv_product);
        holder.tv_name.setText(bean.getName());
        holder.tv_money.setText(bean.getMoney());
        holder.tv_subtitle.setText(bean.getSubTitle());
        // The row shows five fields; passing from the same bean appears only on the detail screen.
        holder.tv_time.setText(bean.getTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_product;
        private TextView tv_name;
        private TextView tv_money;
        private TextView tv_subtitle;
        private TextView tv_time;

        /**
         * Looks up the five views once per holder, so binding only has to set values.
         */
        public HomeViewHolder(View itemView) {
            super(itemView);
            iv_product = (ImageView) itemView.findViewById(R.id.iv_product);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
