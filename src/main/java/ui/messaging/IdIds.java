/*
 * Holds forty-six int ids as mutable static fields, grouped by blank lines into runs. Values
 * ascend from 2131230944 to 2131231538. The first value sits 346 below the next and the last sits
 * 147 above its predecessor, so both stand apart from the rest. The fields are non-final, as in
 * the other holders, so they can't serve as case labels either.
 */
package ui.messaging;

/**
 * Resource ids.
 */
public abstract class IdIds {
    public static int res7f0800e0 = 2131230944;
    public static int res7f08023a = 2131231290;
    public static int res7f08023b = 2131231291;
    public static int res7f08023f = 2131231295;
    public static int res7f080240 = 2131231296;
    public static int res7f080245 = 2131231301;
    public static int res7f080246 = 2131231302;
    public static int res7f080247 = 2131231303;
    public static int res7f08024a = 2131231306;
    public static int res7f08024b = 2131231307;
    public static int res7f08024c = 2131231308;
    public static int res7f080253 = 2131231315;
    public static int res7f080254 = 2131231316;
    public static int res7f080255 = 2131231317;
    public static int res7f080256 = 2131231318;
    public static int res7f080257 = 2131231319;
    public static int res7f080258 = 2131231320;

    /**
     * This run covers 2131231321 to 2131231339, with gaps after 2131231322.
     */
    public static int res7f080259 = 2131231321;
    public static int res7f08025a = 2131231322;
    public static int res7f080260 = 2131231328;
    public static int res7f080264 = 2131231332;
    public static int res7f080269 = 2131231337;
    public static int res7f08026b = 2131231339;

    /**
     * This run covers 2131231341 to 2131231367; its last value sits fourteen above its
     * predecessor, 2131231353.
     */
    public static int res7f08026d = 2131231341;
    public static int res7f08026e = 2131231342;
    public static int res7f080278 = 2131231352;
    public static int res7f080279 = 2131231353;
    public static int res7f080287 = 2131231367;

    public static int res7f08028b = 2131231371;
    public static int res7f08028c = 2131231372;
    public static int res7f08028d = 2131231373;
    public static int res7f08028e = 2131231374;
    public static int res7f08028f = 2131231375;
    public static int res7f080290 = 2131231376;

    /**
     * This run is fully consecutive, 2131231377 through 2131231382, one value per field.
     */
    public static int res7f080291 = 2131231377;
    public static int res7f080292 = 2131231378;
    public static int res7f080293 = 2131231379;
    public static int res7f080294 = 2131231380;
    public static int res7f080295 = 2131231381;
    public static int res7f080296 = 2131231382;

    /**
     * 2131231387 stands alone in its run, five above 2131231382.
     */
    public static int res7f08029b = 2131231387;

    public static int res7f08029c = 2131231388;

    public static int res7f08029d = 2131231389;
    public static int res7f08029e = 2131231390;
    public static int res7f08029f = 2131231391;
    /**
     * The final value, 2131231538, is 147 above 2131231391, the largest gap after the one at the
     * start.
     */
    public static int res7f080332 = 2131231538;
}
