/*
 * Lists every horoscope sign once as a menu button showing its image and name, read from
 * HoroscopesManager's signs array when the adapter is constructed. The item count is the array
 * size, so positions index the array directly without wrapping.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.managers.HoroscopesManager;
import com.evdedex.kasamba.android.ui.types.horoscope.Signs;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.RecyclerViewHolders> {

	private ArrayList<Signs> imgesList = HoroscopesManager.getInstance().getSignsArray();
	
	public MenuAdapter() {
	}

	public class RecyclerViewHolders extends RecyclerView.ViewHolder {

		@BindView(R.id.menu_button_txt) TextView textView;
		@BindView(R.id.menu_button_img) ImageView img;

		public RecyclerViewHolders(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}


	@Override
	public MenuAdapter.RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int position) {
		// Inflated without a parent, so the layout_ attributes on the layout root are not applied
		// to the row.
		View mainView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menu_button, null);
		RecyclerViewHolders rcv = new RecyclerViewHolders(mainView);
		return rcv;
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolders holder, int position) {
		// The position is the index into the signs array; the same entry supplies both the image
		// and the name.
		holder.img.setImageResource(imgesList.get(position).getImage());
		holder.textView.setText(imgesList.get(position).getSignsName());
	}

	@Override
	public int getItemCount() {
		return this.imgesList.size();
	}
}
