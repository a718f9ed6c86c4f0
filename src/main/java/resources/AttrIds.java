/*
 * Four attribute resource ids held as mutable static ints, each equal to the number in its name.
 */
package resources;

public abstract class AttrIds {
    public static int ATTR_2130772007 = 2130772007;
    public static int ATTR_2130772008 = 2130772008;
    public static int ATTR_2130772010 = 2130772010;
    public static int ATTR_2130772011 = 2130772011;
}
