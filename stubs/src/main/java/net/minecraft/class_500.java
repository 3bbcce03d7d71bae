// Stand-in for Minecraft's JoinMultiplayerScreen: its server list only.
package net.minecraft;

public class class_500 extends class_437 {
    protected class_4267 field_3043;
    private class_641 field_3040;
    /**
     * The title is a fixed literal here, not Minecraft's translated one, and the parent is
     * dropped.
     */
    public class_500(class_437 parent) { super(class_2561.method_43470("Play Multiplayer")); }
    protected void method_25426() {
        if (field_3040 == null) {
            field_3040 = new class_641();
            field_3040.method_2981();
            field_3043 = new class_4267(this, field_22787, field_22789, field_22790 - 64, 32, 36);
            field_3043.method_20125(field_3040);
        }
        method_37063(field_3043);
    }
    public void method_20121() {}
    public class_641 method_2529() { return field_3040; }
}
