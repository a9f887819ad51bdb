/*
 * Builds the category sections of the home data. Each row of item_wealth_first_hot holds a
 * category title, a more area and a nested RecyclerView. That nested list shows the category's
 * products through HotAdapter in a three-column grid. Closed categories are collapsed to zero size
 * rather than removed, so getItemCount still counts them. Tapping the more area opens
 * DetailsActivity for that category.
 */
package com.example.hlappyb.main.cfd.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hlappyb.R;
import com.example.hlappyb.main.cfd.bean.NewHomeBean;
import com.example.hlappyb.main.loan.activity.DetailsActivity;

import java.util.List;

public class HotFirstAdapter extends RecyclerView.Adapter<HotFirstAdapter.HotFirstViewHolder> {

   private Context context;
   private List<NewHomeBean.DataBean.ClassListBean.ListBeanXXX> list;

    public HotFirstAdapter(Context context,List list){
        this.context=context;
        this.list=list;
    }

    @Override
    public HotFirstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wealth_first_hot, parent, false);
        return new HotFirstViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotFirstViewHolder holder,  final int position) {
        // Only an is_start of exactly 1 shows the section; any other value takes the collapse
        // branch.
        if (list.get(position).getIs_start() == 1) {//1 开启 0 关闭
            // recyclerview显示，并设置为3列
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            // Each bind creates a new grid manager and a new HotAdapter. The category's product
            // list and title are passed in, and HotAdapter uses the title to pick its fields.
            HotAdapter hotAdapter = new HotAdapter(context, list.get(position).getList(),list.get(position).getTitle());

            holder.recyclerview_hot1.setLayoutManager(manager);
            holder.recyclerview_hot1.setAdapter(hotAdapter);

            holder.tv_label.setText(list.get(position).getTitle());
            // A recycled holder may still carry a closed category's zero size.
            holder.ll_hot_first.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Every open section shows the divider except the one at position 0. Both branches set
            // visibility because holders are reused.
            if (position != 0) {
                holder.view_divider.setVisibility(View.VISIBLE);
            } else {
                holder.view_divider.setVisibility(View.GONE);
            }

            holder.rl_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the category id and title to DetailsActivity as the extras "id" and
                    // "title".
                    Intent intent=new Intent(context,DetailsActivity.class);
                    intent.putExtra("id",list.get(position).getId());
                    intent.putExtra("title",list.get(position).getTitle());
                    context.startActivity(intent);
                }
            });

        } else { // 关闭
            // Zero width and height hide a closed category while it keeps its slot in the list.
            // When an open category later binds to this holder, it restores MATCH_PARENT by
            // WRAP_CONTENT.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
            holder.ll_hot_first.setLayoutParams(layoutParams);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one section's views: the nested product list, the title, the more area, the divider
     * and the outer layout that gets resized.
     */
    class HotFirstViewHolder extends RecyclerView.ViewHolder{

        private RecyclerView recyclerview_hot1;
        private TextView tv_label;
        private RelativeLayout rl_more;
        private View view_divider;//分割线
        private LinearLayout ll_hot_first;

        public HotFirstViewHolder(View itemView) {
            super(itemView);

            recyclerview_hot1=(RecyclerView)itemView.findViewById(R.id.recyclerview_hot1);
            tv_label=(TextView)itemView.findViewById(R.id.tv_label);
            rl_more=(RelativeLayout)itemView.findViewById(R.id.rl_more);
            view_divider=itemView.findViewById(R.id.view_divider);
            ll_hot_first=(LinearLayout)itemView.findViewById(R.id.ll_hot_first);
        }
    }
}
