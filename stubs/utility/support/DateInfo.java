// Stand-in (stubs/) for the outside class utility.support.DateInfo: only the members this library calls.
package utility.support;

/**
 * Stand-in for the outside helper class utility.support.DateInfo: only the member this library
 * calls.
 */
public class DateInfo {

    /** Turns dd/MM/yyyy into yyyyMMdd; other text comes back as it was given. */
    public static String unformatDate(String date) {
        String[] part = date.trim().split("/");
        if (part.length != 3) return date;
        return part[2] + pad(part[1]) + pad(part[0]);
    }

    private static String pad(String s) {
        return s.length() == 1 ? "0" + s : s;
    }
}
