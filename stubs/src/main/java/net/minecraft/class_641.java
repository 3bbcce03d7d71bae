// Stand-in for Minecraft's ServerList: loads servers.txt, a name=address a line.
package net.minecraft;

import java.nio.file.*;
import java.util.*;

public class class_641 {
    final List<class_642> servers = new ArrayList<>();
    public void method_2981() {
        // Minecraft's real server list reads NBT from servers.dat instead.
        try { for (String l : Files.readAllLines(Path.of("servers.txt"))) if (l.contains("=")) servers.add(new class_642(l.split("=", 2)[0], l.split("=", 2)[1])); }
        catch (java.io.IOException e) { System.out.println("no servers.txt"); }
    }
    public int method_2984() { return servers.size(); }
    public class_642 method_2982(int i) { return servers.get(i); }
}
