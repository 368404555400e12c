// Stand-in for Minecraft's render system.
package com.mojang.blaze3d.systems;
import net.minecraft.resources.ResourceLocation;
public class RenderSystem {
    /**
     * Does nothing here; Minecraft binds the texture to the given unit.
     */
    public static void setShaderTexture(int unit, ResourceLocation texture) {}
}
