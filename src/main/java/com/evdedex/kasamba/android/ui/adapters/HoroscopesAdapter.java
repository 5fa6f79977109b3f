/*
 * Feeds a RecyclerView an endless strip of horoscope sign images taken from HoroscopesManager's
 * signs list. The reported count is Integer.MAX_VALUE and getItem wraps every position back into
 * the list with a modulo. Each bind resets the row to the dimmed unselected look. The public mark
 * methods switch a holder between the selected and unselected looks. Tapping an image
 * smooth-scrolls the attached RecyclerView to that row, using the reference that
 * onAttachedToRecyclerView stores.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.managers.HoroscopesManager;
import com.evdedex.kasamba.android.ui.types.horoscope.Signs;

import java.util.ArrayList;

public class HoroscopesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Signs> imagesList = HoroscopesManager.getInstance().getSignsArray();
    private RecyclerView parentRecycler;

    public HoroscopesAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HoroscopesViewHolder myViewHolder;
        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horoscope_row, parent, false);
        myViewHolder = new HoroscopesViewHolder(mainView);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates HoroscopesViewHolder, so this check matches every
        // holder this adapter produces.
        if (holder instanceof HoroscopesViewHolder) {
            HoroscopesViewHolder horoscopesViewHolder = (HoroscopesViewHolder) holder;
            horoscopesViewHolder.imageView.setImageResource(getItem(position));
            // Recycled holders may still show the selected look, so every bind dims the row again.
            horoscopesViewHolder.markImageUnselected();
        }
    }

    public class HoroscopesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image1) ImageView imageView;

        HoroscopesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            markImageUnselected();
        }

        @OnClick(R.id.image1) void onClicked() {
            // parentRecycler is set in onAttachedToRecyclerView, which runs before rows exist to
            // be tapped.
            parentRecycler.smoothScrollToPosition(getAdapterPosition());
        }

        public void markImageSelected() {
            // Alpha 255 gives full opacity on API 16 and above; older versions drop the gray
            // filter instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                this.imageView.setImageAlpha(255);
            else
                this.imageView.setColorFilter(null);
        }

        public void markImageUnselected() {
            // Alpha 102 out of 255 is 40% opacity; older versions darken the image by multiplying
            // it with light gray.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                this.imageView.setImageAlpha(102);
            else
                this.imageView.setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
        }
    }

    // The list is endless: positions wrap around the signs
    public int getItem(int position) {
        // Example: with a 12-sign list, position 25 gives 25 % 12 = 1, the second sign. An empty
        // list would make this modulo throw ArithmeticException.
        position = position % imagesList.size();
        return imagesList.get(position).getImage();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        parentRecycler = recyclerView;
    }

    @Override
    public int getItemCount() {
        // The huge count, together with the wrapping in getItem, lets the user scroll in either
        // direction without running out of rows.
        return Integer.MAX_VALUE;
    }
}
