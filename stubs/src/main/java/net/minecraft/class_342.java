// Stand-in for Minecraft's EditBox.
package net.minecraft;

public class class_342 extends class_339 {
    String value = "";
    public class_342(class_327 font, int x, int y, int w, int h, class_2561 message) { super(x, y, w, h, message); }
    public String method_1882() { return value; }
    /**
     * Stores the value as given; Minecraft's edit box cuts it to its maximum length.
     */
    public void method_1852(String value) { this.value = value; }
}
