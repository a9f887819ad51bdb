/*
 * Binds card entries from NewHomeBean into rows of the w_item_card layout in a RecyclerView. The
 * RecyclerView calls onCreateViewHolder to inflate a row and look up its views once. It then calls
 * onBindViewHolder to fill that row from the list entry at the given position, and getItemCount
 * reports the list size. The list is held by reference, so the adapter always reads whatever the
 * caller's list holds at bind time.
 */
package com.example.hlappyb.main.cfd.adapter;

import android.content.Context;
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

import java.util.List;

public class CreditCardAdapter extends RecyclerView.Adapter<CreditCardAdapter.CreditCardViewHolder>{

    private Context context;
    /**
     * Backing data for the adapter; every count and every bind reads straight from this list.
     */
    private List<NewHomeBean.DataBean.ExtendBean.ListBeanXXXXXX> list;

    public CreditCardAdapter(Context context,List list){
        this.context=context;
        this.list=list;
    }

    @Override
    public CreditCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditCardViewHolder(LayoutInflater.from(context).inflate(R.layout.w_item_card,parent,false));
    }

    @Override
    public void onBindViewHolder(CreditCardViewHolder holder, final int position) {

        // The default card image is set first, and then Glide starts loading the item's own image
        // into the same view.
        holder.img_card.setImageResource(R.mipmap.default_card);
        Glide.with(context).load(list.get(position).getImage()).into(holder.img_card);
        holder.tv_card_name.setText(list.get(position).getTitle());
        holder.tv_card_merit.setText(list.get(position).getSubTitle());
        // Appends the literal 人已申请 to the apply count from extend_field, so a count of 120 shows
        // as 120人已申请.
        holder.tv_card_apply.setText(list.get(position).getExtend_field().getApply()+"人已申请");
        // Reads the first two entries of type_class, one for each label. A type_class list with
        // fewer than two entries throws IndexOutOfBoundsException here.
        holder.tv_card_label1.setText(list.get(position).getExtend_field().getType_class().get(0));
        holder.tv_card_label2.setText(list.get(position).getExtend_field().getType_class().get(1));
        // Only the last row hides its divider. With 5 items, position 4 hides it and positions 0
        // to 3 show it. Both branches set visibility because a holder can be reused at another
        // position.
        if (position==list.size()-1){
            holder.view_divider.setVisibility(View.GONE);
        }else {
            holder.view_divider.setVisibility(View.VISIBLE);
        }
        holder.ll_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one row's views, found once per inflated row so that each bind skips findViewById.
     */
    class CreditCardViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout ll_card;
        private ImageView img_card;
        private TextView tv_card_name;
        private TextView tv_card_merit;
        private TextView tv_card_apply;
        private TextView tv_card_label1;
        private TextView tv_card_label2;
        private View view_divider;

        public CreditCardViewHolder(View itemView) {
            super(itemView);

            ll_card=(LinearLayout)itemView.findViewById(R.id.ll_card);
            img_card=(ImageView)itemView.findViewById(R.id.img_card);
            tv_card_name=(TextView)itemView.findViewById(R.id.tv_card_name);
            tv_card_merit=(TextView)itemView.findViewById(R.id.tv_card_merit);
            tv_card_apply=(TextView)itemView.findViewById(R.id.tv_card_apply);
            tv_card_label1=(TextView)itemView.findViewById(R.id.tv_card_label1);
            tv_card_label2=(TextView)itemView.findViewById(R.id.tv_card_label2);
            view_divider=itemView.findViewById(R.id.view_divider);
        }
    }
}
