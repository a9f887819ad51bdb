/*
 * Shows the products of one category as rows of w_item_hot. The category title given to the
 * constructor decides which label and which two product fields each row displays. HotFirstAdapter
 * creates one of these for each open category. Tapping a row opens ItemDetailsActivity with that
 * product's id.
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
import com.example.hlappyb.main.loan.activity.ItemDetailsActivity;
import com.example.hlappyb.util.GlideRoundTransform;

import java.util.List;

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.HotViewHolder>{

   private Context context;
   private List<NewHomeBean.DataBean.ClassListBean.ListBeanXXX.ListBeanXX> list;
    /**
     * Category title, used only in the comparison with 极速贷 that picks which fields the row shows.
     */
    private String title;

    public HotAdapter(Context context,List list,String title){
        this.context=context;
        this.list=list;
        this.title=title;
    }

    @Override
    public HotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotViewHolder(LayoutInflater.from(context).inflate(R.layout.w_item_hot,parent,false));
    }

    @Override
    public void onBindViewHolder(HotViewHolder holder,  final int position) {
        for (int i=0;i<list.size();i++){
            // 循环逻辑，把list中的数据显示在TextView上
            if ("极速贷".equals(title)) {
                // For the 极速贷 title, the row shows the product's time and passing values under the
                // label 最快放款.
                holder.tv_product.setText("最快放款");
                holder.tv_apply_num.setText(list.get(position).getTime());
                holder.tv_pass.setText(list.get(position).getPassing());

            } else {
                // Any other title, null included, shows the product's money and subTitle values
                // under the label 最高可贷.
                holder.tv_product.setText("最高可贷");
                holder.tv_apply_num.setText(list.get(position).getMoney());
                holder.tv_pass.setText(list.get(position).getSubTitle());
            }
            // Loads the product image through GlideRoundTransform, built with the context and 10.
            Glide.with(context).load(list.get(position).getProductImage()).transform(new GlideRoundTransform(context,10)).into(holder.img_hot);
        }
        holder.ll_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ItemDetailsActivity with the product id under the extra key "id". It uses
                // the position captured when this row was bound.
                Intent intent=new Intent(context,ItemDetailsActivity.class);
                intent.putExtra("id",list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one product row's views, found once when the row is inflated.
     */
    class HotViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout ll_hot;
        private ImageView img_hot;
        private TextView tv_product;
        private TextView tv_apply_num;
        private TextView tv_pass;

        public HotViewHolder(View itemView) {
            super(itemView);

            ll_hot=(LinearLayout)itemView.findViewById(R.id.ll_hot);
            img_hot=(ImageView)itemView.findViewById(R.id.img_hot);
            tv_product=(TextView)itemView.findViewById(R.id.tv_product);
            tv_apply_num=(TextView)itemView.findViewById(R.id.tv_apply_num);
            tv_pass=(TextView)itemView.findViewById(R.id.tv_pass);
        }
    }
}
