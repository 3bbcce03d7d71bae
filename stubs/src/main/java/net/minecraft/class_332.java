// Stand-in for Minecraft's GuiGraphics: records the text drawn.
package net.minecraft;

import java.util.*;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    public int method_25303(class_327 font, String text, int x, int y, int color) { drawn.add(text + " #" + Integer.toHexString(color)); return x; }
}
