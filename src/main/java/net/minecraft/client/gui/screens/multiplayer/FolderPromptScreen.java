/*
 * Asks for a folder name in a 200-wide box prefilled with initialValue, under a title the caller
 * gives. Done hands the box text to FolderManager.createFolder; only when that returns true does
 * the screen show the parent and run onDone, otherwise it stays open with the text kept. Cancel
 * and Escape show the parent without creating anything.
 */
package net.minecraft.client.gui.screens.multiplayer;

import com.example.client.FolderManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_500;

/**
 * Asks for a folder name. Done creates the folder unless the name is blank or taken.
 */
@Environment(EnvType.CLIENT)
public class FolderPromptScreen extends class_437 {
    private final class_500 parent;
    private final String initialValue;
    private final Runnable onDone;

    public FolderPromptScreen(class_500 parent, String title, String initialValue, Runnable onDone) {
        super(class_2561.method_43470(title));
        this.parent = parent;
        this.initialValue = initialValue;
        this.onDone = onDone;
    }

    @Override
    protected void method_25426() {
        class_342 nameBox = new class_342(this.field_22793, this.field_22789 / 2 - 100, 80, 200, 20, class_2561.method_43470("Folder name"));
        nameBox.method_1852(initialValue);
        this.method_37063(nameBox);
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), (button) -> {
            // createFolder saves on success and refuses a blank name or one already in use, so
            // entering F while F exists keeps this screen open.
            if (FolderManager.createFolder(nameBox.method_1882())) {
                this.field_22787.method_1507(parent);
                onDone.run();
            }
        }).method_46434(this.field_22789 / 2 - 100, 110, 98, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), (button) -> this.method_25419())
            .method_46434(this.field_22789 / 2 + 2, 110, 98, 20).method_46431());
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }
}
