/*
 * Subclasses must implement scroll-state and selection callbacks, while onPageScrolled defaults to
 * doing nothing.
 */
package unnamed;

public abstract class PageChangeListener {
    public abstract void onPageScrollStateChanged(int state);
    public void onPageScrolled(int position, float offsetPercentage, int offsetPixels) {}
    public abstract void onPageSelected(int position);
}
