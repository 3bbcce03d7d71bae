// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.*;

public class class_437 {
    public final class_2561 field_22785;
    public class_310 field_22787;
    public class_327 field_22793;
    public int field_22789, field_22790;
    public boolean dragging;
    public final List<class_339> children = new ArrayList<>();
    public class_437(class_2561 title) { field_22785 = title; }
    public void method_25423(class_310 minecraft, int width, int height) {
        field_22787 = minecraft; field_22793 = minecraft.field_1772; field_22789 = width; field_22790 = height;
        children.clear();
        method_25426();
    }
    protected void method_25426() {}
    public <T extends class_339> T method_37063(T widget) { children.add(widget); return widget; }
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        // Sets dragging for any button and focuses nothing; Minecraft's screen focuses the clicked
        // child and drags only on the left button.
        for (class_339 w : List.copyOf(children)) if (w.method_25405(event.comp_4798(), event.comp_4799()) && w.method_25402(event, doubleClick)) return dragging = true;
        return false;
    }
    public boolean method_25406(class_11909 event) { dragging = false; return false; }
    public void method_25419() { field_22787.method_1507(null); }
}
