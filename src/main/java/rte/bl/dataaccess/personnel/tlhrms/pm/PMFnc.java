/*
 * Turns a date string into java.sql.Date, accepting a dashless eight-character Buddhist-era
 * yyyymmdd or a dashed yyyy-mm-dd, and returning null for null or any other input.
 */
package rte.bl.dataaccess.personnel.tlhrms.pm;

import java.sql.Date;

import manit.M;

import utility.support.DateInfo;

public class PMFnc {

    public static Date setDateSql (String date) {
        
    	if (date == null) return null;
		
		// Longer strings without dashes are first passed through DateInfo.unformatDate so they can
		// reach the eight-character check below.
		if (date.indexOf("-")==-1 && date.trim().length() > 8) {
			date = DateInfo.unformatDate(date);
		}
    	
		if (date.indexOf("-")==-1 && M.numeric(date) && date.length() == 8) {
			// yyyymmdd in the Buddhist era: subtract 543 from the year
			String d = "0000-00-00";
			
			if (date.trim().length()==8) {
				d = M.subnum(date.substring(0, 4), "543") + "-"+date.substring(4, 6)+"-"+date.substring(6, 8);
			}
			
            // Date.valueOf throws IllegalArgumentException if the built string is not in
            // yyyy-[m]m-[d]d form.
            return Date.valueOf(d);
        } else if (M.numeric(date.replaceAll("-", "")) && date.replaceAll("-", "").trim().length() == 8) {
        	// already yyyy-mm-dd
            return Date.valueOf(date);
        }
        
		return null;
    }
}
