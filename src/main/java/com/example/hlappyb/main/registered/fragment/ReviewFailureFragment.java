/*
 * Failed-review screen whose single button hands control back to the hosting activity by calling
 * MainActivity.setfragment.
 */
package com.example.hlappyb.main.registered.fragment;

import android.view.View;
import android.widget.TextView;

import com.example.hlappyb.BaseFragment;
import com.example.hlappyb.MainActivity;
import com.example.hlappyb.R;

//评审失败
public class ReviewFailureFragment extends BaseFragment {
    private TextView textView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_review_failure;
    }

    @Override
    protected void initView(View view) {
        textView = (TextView) view.findViewById(R.id.send);

    }

    @Override
    protected void initListener() {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the fragment to be attached to a MainActivity, and any other
                // host throws ClassCastException.
                MainActivity activity = (MainActivity) getActivity();
                activity.setfragment();
            }
        });
    }
}
