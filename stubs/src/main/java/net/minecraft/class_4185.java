// Stand-in for Minecraft's Button.
package net.minecraft;

public class class_4185 extends class_339 {
    final class_4241 onPress;
    class_4185(int x, int y, int w, int h, class_2561 message, class_4241 onPress) { super(x, y, w, h, message); this.onPress = onPress; }
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }
    /**
     * Runs onPress with no click sound, unlike Minecraft's button, which plays one when pressed.
     */
    public boolean method_25402(class_11909 event, boolean doubleClick) { if (field_22763) onPress.onPress(this); return field_22763; }
    public interface class_4241 { void onPress(class_4185 button); }
    public static class class_7840 {
        final class_2561 message; final class_4241 onPress; int x, y, w, h;
        class_7840(class_2561 message, class_4241 onPress) { this.message = message; this.onPress = onPress; }
        public class_7840 method_46434(int x, int y, int w, int h) { this.x = x; this.y = y; this.w = w; this.h = h; return this; }
        public class_4185 method_46431() { return new class_4185(x, y, w, h, message, onPress); }
    }
}
