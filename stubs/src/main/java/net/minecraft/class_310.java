// Stand-in for Minecraft's Minecraft client: holds the screen, at a fixed GUI size of 320x240.
package net.minecraft;

public class class_310 {
    static final class_310 instance = new class_310();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    final class_1144 sounds = new class_1144();
    public static class_310 method_1551() { return instance; }
    public class_1144 method_1483() { return sounds; }
    public void method_1507(class_437 screen) { field_1755 = screen; if (screen != null) screen.method_25423(this, 320, 240); }
}
