// Stand-in for Minecraft's local player.
package net.minecraft.client.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
    public final List<String> chat = new ArrayList<>();

    public LocalPlayer(Level level, String name) {
        super(level, name);
    }

    /**
     * actionBar is ignored; Minecraft shows such messages above the hotbar, not in chat.
     */
    public void m_5661_(Component message, boolean actionBar) { chat.add(message.getString()); }
}
