/*
 * Lists information articles from NewHomeBean as rows of w_item_info. Each row shows the article
 * image, its title and a read count. Tapping a row opens WebViewActivity on the article's link.
 * Rows are inflated in onCreateViewHolder and filled from the list in onBindViewHolder.
 */
package com.example.hlappyb.main.cfd.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hlappyb.R;
import com.example.hlappyb.main.cfd.bean.NewHomeBean;
import com.example.hlappyb.main.loan.activity.WebViewActivity;
import com.example.hlappyb.util.GlideRoundTransform;

import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder> {

    private Context context;
    private List<NewHomeBean.DataBean.InformationBean.ListBeanXXXXX> list;

    public InfoAdapter(Context context,List list){
        this.context=context;
        this.list=list;
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoViewHolder(LayoutInflater.from(context).inflate(R.layout.w_item_info,parent,false));
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder,final int position) {
        // Loads the article image through GlideRoundTransform, built with the context and 3.
        Glide.with(context).load(list.get(position).getImage()).transform(new GlideRoundTransform(context,3)).into(holder.img_info);
        holder.tv_info.setText(list.get(position).getTitle());
        // The read count is the item's subTitle after the 阅读数: prefix, so a subTitle of 350 shows
        // 阅读数:350.
        holder.tv_read_num.setText("阅读数:"+list.get(position).getSubTitle());
        holder.ll_w_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the link as "url" and the fixed page title 内容详情 as "title". The article's
                // own title is not sent.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", list.get(position).getLinkUrl());
                intent.putExtra("title", "内容详情");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one article row's views, found once when the row is inflated.
     */
    class InfoViewHolder extends RecyclerView.ViewHolder{

        private ImageView img_info;
        private TextView tv_info;
        private TextView tv_read_num;
        private LinearLayout ll_w_info;

        public InfoViewHolder(View itemView) {
            super(itemView);

            img_info=(ImageView)itemView.findViewById(R.id.img_info);
            tv_info=(TextView)itemView.findViewById(R.id.tv_info);
            tv_read_num=(TextView)itemView.findViewById(R.id.tv_read_num);
            ll_w_info=(LinearLayout)itemView.findViewById(R.id.ll_w_info);
        }
    }
}
