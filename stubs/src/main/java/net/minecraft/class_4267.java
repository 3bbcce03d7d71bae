// Stand-in for Minecraft's ServerSelectionList: one OnlineServerEntry a server.
package net.minecraft;

import java.util.*;

public class class_4267 extends class_350<class_4267.class_504> {
    private final class_500 field_19108;
    private final List<class_4270> field_19109 = new ArrayList<>();
    public class_4267(class_500 screen, class_310 minecraft, int width, int height, int y, int itemHeight) { super(minecraft, width, height, y, itemHeight); field_19108 = screen; }
    public void method_20125(class_641 servers) {
        field_19109.clear();
        // Builds only one entry per saved server; Minecraft's list also appends a LAN header and
        // any LAN servers found after them.
        for (int i = 0; i < servers.method_2984(); i++) field_19109.add(new class_4270(field_19108, servers.method_2982(i)));
        method_25314(new ArrayList<>(field_19109));
    }
    public void method_25313(class_504 entry) { super.method_25313(entry); field_19108.method_20121(); }
    public abstract static class class_504 extends class_350.class_351<class_504> {}
    public class class_4270 extends class_504 {
        private final class_642 field_19120;
        public class_4270(class_500 screen, class_642 server) { field_19120 = server; }
        public void method_25343(class_332 graphics, int mouseX, int mouseY, boolean hovered, float delta) {
            graphics.method_25303(class_310.method_1551().field_1772, field_19120.field_3752, method_73380() + 35, method_73382() + 1, 0xFFFFFFFF);
            graphics.method_25303(class_310.method_1551().field_1772, field_19120.field_3761, method_73380() + 35, method_73382() + 12, 0xFF808080);
        }
        public class_2561 method_37006() { return class_2561.method_43470(field_19120.field_3752); }
    }
}
