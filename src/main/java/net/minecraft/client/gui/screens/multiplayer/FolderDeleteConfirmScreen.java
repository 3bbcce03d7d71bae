/*
 * Confirms the deletion of one folder. Delete shows the parent first and then runs onConfirm;
 * Cancel and Escape only show the parent, so onConfirm does not run.
 */
package net.minecraft.client.gui.screens.multiplayer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Asks before a folder is deleted; only Delete runs onConfirm.
 */
@Environment(EnvType.CLIENT)
public class FolderDeleteConfirmScreen extends class_437 {
    private final class_437 parent;
    private final Runnable onConfirm;

    /**
     * folderName is used only in the title and is not kept.
     */
    public FolderDeleteConfirmScreen(class_437 parent, String folderName, Runnable onConfirm) {
        super(class_2561.method_43470("Delete folder \"" + folderName + "\"? Its servers stay in the list."));
        this.parent = parent;
        this.onConfirm = onConfirm;
    }

    @Override
    protected void method_25426() {
        // At a width of 320, Delete covers x 60 to 157 and Cancel x 162 to 259, both at y 110 to
        // 129.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Delete"), (button) -> {
            this.field_22787.method_1507(parent);
            onConfirm.run();
        }).method_46434(this.field_22789 / 2 - 100, 110, 98, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), (button) -> this.method_25419())
            .method_46434(this.field_22789 / 2 + 2, 110, 98, 20).method_46431());
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }
}
