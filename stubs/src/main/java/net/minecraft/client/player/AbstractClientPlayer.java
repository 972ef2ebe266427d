// Stand-in for Minecraft's client-side player.
package net.minecraft.client.player;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(Level level, String name) {
        super(level, name);
    }

    /**
     * Built from the name; Minecraft's comes from the player's skin info or a default skin.
     */
    public ResourceLocation m_108560_() { return new ResourceLocation("minecraft", "skins/" + m_7755_().getString()); }
}
