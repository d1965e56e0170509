/*
 * Converts between integer pay codes and their three-digit pay strings. The code is used directly
 * as an index into the string table.
 */
package com.evralix.jidi;

public class CarPayInfo {
	public static final int CAR_PAY_CODE_001 = 1;

	
	public static final int CAR_PAY_CODE_002 =  2;
	
	public static final int CAR_PAY_CODE_003 = 3;
	
	public static final int CAR_PAY_CODE_004 = 4;
	
	public static final int CAR_PAY_CODE_005 = 5;
	
	public static final int CAR_PAY_CODE_006 = 6;
	
	public static final int CAR_PAY_CODE_007 =7;
	
	public static final int CAR_PAY_CODE_008 = 8;
	
	public static final int CAR_PAY_CODE_009 = 9;
	
	public static final int CAR_PAY_CODE_010 = 10;
	
	
	public static final int STORE_GOLD_6_MILLION = 6000000;
	
	
	
	/**
	 * The position in this array equals the numeric pay code, so "007" sits at index 7.
	 */
	private static String[] dataMap = new String[]{
		"000", "001", "002", "003", "004", "005", "006", "007", "008", "009", "010"
	};
	
	public static int getPaycodeByString(String strPaycode) {
		for(int i = 0; i < dataMap.length; i++)
			if(dataMap[i].equals(strPaycode))
				return i;
		// An unknown string returns 0, the same as "000".
		return 0;
	}
	
	public static String getPayStringByCode(int payCode) {
		// A code outside 0 to 10 throws ArrayIndexOutOfBoundsException.
		return dataMap[payCode];
	}
	
}
