/*
 * Lists three cache levels, each tagged with an Android color constant.
 */
package unnamed;

import android.graphics.Color;

public enum CacheLevel {
    MEMORY(Color.GREEN),
    DISK(Color.BLUE),
    NETWORK(Color.RED);

    public final int color;

    CacheLevel(int color) {

        this.color = color;
    }

}
