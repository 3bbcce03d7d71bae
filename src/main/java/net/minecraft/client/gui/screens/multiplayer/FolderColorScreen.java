/*
 * Lets the player pick a text colour for one folder from a fixed set of five. Each colour button
 * stores its value through FolderManager.setColor, which also saves, then shows the parent again
 * and runs onDone. Cancel and Escape only show the parent, so onDone does not run.
 */
package net.minecraft.client.gui.screens.multiplayer;

import com.example.client.FolderManager;

import java.util.Map;
import java.util.TreeSet;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_500;

/**
 * A button for each named colour; the chosen one is the folder entry's text colour.
 */
@Environment(EnvType.CLIENT)
public class FolderColorScreen extends class_437 {
    /**
     * Map.of gives no fixed iteration order, so the buttons are laid out from a sorted copy of the
     * names: Blue, Green, Red, White and Yellow at y 40, 64, 88, 112 and 136.
     */
    private static final Map<String, Integer> COLORS = Map.of(
        "White", FolderManager.DEFAULT_COLOR, "Red", 0xFFFF5555, "Green", 0xFF55FF55, "Blue", 0xFF5555FF, "Yellow", 0xFFFFFF55);

    private final class_500 parent;
    private final String folderName;
    private final Runnable onDone;

    public FolderColorScreen(class_500 parent, String folderName, Runnable onDone) {
        super(class_2561.method_43470("Color of \"" + folderName + "\""));
        this.parent = parent;
        this.folderName = folderName;
        this.onDone = onDone;
    }

    @Override
    protected void method_25426() {
        int y = 40;
        for (String name : new TreeSet<>(COLORS.keySet())) {
            this.method_37063(class_4185.method_46430(class_2561.method_43470(name), (button) -> {
                FolderManager.setColor(folderName, COLORS.get(name));
                this.field_22787.method_1507(parent);
                onDone.run();
            }).method_46434(this.field_22789 / 2 - 50, y, 100, 20).method_46431());
            y += 24;
        }
        // After the loop y is 160, so Cancel sits at 168, 8 pixels below the last colour button.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), (button) -> this.method_25419())
            .method_46434(this.field_22789 / 2 - 50, y + 8, 100, 20).method_46431());
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }
}
