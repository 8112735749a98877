// Stand-in for the hidden-string decoder under its other name: it hands on to StringDecoder.decode.
package com.xmiles.step_xmiles;

public class o0ooo0 {
    public static String o0O0Ooo(String text) {
        return StringDecoder.decode(text);
    }
}
