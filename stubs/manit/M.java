// Stand-in (stubs/) for the outside class manit.M: only the members this library calls.
package manit;

/**
 * Stand-in for the outside helper class manit.M: only the members this library calls.
 */
public class M {

    /** True only for text that Integer.parseInt accepts; false for null and "". */
    public static boolean numeric(String s) {
        if (s == null) return false;
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** a minus b, as plain integer text: ("2567", "543") gives "2024". */
    public static String subnum(String a, String b) {
        return new java.math.BigInteger(a.trim()).subtract(new java.math.BigInteger(b.trim())).toString();
    }
}
