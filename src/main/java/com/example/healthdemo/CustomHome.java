/*
 * Adapts a list of ScheduleInfoClass items to customhomelist rows, each with a text label and a
 * checkbox. getView recycles row views through a ViewHolder kept as the row's tag, and stores the
 * item for the current position as the checkbox's tag. The checkbox listener writes each tick back
 * into that item, so callers read selections from the list rather than from the views.
 */
package com.example.healthdemo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.theheartapp.R;

import java.util.ArrayList;

public class CustomHome extends ArrayAdapter<ScheduleInfoClass>{
	Context mcontext;
	ArrayList<ScheduleInfoClass> riskList;
	int singlecheck = 0;
	/**
	 * textViewResourceId goes only to the superclass; getView below inflates customhomelist itself
	 * and does not use it.
	 */
	public CustomHome(Context context, int textViewResourceId,ArrayList<ScheduleInfoClass> riskfactorList) {
		super(context, textViewResourceId, riskfactorList);
		this.riskList = riskfactorList;
		mcontext = context;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vv = convertView;
		try {

			if (vv == null) {
				LayoutInflater inflater = (LayoutInflater) mcontext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vv = inflater.inflate(R.layout.customhomelist, null);
				final ViewHolder viewHolder = new ViewHolder();
				viewHolder.customtext = (TextView) vv
						.findViewById(R.id.hometext);
				viewHolder.checkBox = (CheckBox) vv
						.findViewById(R.id.homecheck);
				viewHolder.checkBox
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(
									CompoundButton buttonView, boolean isChecked) {

								ScheduleInfoClass element = (ScheduleInfoClass) viewHolder.checkBox
										.getTag();
								element.setSelected(buttonView.isChecked());

							}
						});
				vv.setTag(viewHolder);

				viewHolder.checkBox.setTag(riskList.get(position));

			} else {
				((ViewHolder) vv.getTag()).checkBox.setTag(riskList
						.get(position));
			}
			ViewHolder holder = (ViewHolder) vv.getTag();
			holder.customtext.setText(riskList.get(position)
					.getDiscomfortText());
			// The checkbox tag must point at this position's item before setChecked runs.
			// setChecked fires the listener, which writes into whatever item the tag holds, so a
			// stale tag from a recycled row would copy this row's state into another row's item.
			holder.checkBox.setChecked(riskList.get(position).isSelected());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return vv;
	}

	static class ViewHolder {
		private TextView customtext;

		CheckBox checkBox;
	}


}
