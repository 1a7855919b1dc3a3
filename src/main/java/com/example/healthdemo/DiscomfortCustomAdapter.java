/*
 * Adapts ScheduleInfoClass items to customdiscomfort rows that show a text, an image resource and
 * a checkbox. Row views are recycled through a ViewHolder kept as the row tag, and the checkbox
 * tag holds the item for the current position. The listener then stores each tick in that item's
 * selected flag, and callers read selections from the list.
 */
package com.example.healthdemo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.theheartapp.R;

import java.util.ArrayList;

public class DiscomfortCustomAdapter extends ArrayAdapter<ScheduleInfoClass> {
	Context mcontext;
	ArrayList<ScheduleInfoClass> scheduleInfoList;

	public DiscomfortCustomAdapter(Context context, int textViewResourceId,
			ArrayList<ScheduleInfoClass> scheduleInfoList) {
		super(context, textViewResourceId, scheduleInfoList);
		this.scheduleInfoList = scheduleInfoList;
		mcontext = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vv = convertView;
		try {

			if (vv == null) {
				LayoutInflater inflater = (LayoutInflater) mcontext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vv = inflater.inflate(R.layout.customdiscomfort, null);
				final ViewHolder viewHolder = new ViewHolder();
				viewHolder.customtext = (TextView) vv
						.findViewById(R.id.customtext);
				viewHolder.customimage = (ImageView) vv
						.findViewById(R.id.customimage);
				viewHolder.checkBox = (CheckBox) vv
						.findViewById(R.id.customdischeck);
				viewHolder.checkBox
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(
									CompoundButton buttonView, boolean isChecked) {

								// The item is read from the tag when the event fires, not captured
								// from position. This keeps the listener correct after the row is
								// recycled for another position.
								ScheduleInfoClass element = (ScheduleInfoClass) viewHolder.checkBox
										.getTag();
								element.setSelected(buttonView.isChecked());

							}
						});
				vv.setTag(viewHolder);

				viewHolder.checkBox.setTag(scheduleInfoList.get(position));

			} else {
				((ViewHolder) vv.getTag()).checkBox.setTag(scheduleInfoList
						.get(position));
			}
			ViewHolder holder = (ViewHolder) vv.getTag();
			holder.customtext.setText(scheduleInfoList.get(position)
					.getDiscomfortText());
			holder.customimage.setImageResource(scheduleInfoList.get(position)
					.getImageid());
			// This runs after the tag update above, so the listener that setChecked fires writes
			// the item's own value back into that same item.
			holder.checkBox.setChecked(scheduleInfoList.get(position)
					.isSelected());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return vv;
	}

	static class ViewHolder {
		private TextView customtext;
		private ImageView customimage;
		CheckBox checkBox;
	}
}
