/*
 * A stateless singleton that always reports a tile count of 3 and Shader.TileMode.DECAL.
 */
package unnamed;

import android.graphics.Shader;

public final class ShaderTileConfig {
    public static final ShaderTileConfig INSTANCE = new ShaderTileConfig();

    public final int getTileCount() {
        int decal = TileModes.decal;
        return 3;
    }

    public final Shader.TileMode getTileMode() {
        return Shader.TileMode.DECAL;
    }
}
