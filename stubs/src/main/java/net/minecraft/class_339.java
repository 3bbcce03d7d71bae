// Stand-in for Minecraft's AbstractWidget.
package net.minecraft;

public abstract class class_339 {
    public int x, y, width, height;
    public boolean field_22763 = true;
    final class_2561 message;
    protected class_339(int x, int y, int width, int height, class_2561 message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }
    public class_2561 method_25369() { return message; }
    public boolean method_25405(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }
    /**
     * Always false here, unlike Minecraft's widget, which handles a click on itself when active
     * and visible.
     */
    public boolean method_25402(class_11909 event, boolean doubleClick) { return false; }
}
