/*
 * Shows strategy entries from NewHomeBean as image-only rows of w_item_raider. Tapping an image
 * opens ItemDetailsActivitys with the entry's link and an index derived from the row position.
 */
package com.example.hlappyb.main.cfd.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.hlappyb.R;
import com.example.hlappyb.main.cfd.bean.NewHomeBean;
import com.example.hlappyb.main.information.activity.ItemDetailsActivitys;

import java.util.List;

public class RaiderAdapter extends RecyclerView.Adapter<RaiderAdapter.RaiderViewHolder> {

    private Context context;
    private List<NewHomeBean.DataBean.StrategiesBean.ListBeanXXXX> list;

    public RaiderAdapter(Context context,List list){
        this.context=context;
        this.list=list;
    }

    @Override
    public RaiderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RaiderViewHolder(LayoutInflater.from(context).inflate(R.layout.w_item_raider,parent,false));
    }

    @Override
    public void onBindViewHolder(RaiderViewHolder holder, final int position) {
        // Each row shows only the image loaded from the entry's imageUrl.
        Glide.with(context).load(list.get(position).getImageUrl()).into(holder.img_raider);
        holder.img_raider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ItemDetailsActivitys.class);
                // The "position" extra is the row index plus 8, so row 0 sends 8 and row 2 sends
                // 10.
                intent.putExtra("position", position + 8);
                intent.putExtra("url", list.get(position).getLinkUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RaiderViewHolder extends RecyclerView.ViewHolder{

        /**
         * The single image is both the row's content and its click target.
         */
        private ImageView img_raider;

        public RaiderViewHolder(View itemView) {
            super(itemView);

            img_raider=(ImageView)itemView.findViewById(R.id.img_raider);
        }
    }
}
