/*
 * Shows product categories as icon-and-name cells of w_item_type. What a tap does depends on the
 * category name. One name makes MainActivity switch tabs in place, and every other category opens
 * DetailsActivity for itself.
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
import com.example.hlappyb.MainActivity;
import com.example.hlappyb.R;
import com.example.hlappyb.main.cfd.bean.NewHomeBean;
import com.example.hlappyb.main.loan.activity.DetailsActivity;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeViewHolder> {

    private Context context;
    /**
     * Unlike the other adapters here, the constructor takes a typed list, so the compiler checks
     * the item type.
     */
    private List<NewHomeBean.DataBean.ProdClassBean.ListBean> list;

    public TypeAdapter(Context context, List<NewHomeBean.DataBean.ProdClassBean.ListBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(LayoutInflater.from(context).inflate(R.layout.w_item_type,parent,false));
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, final int position) {
        // The icon URL comes from getImagerUrl, which is named as it stands on the bean.
        Glide.with(context).load(list.get(position).getImagerUrl()).into(holder.img_product_type);
        holder.tv_product_type.setText(list.get(position).getName());
        holder.ll_w_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a name equal to 热门 switches tabs. It casts the context to MainActivity, so
                // a tap on that cell throws ClassCastException unless the adapter was built with a
                // MainActivity. It calls initFragments and setImageAndTextColor with the same
                // index, 1.
                if ("热门".equals(list.get(position).getName())){
                    MainActivity mainActivity=(MainActivity)context;
                    mainActivity.initFragments(1);
                    mainActivity.setImageAndTextColor(1);
                }else {
                    // Other categories open DetailsActivity with the category id and name, using
                    // the same "id" and "title" keys that HotFirstAdapter sends.
                    Intent intent=new Intent(context,DetailsActivity.class);
                    intent.putExtra("id",list.get(position).getId());
                    intent.putExtra("title",list.get(position).getName());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder{

        private ImageView img_product_type;
        private TextView tv_product_type;
        private LinearLayout ll_w_type;

        public TypeViewHolder(View itemView) {
            super(itemView);

            img_product_type=(ImageView)itemView.findViewById(R.id.img_product_type);
            tv_product_type=(TextView)itemView.findViewById(R.id.tv_product_type);
            ll_w_type=(LinearLayout)itemView.findViewById(R.id.ll_w_type);
        }
    }
}
