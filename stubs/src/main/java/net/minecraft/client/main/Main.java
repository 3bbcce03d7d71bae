// Stand-in for Minecraft's client main: opens the Multiplayer screen and drives it with commands from standard input.
package net.minecraft.client.main;

import java.util.Scanner;
import net.minecraft.*;

public class Main {
    /**
     * Unlike Minecraft's client Main, which parses launch options and starts the game, this
     * ignores args and opens no window. The loop ends on quit, at end of input, or once no screen
     * remains.
     */
    public static void main(String[] args) {
        class_310.method_1551().method_1507(new class_500(null));
        System.out.print(show());
        for (Scanner in = new Scanner(System.in); in.hasNextLine() && class_310.method_1551().field_1755 != null; ) {
            String line = in.nextLine().trim();
            if (line.equals("quit")) return;
            command(line);
            System.out.print(show());
        }
    }

    public static void command(String line) {
        String[] c = line.split(" ");
        class_310 mc = class_310.method_1551();
        switch (c[0]) {
            case "esc" -> mc.field_1755.method_25419();
            case "type" -> mc.field_1755.children.forEach(w -> { if (w instanceof class_342 box) box.method_1852(line.substring(4).trim()); });
            case "click", "dclick", "drag" -> {
                class_11909 at = new class_11909(Double.parseDouble(c[1]), Double.parseDouble(c[2]), 0);
                class_11909 to = c.length > 4 ? new class_11909(Double.parseDouble(c[3]), Double.parseDouble(c[4]), 0) : at;
                mc.field_1755.method_25402(at, false);
                mc.field_1755.method_25406(to);
                if (c[0].equals("dclick")) { mc.field_1755.method_25402(at, true); mc.field_1755.method_25406(at); }
            }
            default -> System.out.println("commands: click X Y, dclick X Y, drag X1 Y1 X2 Y2, type TEXT, esc, quit");
        }
    }

    public static String show() {
        class_437 s = class_310.method_1551().field_1755;
        if (s == null) return "no screen\n";
        StringBuilder b = new StringBuilder("== " + s.field_22785.method_10851() + " ==\n");
        for (class_339 w : s.children) {
            String at = String.format(" (%d,%d %dx%d)", w.x, w.y, w.width, w.height);
            if (w instanceof class_4185) b.append("[" + w.method_25369().method_10851() + "]" + at + (w.field_22763 ? "\n" : " inactive\n"));
            else if (w instanceof class_342 box) b.append("text box" + at + ": " + box.method_1882() + "\n");
            else if (w instanceof class_350<?> list) for (class_350.class_351<?> e : list.children) {
                class_332 g = new class_332();
                e.method_25343(g, 0, 0, false, 0);
                b.append(String.format("%s row (%d,%d %dx%d) %s%n", e == list.method_25334() ? ">" : " ", e.method_73380(), e.method_73382(), e.method_73387(), list.itemHeight, String.join(" | ", g.drawn)));
            }
        }
        return b.toString();
    }
}
