/*
 * Lets the player move one server into a folder. One button per folder is stacked 24 pixels apart
 * from y 40; pressing one calls FolderManager.addServerToFolder with the stored address, then
 * shows the parent and runs onDone. Cancel and Escape only show the parent.
 */
package net.minecraft.client.gui.screens.multiplayer;

import com.example.client.FolderManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_500;

/**
 * A button for each folder; the chosen one receives the server (by its field_3761 address).
 */
@Environment(EnvType.CLIENT)
public class FolderSelectScreen extends class_437 {
    private final class_500 parent;
    private final String serverAddress;
    private final Runnable onDone;

    public FolderSelectScreen(class_500 parent, String serverName, String serverAddress, Runnable onDone) {
        super(class_2561.method_43470("Move \"" + serverName + "\" to..."));
        this.parent = parent;
        this.serverAddress = serverAddress;
        this.onDone = onDone;
    }

    @Override
    protected void method_25426() {
        int y = 40;
        // Buttons follow the folders' current order, so after G is moved before F, G sits at y 40
        // and F at 64; with no folders only Cancel remains, at y 48.
        for (String folderName : FolderManager.folders.keySet()) {
            this.method_37063(class_4185.method_46430(class_2561.method_43470(folderName), (button) -> {
                // addServerToFolder removes the address from every folder before appending it, so
                // choosing the folder it is already in moves it to that folder's end.
                FolderManager.addServerToFolder(folderName, serverAddress);
                this.field_22787.method_1507(parent);
                onDone.run();
            }).method_46434(this.field_22789 / 2 - 50, y, 100, 20).method_46431());
            y += 24;
        }
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), (button) -> this.method_25419())
            .method_46434(this.field_22789 / 2 - 50, y + 8, 100, 20).method_46431());
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }
}
