// Stand-in for Minecraft's GuiGraphics: records each draw as a line in screen coordinates.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record(texture + " from " + (int) u + "," + (int) v, x, y, width, height);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        record("fill " + Integer.toHexString(color), x1, y1, x2 - x1, y2 - y1);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        record("text \"" + text + "\" color " + Integer.toHexString(color), x, y, font.m_92895_(text), 9);
        return x + font.m_92895_(text);
    }

    public void m_280480_(ItemStack stack, int x, int y) { record("item " + stack, x, y, 16, 16); }

    /**
     * Records the count for any stack, where Minecraft's draws it only when the count is not 1.
     */
    public void m_280370_(Font font, ItemStack stack, int x, int y) { record("count " + stack.count(), x, y, 16, 16); }

    public void record(String what, int x, int y, int width, int height) {
        float[] p = pose.poses.peek();
        drawn.add(what + " at " + Math.round(p[0] + p[3] * x) + "," + Math.round(p[1] + p[4] * y)
                + " size " + Math.round(p[3] * width) + "x" + Math.round(p[4] * height));
    }
}
