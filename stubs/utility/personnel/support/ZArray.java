// Stand-in (stubs/) for the outside class utility.personnel.support.ZArray: only the members this library calls.
package utility.personnel.support;

/**
 * Stand-in for the outside helper class utility.personnel.support.ZArray: only the member this
 * library calls.
 */
public class ZArray {

    /** Prints the elements; a null array prints as null. */
    public static void show(String[] a) {
        System.out.println(java.util.Arrays.toString(a));
    }
}
