/*
 * Holds the answers for one entry and is passed to the insert methods of DatabaseHelper. Those
 * inserts read only age, gender, attemptno, riskdata and, for pain duration, resultdata; the
 * answer stored in any table always comes from riskdata. The date field is not used by those
 * inserts, because the helper stamps each row with today's date itself.
 */
package com.example.helper;

public class HealthGetterSetter {

	/**
	 * Not read by DatabaseHelper's inserts, which use their own getDate().
	 */
	String date;
	int age;
	String gender;
	/**
	 * Stored as attempt_no, which getAttemptRows filters on.
	 */
	int attemptno;
	/**
	 * The single value every insert writes into its table's answer column.
	 */
	String riskdata;
	String radiationdata;
	String qualitydata;
	String durationdata;
	String symptomdata;
	String aggrevatingdata;
	String locationofpaindata;
	/**
	 * Read only by insertPainDuration.
	 */
	String resultdata;

	
	
	public String getResultdata() {
		return resultdata;
	}


	public void setResultdata(String resultdata) {
		this.resultdata = resultdata;
	}


	public int getAttemptno() {
		return attemptno;
	}


	public void setAttemptno(int attemptno) {
		this.attemptno = attemptno;
	}


	public String getGender() {
		return gender;
	}


	public void setGender(String gender) {
		this.gender = gender;
	}


	public int getAge() {
		return age;
	}


	public void setAge(int age) {
		this.age = age;
	}


	public String getDate() {
		return date;
	}


	public void setDate(String date) {
		this.date = date;
	}


	public String getRiskdata() {
		return riskdata;
	}


	public void setRiskdata(String riskdata) {
		this.riskdata = riskdata;
	}


	public String getRadiationdata() {
		return radiationdata;
	}


	public void setRadiationdata(String radiationdata) {
		this.radiationdata = radiationdata;
	}


	public String getSymptomdata() {
		return symptomdata;
	}


	public void setSymptomdata(String symptomdata) {
		this.symptomdata = symptomdata;
	}


	public String getDurationdata() {
		return durationdata;
	}


	public void setDurationdata(String durationdata) {
		this.durationdata = durationdata;
	}


	public String getAggrevatingdata() {
		return aggrevatingdata;
	}


	public void setAggrevatingdata(String aggrevatingdata) {
		this.aggrevatingdata = aggrevatingdata;
	}


	public String getQualitydata() {
		return qualitydata;
	}


	public void setQualitydata(String qualitydata) {
		this.qualitydata = qualitydata;
	}


	public String getLocationofpaindata() {
		return locationofpaindata;
	}


	public void setLocationofpaindata(String locationofpaindata) {
		this.locationofpaindata = locationofpaindata;
	}


	
	
}
