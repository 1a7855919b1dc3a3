package com.example.healthdemo;

/**
 * One row of a question list: the text shown, whether its checkbox is ticked, and the image id
 * that DiscomfortCustomAdapter shows beside it.
 */
public class ScheduleInfoClass {

	String discomfortText;
	boolean selected;
	int imageid;

	public String getDiscomfortText() {
		return discomfortText;
	}

	public void setDiscomfortText(String discomfortText) {
		this.discomfortText = discomfortText;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getImageid() {
		return imageid;
	}

	public void setImageid(int imageid) {
		this.imageid = imageid;
	}
}
