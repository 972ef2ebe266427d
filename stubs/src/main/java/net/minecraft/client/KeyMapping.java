// Stand-in for Minecraft's key mapping, with Forge's constructor.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public final int keyCode;
    int clicks;

    /**
     * Keeps only the key code; Minecraft's KeyMapping also stores the name and category.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
