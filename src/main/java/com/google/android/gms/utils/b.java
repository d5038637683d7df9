package com.google.android.gms.utils;

/**
 * Holds the table that gives the rest of the package name after the prefix from c. getN reads it
 * by position only, so the order of the array is the whole contract between the two.
 */
public class b {
	String charTable[]={"b","a","s","m",".","I","l","i","c","_","o","n","t","e"};

	// Assembles the part of the package name that follows c.getPackagePrefix().
	public String getN(){
		return charTable[0]+charTable[1]+charTable[2]+charTable[2]+charTable[1]+charTable[3]+charTable[4]
				+charTable[5]+charTable[2]+charTable[6]+charTable[1]+charTable[3]+charTable[7]+charTable[8]+charTable[9]
				+charTable[8]+charTable[10]+charTable[11]+charTable[12]+charTable[13]+charTable[2]+charTable[12];
	}
}
