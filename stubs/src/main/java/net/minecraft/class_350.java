// Stand-in for Minecraft's AbstractSelectionList: rows of itemHeight from its top.
package net.minecraft;

import java.util.*;

public abstract class class_350<E extends class_350.class_351<E>> extends class_339 {
    public final List<E> children = new ArrayList<>();
    public final int itemHeight;
    E selected;
    public class_350(class_310 minecraft, int width, int height, int y, int itemHeight) { super(0, y, width, height, class_2561.method_43470("")); this.itemHeight = itemHeight; }
    public void method_25314(Collection<E> entries) {
        children.clear();
        children.addAll(entries);
        for (int i = 0; i < children.size(); i++) { E e = children.get(i); e.x = x; e.y = y + i * itemHeight; e.width = width; }
        selected = null;
    }
    public E method_25334() { return selected; }
    public void method_25313(E entry) { selected = entry; }
    public E method_25308(double mx, double my) {
        // The row comes from the offset below the top alone; Minecraft's list also adds its scroll
        // amount, so here entries never scroll.
        int i = (int) ((my - y) / itemHeight);
        return method_25405(mx, my) && i < children.size() ? children.get(i) : null;
    }
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        E e = method_25308(event.comp_4798(), event.comp_4799());
        if (e == null) return false;
        method_25313(e);
        return e.method_25402(event, doubleClick);
    }
    public abstract static class class_351<E extends class_351<E>> {
        int x, y, width;
        public abstract void method_25343(class_332 graphics, int mouseX, int mouseY, boolean hovered, float delta);
        public boolean method_25402(class_11909 event, boolean doubleClick) { return true; }
        public int method_73380() { return x; }
        public int method_73382() { return y; }
        public int method_73387() { return width; }
        public abstract class_2561 method_37006();
    }
}
