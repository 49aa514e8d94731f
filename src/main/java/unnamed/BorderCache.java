/*
 * Groups four nullable drawing objects (a bitmap, a canvas, a draw scope and a path) and gives
 * them value equality, hashing and a readable string over all four fields.
 */
package unnamed;

public final class BorderCache {

    /**
     * All fields start null and are public and mutable, so reassigning one changes equals and
     * hashCode for an instance already stored as a hash key.
     */
    public BitmapImage imageBitmap = null;

    public DrawCanvas canvas = null;

    public CanvasDrawer canvasDrawScope = null;

    public OutlinePath borderPath = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BorderCache)) {
            return false;
        }
        BorderCache other2 = (BorderCache) other;

        // Fields are compared with null-safe equality in declaration order; the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(this.imageBitmap, other2.imageBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canvas, other2.canvas)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canvasDrawScope, other2.canvasDrawScope)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.borderPath, other2.borderPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        BitmapImage image = this.imageBitmap;
        int i = 0;
        // Folds each field's hash with the multiplier 31, counting null as 0; with every field
        // null the result is ((0*31+0)*31+0)*31+0 = 0.
        int hashCode = (image == null ? 0 : image.hashCode()) * 31;
        DrawCanvas drawCanvas = this.canvas;
        int hashCode2 = (hashCode + (drawCanvas == null ? 0 : drawCanvas.hashCode())) * 31;
        CanvasDrawer drawer = this.canvasDrawScope;
        int hashCode3 = (hashCode2 + (drawer == null ? 0 : drawer.hashCode())) * 31;
        OutlinePath path = this.borderPath;
        if (path != null) {
            i = path.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ')';
    }
}
