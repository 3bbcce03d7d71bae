// Stand-in for Minecraft's SimpleSoundInstance.
package net.minecraft;

/**
 * Holds only a name and a pitch, unlike Minecraft's sound instance, which also has a volume and a
 * position.
 */
public record class_1109(String sound, float pitch) {
    public static class_1109 method_47978(String sound, float pitch) { return new class_1109(sound, pitch); }
}
