/*
 * Replaces class_4267's method_20125 with a folder-aware rebuild driven by FolderManager. At the
 * root (empty currentFolder) it lists a FolderEntry for each folder name, then the servers that
 * are in no folder; inside a folder it lists a GoBackEntry, then that folder's servers. Server
 * entries are created by reflection and recorded in both field_19109 and the combined list, which
 * is passed to invokeReplaceEntries, and the original method body never runs.
 */
package com.example.client.mixin;

import com.example.client.FolderManager;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_4267;
import net.minecraft.class_500;
import net.minecraft.class_641;
import net.minecraft.class_642;
import net.minecraft.client.gui.screens.multiplayer.FolderEntry;
import net.minecraft.client.gui.screens.multiplayer.GoBackEntry;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4267.class)
public abstract class ServerSelectionListMixin {
    /**
     * Holds only server entries; folder and back entries never go here.
     */
    @Shadow @Final private List<class_4267.class_504> field_19109;
    /**
     * The owning screen, passed to every entry that is created.
     */
    @Shadow @Final private class_500 field_19108;

    /**
     * Injecting at HEAD and cancelling means everything the original rebuild did must happen in
     * this method.
     */
    @Inject(method = "method_20125", at = @At("HEAD"), cancellable = true)
    private void onUpdateOnlineServers(class_641 serverList, CallbackInfo ci) {
        class_4267 listInstance = (class_4267) (Object) this;
        // Cleared first so repeated rebuilds do not pile up stale server entries.
        this.field_19109.clear();
        List<class_4267.class_504> entries = new ArrayList<>();
        class_310 minecraft = class_310.method_1551();

        if (FolderManager.currentFolder.isEmpty()) {
            // Show folders
            for (String folderName : FolderManager.folders.keySet()) {
                FolderEntry folderEntry = new FolderEntry(minecraft, folderName, listInstance, this.field_19108);
                entries.add(folderEntry);
            }
            
            // Show servers not in any folder
            for (int i = 0; i < serverList.method_2984(); ++i) {
                class_642 serverData = serverList.method_2982(i);
                if (!FolderManager.isServerInAnyFolder(serverData.field_3761)) {
                    class_4267.class_4270 serverEntry = createOnlineServerEntry(listInstance, this.field_19108, serverData);
                    this.field_19109.add(serverEntry);
                    entries.add(serverEntry);
                }
            }
        } else {
            // Inside a folder
            GoBackEntry backEntry = new GoBackEntry(minecraft, listInstance, this.field_19108);
            entries.add(backEntry);
            
            // Show servers in this folder
            List<String> folderIps = FolderManager.folders.get(FolderManager.currentFolder);
            // A currentFolder with no mapping gives null here, leaving the back entry as the only
            // entry.
            if (folderIps != null) {
                for (int i = 0; i < serverList.method_2984(); ++i) {
                    class_642 serverData = serverList.method_2982(i);
                    // Membership is an exact List.contains match on field_3761.
                    if (folderIps.contains(serverData.field_3761)) {
                        class_4267.class_4270 serverEntry = createOnlineServerEntry(listInstance, this.field_19108, serverData);
                        this.field_19109.add(serverEntry);
                        entries.add(serverEntry);
                    }
                }
            }
        }

        // Replace the list contents with the built entries
        ((AbstractSelectionListAccessor) listInstance).invokeReplaceEntries(entries);
        
        // Stops the original method_20125 body from running after this rebuild.
        ci.cancel();
    }

    /**
     * Creates an OnlineServerEntry via reflection (inner class, so it
     * can't be constructed normally). First looks for a constructor taking the list
     * followed by the screen and server data in any order, then falls back to a
     * 3-arg (list, screen, data) guess.
     */
    private static class_4267.class_4270 createOnlineServerEntry(class_4267 list, class_500 screen,
                                                                  class_642 data) {
        // Try every constructor
        for (Constructor<?> c
                : class_4267.class_4270.class.getDeclaredConstructors()) {
            // Makes non-public constructors callable through newInstance.
            c.setAccessible(true);
            Class<?>[] types = c.getParameterTypes();

            // Outer list first, screen and data somewhere after it
            if (types.length >= 1 && types[0] == class_4267.class) {
                // outer class first
                Object[] args = new Object[types.length];
                // The first parameter is fixed to the list; the remaining slots are filled by type
                // below.
                args[0] = list;
                int screenIdx = -1, dataIdx = -1;
                // Each later parameter goes to the screen if it accepts a class_500, otherwise to
                // the data if it accepts a class_642; a later match overwrites an earlier index
                // and unmatched slots stay null.
                for (int i = 1; i < types.length; i++) {
                    if (types[i].isAssignableFrom(class_500.class)) screenIdx = i;
                    else if (types[i].isAssignableFrom(class_642.class)) dataIdx = i;
                }
                // Both must be found; for example (class_4267, class_500, class_642) gives
                // screenIdx 1 and dataIdx 2.
                if (screenIdx != -1 && dataIdx != -1) {
                    args[screenIdx] = screen;
                    args[dataIdx] = data;
                    try {
                        // A failed call is printed and the loop moves on to the next constructor.
                        return (class_4267.class_4270) c.newInstance(args);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Fallback: any 3-param constructor with screen and data in positions 1 and 2
        for (Constructor<?> c
                : class_4267.class_4270.class.getDeclaredConstructors()) {
            c.setAccessible(true);
            Class<?>[] types = c.getParameterTypes();
            try {
                // This pass does not check types[0]; if the list cannot fill it, newInstance
                // throws and the error is printed and skipped.
                if (types.length == 3
                        && types[1].isAssignableFrom(class_500.class)
                        && types[2].isAssignableFrom(class_642.class)) {
                    return (class_4267.class_4270) c.newInstance(list, screen, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only when neither pass produced an entry; the exception propagates out of the
        // rebuild.
        throw new RuntimeException("Failed to find or invoke constructor for OnlineServerEntry");
    }
}
