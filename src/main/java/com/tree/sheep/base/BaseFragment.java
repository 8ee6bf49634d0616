package com.tree.sheep.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tree.sheep.R;

/**
 * Base for the tab fragments. Subclasses give their view from onCreate(LayoutInflater); it is bound
 * with ButterKnife and unbound when the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    private View view;
    private Unbinder unbinder;
    private BaseActivity.listenerRight listenerRight;

    protected abstract View onCreate(LayoutInflater inflater);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = onCreate(inflater);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Same as BaseActivity's text-button variant, on this fragment's own top bar. -1 hides the left
     * icon, a null rightText hides the right text; colours: 0 black, 1 white, -1 unchanged, else a
     * colour resource id.
     */
    public void initTopNavigation(int R_LeftIV, String title, String rightText, int textColor, int background) {
        TextView titleTV = view.findViewById(R.id.title_tv);
        TextView rightTV = view.findViewById(R.id.right_tv);
        ImageView leftIV = view.findViewById(R.id.left_iv);
        view.findViewById(R.id.right_iv).setVisibility(View.GONE);
        if (R_LeftIV == -1) {
            leftIV.setVisibility(View.GONE);
        } else {
            leftIV.setVisibility(View.VISIBLE);
            leftIV.setImageResource(R_LeftIV);
        }
        if (rightText == null) {
            rightTV.setVisibility(View.GONE);
        } else {
            rightTV.setVisibility(View.VISIBLE);
            rightTV.setText(rightText);
        }
        titleTV.setText(title == null ? "" : title);
        if (textColor != -1) {
            titleTV.setTextColor(color(textColor));
        }
        if (background != -1) {
            titleTV.setBackgroundColor(color(background));
        }
        rightTV.setOnClickListener(v -> {
            if (listenerRight != null) {
                listenerRight.OnClick();
            }
        });
    }

    private int color(int value) {
        if (value == 0) {
            return Color.BLACK;
        }
        return value == 1 ? Color.WHITE : getResources().getColor(value);
    }

    public void oncCickRight(BaseActivity.listenerRight listener) {
        this.listenerRight = listener;
    }

    //吐司
    public void mToast(String str) {
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
    }
}
