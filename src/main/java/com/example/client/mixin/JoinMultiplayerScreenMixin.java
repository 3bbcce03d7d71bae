/*
 * Adds four folder buttons to the class_500 screen and connects them to folder screens that act on
 * FolderManager state. Each folder button picks its target from FolderManager.currentFolder when
 * that is non-empty, otherwise from the selected list entry. Every completion callback rebuilds
 * the list through method_20125 on field_3043 and then re-runs updateFolderButtonStates. That
 * state method runs at the end of method_25426 and after method_20121, and returns early until all
 * four button fields exist. Releasing the mouse can also drop the selected server entry onto a
 * FolderEntry or GoBackEntry, or a selected FolderEntry onto another, with the target found by a
 * cached reflective lookup on the list.
 */
package com.example.client.mixin;

import com.example.client.FolderManager;

import java.lang.reflect.Method;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_350;
import net.minecraft.class_4185;
import net.minecraft.class_4267;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_641;
import net.minecraft.class_642;
import net.minecraft.client.gui.screens.multiplayer.FolderColorScreen;
import net.minecraft.client.gui.screens.multiplayer.FolderDeleteConfirmScreen;
import net.minecraft.client.gui.screens.multiplayer.FolderEntry;
import net.minecraft.client.gui.screens.multiplayer.FolderPromptScreen;
import net.minecraft.client.gui.screens.multiplayer.FolderSelectScreen;
import net.minecraft.client.gui.screens.multiplayer.GoBackEntry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Abstract and extending class_437 so that inherited members such as field_22789, method_37063 and
 * super.method_25406 resolve against the target screen; the constructor exists only to satisfy
 * that superclass.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_500.class)
public abstract class JoinMultiplayerScreenMixin extends class_437 {
    /**
     * Shadowed list and server collection of the target; every rebuild passes field_3040 to
     * field_3043.method_20125, and most callbacks null-check both first.
     */
    @Shadow protected class_4267 field_3043;
    @Shadow private class_641 field_3040;

    /**
     * Kept so updateFolderButtonStates can set their field_22763; they stay null until onInit has
     * run, which is why that method checks all four.
     */
    private class_4185 folderAddButton;
    private class_4185 folderDeleteButton;
    private class_4185 folderColorButton;
    private class_4185 folderMoveButton;

    protected JoinMultiplayerScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * Runs after the target's own method_25426 has finished, so these buttons are added after its
     * widgets, and the list is rebuilt once so each init reflects current FolderManager state.
     */
    @Inject(method = "method_25426", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        // All four buttons share one row at y 6, each 75 wide and 20 high; the first three start
        // at x 10, 90 and 170, so each leaves a 5-pixel gap (10 + 75 = 85, next at 90).
        int topY = 6;
        int btnWidth = 75;

        // The callback handed to FolderPromptScreen only rebuilds the list when both shadowed
        // fields are set and re-evaluates the buttons; nothing in this callback writes to
        // FolderManager.
        folderAddButton = class_4185.method_46430(class_2561.method_43470("New Folder"), (button) -> {
            class_310.method_1551().method_1507(new FolderPromptScreen((class_500) (Object) this, "Create New Folder", "", () -> {
                if (this.field_3043 != null && this.field_3040 != null) {
                    this.field_3043.method_20125(this.field_3040);
                }
                updateFolderButtonStates();
            }));
        }).method_46434(10, topY, btnWidth, 20).method_46431();
        this.method_37063(folderAddButton);

        folderDeleteButton = class_4185.method_46430(class_2561.method_43470("Delete Folder"), (button) -> {
            handleDeleteFolder();
        }).method_46434(90, topY, btnWidth, 20).method_46431();
        this.method_37063(folderDeleteButton);

        folderColorButton = class_4185.method_46430(class_2561.method_43470("Folder Color"), (button) -> {
            handleFolderColor();
        }).method_46434(170, topY, btnWidth, 20).method_46431();
        this.method_37063(folderColorButton);

        folderMoveButton = class_4185.method_46430(class_2561.method_43470("Move to..."), (button) -> {
            handleMoveFolder();
        }).method_46434(this.field_22789 - 85, topY, btnWidth, 20).method_46431();
        this.method_37063(folderMoveButton);

        // Rebuild before computing states, so the list already shows either the root view or the
        // open folder when the selection is read.
        if (this.field_3043 != null && this.field_3040 != null) {
            this.field_3043.method_20125(this.field_3040);
        }
        updateFolderButtonStates();
    }

    /**
     * Re-evaluates the buttons each time method_20121 completes, so changing the selection updates
     * them.
     */
    @Inject(method = "method_20121", at = @At("TAIL"))
    private void onSelectionChange(CallbackInfo ci) {
        updateFolderButtonStates();
    }

    private void updateFolderButtonStates() {
        if (folderAddButton == null || folderDeleteButton == null || folderMoveButton == null || folderColorButton == null)
        {
            return;
        }

        // An empty currentFolder means the root view; any other value names the folder being
        // shown.
        boolean insideFolder = !FolderManager.currentFolder.isEmpty();
        // May be null when nothing is selected; each instanceof test below is then false.
        class_4267.class_504 selected = this.field_3043.method_25334();

        // Can delete if inside a folder (back entry selected) or if a folder entry is selected
        if (insideFolder) {
            folderDeleteButton.field_22763 = true; // Allow deleting current folder from inside it
        } else {
            folderDeleteButton.field_22763 = selected instanceof FolderEntry;
        }
        
        if (insideFolder) {
            folderColorButton.field_22763 = true; // Allow coloring current folder from inside it
        } else {
            folderColorButton.field_22763 = selected instanceof FolderEntry;
        }

        // Can move server only if it's an OnlineServerEntry
        folderMoveButton.field_22763 = selected instanceof class_4267.class_4270;
    }

    /**
     * The open folder takes priority even if a server inside it is selected; at the root a
     * selected FolderEntry is the target. An empty target, such as the root with a server or
     * nothing selected, opens no screen.
     */
    private void handleDeleteFolder() {
        String targetFolder = "";

        if (!FolderManager.currentFolder.isEmpty()) {
            targetFolder = FolderManager.currentFolder;
        } else {
            class_4267.class_504 selected = this.field_3043.method_25334();
            if (selected instanceof FolderEntry folderEntry) {
                targetFolder = folderEntry.getFolderName();
            }
        }

        if (!targetFolder.isEmpty()) {
            final String finalTarget = targetFolder;
            // FolderManager.deleteFolder runs only from the confirm callback, and the list is
            // rebuilt right after so the deleted folder's entry disappears.
            class_310.method_1551().method_1507(new FolderDeleteConfirmScreen(this, finalTarget, () -> {
                FolderManager.deleteFolder(finalTarget);
                this.field_3043.method_20125(this.field_3040);
                updateFolderButtonStates();
            }));
        }
    }

    /**
     * Picks its target by the same rule as handleDeleteFolder: open folder first, otherwise a
     * selected FolderEntry, otherwise nothing opens.
     */
    private void handleFolderColor() {
        String targetFolder = "";

        if (!FolderManager.currentFolder.isEmpty()) {
            targetFolder = FolderManager.currentFolder;
        } else {
            class_4267.class_504 selected = this.field_3043.method_25334();
            if (selected instanceof FolderEntry folderEntry) {
                targetFolder = folderEntry.getFolderName();
            }
        }

        if (!targetFolder.isEmpty()) {
            class_310.method_1551().method_1507(new FolderColorScreen(
                (class_500) (Object) this,
                targetFolder,
                () -> {
                    if (this.field_3043 != null && this.field_3040 != null) {
                        this.field_3043.method_20125(this.field_3040);
                    }
                    updateFolderButtonStates();
                }
            ));
        }
    }

    /**
     * Only a selected class_4270 whose field_19120 data (read through the accessor) is non-null
     * opens FolderSelectScreen, which gets that data's field_3752 and field_3761.
     */
    private void handleMoveFolder() {
        class_4267.class_504 selected = this.field_3043.method_25334();
        if (selected instanceof class_4267.class_4270 onlineEntry) {
            class_642 data = ((OnlineServerEntryInvoker) onlineEntry).getServerData();
            if (data != null) {
                class_310.method_1551().method_1507(new FolderSelectScreen((class_500) (Object) this, data.field_3752, data.field_3761, () -> {
                    if (this.field_3043 != null && this.field_3040 != null) {
                        this.field_3043.method_20125(this.field_3040);
                    }
                    updateFolderButtonStates();
                }));
            }
        }
    }

    /**
     * Drag-and-drop: moves a server into a folder, or reorders folders.
     * - OnlineServerEntry dropped on FolderEntry → moves server into folder
     * - OnlineServerEntry dropped on GoBackEntry → removes server from its folder
     * - FolderEntry dropped on FolderEntry → reorders folders
     */
    public boolean method_25406(class_11909 event) {
        // The screen's own release handling runs first, so children get the release and dragging ends.
        boolean released = super.method_25406(event);
        // Coordinates are read before method_74245 is called on the event.
        double mouseX = event.comp_4798();
        double mouseY = event.comp_4799();
        event.method_74245();

        if (this.field_3043 != null) {
            class_4267 listInstance = this.field_3043;
            // The drag source is whatever entry is currently selected; the drop target is the
            // entry found at the release point.
            Object selected = listInstance.method_25334();

            if (selected instanceof class_4267.class_4270 onlineEntry) {
                // Dragging a server
                Object target = invokeGetEntryAtPosition(listInstance, mouseX, mouseY);

                // A drop on any other target, such as another server or empty space, falls through
                // to the screen's own result.
                if (target instanceof FolderEntry folderEntry) {
                    // Drop on folder → add server to folder
                    class_642 data = ((OnlineServerEntryInvoker) onlineEntry).getServerData();
                    if (data != null) {
                        // Servers are keyed by field_3761; the list is then rebuilt,
                        // class_3417.field_15015 is played, and true marks the release as handled.
                        FolderManager.addServerToFolder(folderEntry.getFolderName(), data.field_3761);
                        listInstance.method_20125(this.field_3040);
                        class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0f));
                        return true;
                    }
                } else if (target instanceof GoBackEntry) {
                    // Drop on go back button → remove from folder
                    class_642 data = ((OnlineServerEntryInvoker) onlineEntry).getServerData();
                    if (data != null) {
                        // Only the server's field_3761 is passed; no folder name is needed to
                        // remove it.
                        FolderManager.removeServerFromFolder(data.field_3761);
                        listInstance.method_20125(this.field_3040);
                        class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0f));
                        return true;
                    }
                }
            } else if (selected instanceof FolderEntry folderEntry) {
                // Dragging a folder → reorder
                Object target = invokeGetEntryAtPosition(listInstance, mouseX, mouseY);
                if (target instanceof FolderEntry targetFolderEntry) {
                    String folderToMove = folderEntry.getFolderName();
                    String targetFolder = targetFolderEntry.getFolderName();
                    // Dropping a folder onto itself changes nothing and falls through to the
                    // screen's own result.
                    if (!folderToMove.equals(targetFolder)) {
                        // Receives the dragged folder's name and the name it was dropped on; the
                        // list is rebuilt so the result shows immediately.
                        FolderManager.reorderFolders(folderToMove, targetFolder);
                        listInstance.method_20125(this.field_3040);
                        class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0f));
                        return true;
                    }
                }
            }
        }

        // Reached when no valid drop happened, returning the result of the screen's own release
        // handling.
        return released;
    }

    /* ---- reflection helper to call getEntryAtPosition ---- */
    private static Method getEntryAtPositionMethod = null;

    /**
     * Finds and caches the first declared (double, double) method returning a list entry,
     * searching the list's runtime class upward to Object. The cache is static, so every list
     * reuses the method found on the first one.
     */
    private static Object invokeGetEntryAtPosition(class_4267 list, double x, double y) {
        // The first call performs the search; later calls reuse the cached method.
        try {
            if (getEntryAtPositionMethod == null) {
                // Walks from the runtime class through its superclasses, stopping before Object;
                // the first match wins, so a matching method declared on a subclass is preferred
                // over one further up.
                for (Class<?> current = list.getClass(); current != null && current != Object.class; current = current.getSuperclass()) {
                    for (Method m : current.getDeclaredMethods()) {
                        Class<?>[] params = m.getParameterTypes();
                        // Match rule: exactly two double parameters and a return type assignable
                        // to class_350.class_351.
                        if (params.length == 2 && params[0] == double.class && params[1] == double.class
                            && class_350.class_351.class.isAssignableFrom(m.getReturnType())) {
                            m.setAccessible(true);
                            getEntryAtPositionMethod = m;
                            break;
                        }
                    }
                    // The inner break only leaves the method loop; this one ends the class walk.
                    if (getEntryAtPositionMethod != null) break;
                }
            }
            // With no match, null means no drop target, and because the cache stays null the
            // search is repeated on the next call.
            if (getEntryAtPositionMethod == null) {
                return null;
            }
            return getEntryAtPositionMethod.invoke(list, x, y);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
