/*
 * Source-retained annotation that declares eight int constants, numbered 0 through 7. It is kept
 * only in source, and the constants stay usable.
 */
package app.detail.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ContentMode {
    int MODE_0 = 0;
    int MODE_1 = 1;
    int MODE_2 = 2;
    int MODE_3 = 3;
    int MODE_4 = 4;
    int MODE_5 = 5;
    int MODE_6 = 6;
    int MODE_7 = 7;
}
