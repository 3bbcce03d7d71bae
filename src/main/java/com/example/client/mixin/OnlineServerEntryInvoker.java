/*
 * Mixin accessor exposing the private field_19120 of class_4267.class_4270 as getServerData,
 * giving callers that entry's class_642 data.
 */
package com.example.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4267;
import net.minecraft.class_642;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_4267.class_4270.class)
public interface OnlineServerEntryInvoker {
    @Accessor("field_19120")
    class_642 getServerData();
}
