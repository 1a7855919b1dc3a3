/*
 * Static holders for shared text views and buttons; each starts as null until code assigns it.
 */
package com.example.helper;

import android.widget.Button;
import android.widget.TextView;

public class Helper {
	
	public static TextView homefirst_txt=null;
	public static TextView homesecond_txt=null;
	public static Button readmorbtn=null;
	public static Button next=null;
	public static Button exitbtn=null;
}
