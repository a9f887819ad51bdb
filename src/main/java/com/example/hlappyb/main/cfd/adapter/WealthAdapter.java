/*
 * Builds the home page as a fixed set of five section rows. Each row holds a nested RecyclerView
 * whose layout and adapter come from one part of the first NewHomeBean's data. Row 0 is an
 * untitled four-column grid of product types. Rows 1 to 4 are single-column lists titled from
 * TITLES. The view for row 0 is kept so callers can reach it through getTypeView.
 */
package com.example.hlappyb.main.cfd.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hlappyb.R;
import com.example.hlappyb.main.cfd.bean.NewHomeBean;

import java.util.List;

/**
 * 首页列表：产品类型、热门分类、攻略、资讯、信用卡 各占一行
 */
public class WealthAdapter extends RecyclerView.Adapter<WealthAdapter.SectionViewHolder> {
    /**
     * Each index matches a row position; the empty first entry belongs to the untitled type row.
     */
    private static final String[] TITLES = {"", "热门推荐", "贷款攻略", "新闻资讯", "信用卡"};
    private Context context;
    private List<NewHomeBean> list;
    /**
     * Stays null until RecyclerView creates the holder for row 0.
     */
    private View typeView;

    public WealthAdapter(Context context, List<NewHomeBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 产品类型那一行
     */
    public View getTypeView() {
        return typeView;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type. A holder made for one section is therefore never
        // rebound to another, and viewType 0 identifies the type row.
        return position;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wealth_section, parent, false);
        if (viewType == 0) {
            typeView = view;
        }
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        // Only the first element of list is read. All five sections are dereferenced without null
        // checks, so that bean must contain each of them.
        NewHomeBean.DataBean data = list.get(0).getData();
        holder.tv_section_title.setText(TITLES[position]);
        holder.tv_section_title.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        holder.rv_section.setNestedScrollingEnabled(false);
        switch (position) {
            case 0:
                holder.rv_section.setLayoutManager(new GridLayoutManager(context, 4));
                holder.rv_section.setAdapter(new TypeAdapter(context, data.getProd_class().getList()));
                break;
            case 1:
                holder.rv_section.setLayoutManager(new LinearLayoutManager(context));
                holder.rv_section.setAdapter(new HotFirstAdapter(context, data.getClass_list().getList()));
                break;
            case 2:
                holder.rv_section.setLayoutManager(new LinearLayoutManager(context));
                holder.rv_section.setAdapter(new RaiderAdapter(context, data.getStrategies().getList()));
                break;
            case 3:
                holder.rv_section.setLayoutManager(new LinearLayoutManager(context));
                holder.rv_section.setAdapter(new InfoAdapter(context, data.getInformation().getList()));
                break;
            default:
                holder.rv_section.setLayoutManager(new LinearLayoutManager(context));
                holder.rv_section.setAdapter(new CreditCardAdapter(context, data.getExtend().getList()));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing; otherwise there are always five rows, one per title.
        return list.isEmpty() ? 0 : TITLES.length;
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_section_title;
        private RecyclerView rv_section;

        public SectionViewHolder(View itemView) {
            super(itemView);
            tv_section_title = (TextView) itemView.findViewById(R.id.tv_section_title);
            rv_section = (RecyclerView) itemView.findViewById(R.id.rv_section);
        }
    }
}
