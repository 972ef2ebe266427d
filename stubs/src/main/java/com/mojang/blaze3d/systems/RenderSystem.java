// Stand-in for Minecraft's render state; GuiGraphics records the drawing.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static void setShaderTexture(int unit, ResourceLocation texture) {}

    public static void enableBlend() {}

    public static void disableBlend() {}
}
