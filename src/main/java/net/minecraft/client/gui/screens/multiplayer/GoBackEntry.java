/*
 * An entry inside an open folder that leads back to the root view. It draws "< Back" in grey at
 * the offsets FolderEntry uses for a name; a double-click sets FolderManager.currentFolder to the
 * empty root value and then rebuilds the list from the screen's method_2529 servers.
 */
package net.minecraft.client.gui.screens.multiplayer;

import com.example.client.FolderManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4267;
import net.minecraft.class_500;

/**
 * The first entry inside a folder; a double-click returns to the root list.
 */
@Environment(EnvType.CLIENT)
public class GoBackEntry extends class_4267.class_504 {
    private final class_310 minecraft;
    private final class_4267 list;
    private final class_500 screen;

    public GoBackEntry(class_310 minecraft, class_4267 list, class_500 screen) {
        this.minecraft = minecraft;
        this.list = list;
        this.screen = screen;
    }

    @Override
    public void method_25343(class_332 graphics, int mouseX, int mouseY, boolean hovered, float delta) {
        graphics.method_25303(minecraft.field_1772, "< Back", this.method_73380() + 35, this.method_73382() + 12, 0xFFAAAAAA);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        if (doubleClick) {
            // The empty string is the root value, the same one deleteFolder falls back to when the
            // open folder is deleted.
            FolderManager.currentFolder = "";
            list.method_20125(screen.method_2529());
            screen.method_20121();
        }
        return true;
    }

    @Override
    public class_2561 method_37006() {
        return class_2561.method_43470("Back to all servers");
    }
}
