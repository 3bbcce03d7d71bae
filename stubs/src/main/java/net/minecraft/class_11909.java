// Stand-in for Minecraft's MouseButtonEvent.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int method_74245) {}
