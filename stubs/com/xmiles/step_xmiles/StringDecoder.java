// Stand-in for the code's hidden-string decoder. No working decoder is written:
// decode hands the given text back as it is.
package com.xmiles.step_xmiles;

public class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
