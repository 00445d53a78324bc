/*
 * Holds fixed category title strings as public constants, with no methods or state, so other code
 * can refer to each title by field name instead of repeating the text.
 */
package com.ixbelia.ajmalraza.videos.util;

public class CategoryNames {

    /**
     * Each field is static final and set from a literal, so it is a compile-time constant: the
     * compiler copies the text into every class that reads it, and an edited value only takes
     * effect there once those classes are recompiled.
     */
    public static final String TrueWorld = "Islamic World";
    public static final String TrueWorld1 = "Short Clips 2019";
    public static final String TrueWorld2 = "Short clips";
    public static final String TrueWorld3 = "Complete bayyans";
    public static final String TrueWorld4 = "2019 full bayyans";
    public static final String TrueWorld5 = "short clips 2020";
    public static final String TrueWorld6 = "new bayan";
    public static final String TrueWorld7 = "14 August spacial";
    public static final String TrueWorld8 = "muhram ul hrame";

    public static final String Ummati = "Ummati";
    public static final String Ummati1 = "Peer Muhammad Ajmal Raza";

    public static final String AjmalRaza = "Muhammad Ajmal Raza Qadri";

    public static final String KhadimRazvi = "Allama Ajmal Raza Qadri";

    public static final String zabardastIslam = "Ajmal raza qadri";

    public static final String ISLAMIC_CHANNEL = "Islamic channel";
    public static final String Faizan_e_Madina = "Faizan-e-Madina";
}
