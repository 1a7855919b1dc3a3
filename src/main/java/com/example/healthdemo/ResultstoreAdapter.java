/*
 * Turns the per-attempt maps built by ResultStoreList into list rows, one row per map, putting
 * each stored string into its own TextView. Rows are looked up by position and read by fixed key
 * names, so they depend on the keys the activity writes.
 */
package com.example.healthdemo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.theheartapp.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ResultstoreAdapter extends BaseAdapter {

	LayoutInflater inflater;
	Context ctxt;

	/**
	 * Holds the caller's list by reference, so the activity's clear and notifyDataSetChanged act
	 * on what this adapter shows.
	 */
	private ArrayList<HashMap<String, String>> list;

	public ResultstoreAdapter(ArrayList<HashMap<String, String>> arlist,
			Context c) {

		this.list = arlist;
		this.ctxt = c;
		inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Row ids are just positions, so they change when the list is rebuilt.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row view is reused as is; every TextView is set again below, so no old text
		// stays.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.resultstoredata_raw,
					parent, false);

		}

		TextView gendertxt = (TextView) convertView.findViewById(R.id.genderid);
		TextView agetxt = (TextView) convertView.findViewById(R.id.ageid);
		TextView risktxt = (TextView) convertView
				.findViewById(R.id.riskfactorid);
		TextView painloc = (TextView) convertView
				.findViewById(R.id.painlocationid);
		TextView qualitytxt = (TextView) convertView.findViewById(R.id.qualityid);
		TextView duratxt = (TextView) convertView.findViewById(R.id.durationid);
		TextView radiationtxt = (TextView) convertView.findViewById(R.id.radiationid);
		TextView aggravattxt = (TextView) convertView.findViewById(R.id.aggrevatingid);
		TextView symptomtxt = (TextView) convertView.findViewById(R.id.symptom_id);
	    TextView resultcategory = (TextView) convertView.findViewById(R.id.category_id);

		// A key missing from a map yields null, and setText(null) leaves that TextView empty, e.g.
		// when an attempt had no risk rows.
		gendertxt.setText(list.get(position).get("gender"));
		agetxt.setText(list.get(position).get("age"));
		risktxt.setText(list.get(position).get("riskvalue"));
		painloc.setText(list.get(position).get("pain_loc"));
		qualitytxt.setText(list.get(position).get("quality_cursor"));
		duratxt.setText(list.get(position).get("duration_cursor"));
		radiationtxt.setText(list.get(position).get("radicursor"));
		aggravattxt.setText(list.get(position).get("aggrivating"));
		symptomtxt.setText(list.get(position).get("symptomcursor"));
		resultcategory.setText(list.get(position).get("result"));

		return convertView;
	}

}
