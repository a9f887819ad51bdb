/*
 * Shows one remote image, given by the "url" extra, in one of nineteen injected ImageViews chosen
 * by the "position" extra (0 to 18). Position n goes to image n+1. Positions 0 to 7 also hide
 * linna. Positions 8 to 18 leave linna as it is and set a fixed toolbar title instead. Any other
 * position shows no image. xUtils annotations supply the layout and every view field.
 */
package com.example.hlappyb.main.information.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.hlappyb.BaseActivity;
import com.example.hlappyb.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The layout comes from this annotation, and each field marked with ViewInject is bound to the
 * view with that id.
 */
@ContentView(R.layout.a_activity_item_detials)
public class ItemDetailsActivitys extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.image1)
    private ImageView image1;
    @ViewInject(R.id.image2)
    private ImageView image2;
    @ViewInject(R.id.image3)
    private ImageView image3;
    @ViewInject(R.id.image4)
    private ImageView image4;
    @ViewInject(R.id.image5)
    private ImageView image5;
    @ViewInject(R.id.image6)
    private ImageView image6;
    @ViewInject(R.id.image7)
    private ImageView image7;
    @ViewInject(R.id.image8)
    private ImageView image8;
    @ViewInject(R.id.image9)
    private ImageView image9;
    @ViewInject(R.id.image10)
    private ImageView image10;
    @ViewInject(R.id.image11)
    private ImageView image11;
    @ViewInject(R.id.image12)
    private ImageView image12;
    @ViewInject(R.id.image13)
    private ImageView image13;
    @ViewInject(R.id.image14)
    private ImageView image14;
    @ViewInject(R.id.image15)
    private ImageView image15;
    @ViewInject(R.id.image16)
    private ImageView image16;
    @ViewInject(R.id.image17)
    private ImageView image17;
    @ViewInject(R.id.image18)
    private ImageView image18;
    @ViewInject(R.id.image19)
    private ImageView image19;
    @ViewInject(R.id.butm)
    private ImageView butm;
    /**
     * Replaced in initView by the "url" extra, which Glide loads into the chosen ImageView.
     */
    private String url = "";
    /**
     * Hidden only for positions 0 to 7.
     */
    @ViewInject(R.id.linna)
    private LinearLayout linna;

    @Override
    protected void initView() {
        // The toolbar becomes the action bar so the up arrow can show. Its navigation click only
        // finishes the activity.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing "position" extra defaults to 0, which shows the image in image1 and hides
        // linna.
        int key = getIntent().getIntExtra("position", 0);
        url = getIntent().getStringExtra("url");

        // Each case makes exactly one ImageView visible and loads url into it. For example,
        // position 8 shows image9, and position 18 shows image19.
        switch (key) {
            case 0:
                // Positions 0 to 7 differ from 8 to 18 only in hiding linna rather than setting
                // the toolbar title.
                linna.setVisibility(View.GONE);
                image1.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image1);
                break;
            case 1:
                linna.setVisibility(View.GONE);
                image2.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image2);
                break;
            case 2:
                linna.setVisibility(View.GONE);
                image3.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image3);
                break;
            case 3:
                linna.setVisibility(View.GONE);
                image4.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image4);
                break;
            case 4:
                linna.setVisibility(View.GONE);
                image5.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image5);
                break;
            case 5:
                linna.setVisibility(View.GONE);
                image6.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image6);
                break;
            case 6:
                linna.setVisibility(View.GONE);
                image7.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image7);
                break;
            case 7:
                linna.setVisibility(View.GONE);
                image8.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image8);
                break;
            case 8:
                // For positions 8 to 18, the title is set after setSupportActionBar. linna keeps
                // whatever visibility the layout gives it.
                toolbar.setTitle("返回");
                image9.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image9);
                break;
            case 9:
                toolbar.setTitle("返回");
                image10.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image10);
                break;
            case 10:
                toolbar.setTitle("返回");
                image11.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image11);
                break;
            case 11:
                toolbar.setTitle("返回");
                image12.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image12);
                break;
            case 12:
                toolbar.setTitle("返回");
                image13.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image13);
                break;
            case 13:
                toolbar.setTitle("返回");
                image14.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image14);
                break;
            case 14:
                toolbar.setTitle("返回");
                image15.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image15);
                break;
            case 15:
                toolbar.setTitle("返回");
                image16.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image16);
                break;
            case 16:
                toolbar.setTitle("返回");
                image17.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image17);
                break;
            case 17:
                toolbar.setTitle("返回");
                image18.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image18);
                break;
            case 18:
                toolbar.setTitle("返回");
                image19.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).into(image19);
                break;
        }

    }

    /**
     * No listeners here; the only one, on the toolbar's navigation button, is set in initView.
     */
    @Override
    protected void initListener() {

    }


}
