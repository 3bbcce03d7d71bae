package com.example.client.mixin;

import java.util.Collection;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_350;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_350.class)
public interface AbstractSelectionListAccessor {
    /**
     * Exposes method_25314 (replaceEntries) so ServerSelectionListMixin can swap in the folder view.
     */
    @Invoker("method_25314")
    void invokeReplaceEntries(Collection<?> entries);
}
